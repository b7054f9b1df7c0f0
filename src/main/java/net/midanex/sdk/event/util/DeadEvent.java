/*
 * Posted by the bus for an event that no receiver took.
 */
package net.midanex.sdk.event.util;

public final class DeadEvent<T> {
  private final T event;

  public DeadEvent(T event) {
    this.event = event;
  }

  public T event() {
    return event;
  }

  @Override
  public String toString() {
    return "DeadEvent{" + event + '}';
  }
}
