/*
 * A value read when it is needed, and then kept.
 */
package com.lanmezo.universal.util;

public abstract class Lazy<T> {
  private T value;
  private boolean initialized;

  protected abstract T create();

  public synchronized void set(T value) {
    this.value = value;
    initialized = true;
  }

  public synchronized T get() {
    if (!initialized) {
      value = create();
      initialized = true;
    }
    return value;
  }
}
