/*
 * One decoded picture of a video or screenshare stream.
 */
package net.midanex.sdk;

import android.graphics.Bitmap;

public class Frame {
  public final Bitmap bitmap;
  public final long timestamp;

  public Frame(Bitmap bitmap) {
    this.bitmap = bitmap;
    this.timestamp = System.currentTimeMillis();
  }

  public int width() { return bitmap != null ? bitmap.getWidth() : 0; }
  public int height() { return bitmap != null ? bitmap.getHeight() : 0; }
}
