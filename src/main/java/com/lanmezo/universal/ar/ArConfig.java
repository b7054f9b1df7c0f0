/*
 * The augmented reality session asked by the agent.
 */
package com.lanmezo.universal.ar;

public class ArConfig {
  private final ArStart start;

  private ArConfig(ArStart start) {
    this.start = start;
  }

  /** null when start is null. */
  public static ArConfig with(ArStart start) {
    return start != null ? new ArConfig(start) : null;
  }

  public String model() {
    return start.model;
  }

  public String url() {
    return start.url;
  }
}
