/*
 * How a picture fits a view: FIT shows it whole (letterboxed), FILL covers the view (cropped),
 * FIT_CENTER fits and centers without upscaling.
 */
package net.midanex.sdk.util;

public enum ScaleType {
  FIT,
  FILL,
  FIT_CENTER
}
