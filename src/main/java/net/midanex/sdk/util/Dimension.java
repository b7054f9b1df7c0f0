/*
 * A measured width and height.
 */
package net.midanex.sdk.util;

public class Dimension {
  public int width;
  public int height;

  public Dimension set(int width, int height) {
    this.width = width;
    this.height = height;
    return this;
  }
}
