/*
 * Posted with a high-resolution picture received during the call (source: a JPEG or the progressive stream).
 */
package net.midanex.sdk.event.call;

import android.graphics.Bitmap;

public final class ProgressivexEvent {
  private final Bitmap bitmap;
  private final int source;

  public ProgressivexEvent(Bitmap bitmap, int source) {
    this.bitmap = bitmap;
    this.source = source;
  }

  public Bitmap bitmap() { return bitmap; }
  public int source() { return source; }
  public static final int SOURCE_JPEG = 0;
  public static final int SOURCE_PROGRESSIVEX = 1;

  public Bitmap getBitmap() { return bitmap; }
  public int getSource() { return source; }

  @Override
  public String toString() {
    return "ProgressivexEvent{" + "bitmap=" + bitmap + ", " + "source=" + source + '}';
  }
}
