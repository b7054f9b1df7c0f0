/*
 * Fitting pictures into views: the destination rectangle of a scaled picture, drawing a bitmap
 * that may have been recycled, and measuring a view from a picture's size.
 */
package net.midanex.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.midanex.sdk.VideoModule;

public final class ViewUtils {

  private ViewUtils() {}

  /** Sets dst to where a sourceWidth x sourceHeight picture goes in a viewWidth x viewHeight view; answers the scale. */
  public static float applyScalingTo(ScaleType scaleType, RectF dst, float sourceWidth, float sourceHeight, float viewWidth, float viewHeight) {
    if (sourceWidth <= 0 || sourceHeight <= 0) {
      dst.set(0, 0, viewWidth, viewHeight);
      return 1f;
    }
    float scaleX = viewWidth / sourceWidth;
    float scaleY = viewHeight / sourceHeight;
    float scale;
    switch (scaleType) {
      case FILL:
        scale = Math.max(scaleX, scaleY);
        break;
      case FIT_CENTER:
        scale = Math.min(1f, Math.min(scaleX, scaleY));
        break;
      case FIT:
      default:
        scale = Math.min(scaleX, scaleY);
        break;
    }
    float width = sourceWidth * scale;
    float height = sourceHeight * scale;
    float left = (viewWidth - width) / 2;
    float top = (viewHeight - height) / 2;
    dst.set(left, top, left + width, top + height);
    return scale;
  }

  /** Draws bitmap unless it is missing or recycled; answers whether it was drawn. */
  public static boolean safeDrawBitmap(Canvas canvas, Bitmap bitmap, Rect src, RectF dst, Paint paint) {
    if (bitmap == null || bitmap.isRecycled()) return false;
    canvas.drawBitmap(bitmap, src, dst, paint);
    return true;
  }

  /** The size the specs allow. */
  public static Dimension measureWithSpecs(Dimension out, int widthMeasureSpec, int heightMeasureSpec) {
    return out.set(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }

  /** The largest size of the preview's aspect ratio that the specs allow. */
  public static Dimension measureWithPreviewSize(Dimension out, Point previewSize, int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    if (previewSize == null || previewSize.x <= 0 || previewSize.y <= 0) return out.set(width, height);
    float scale = Math.min(width / (float) previewSize.x, height / (float) previewSize.y);
    return out.set(Math.round(previewSize.x * scale), Math.round(previewSize.y * scale));
  }

  /** The same for a video profile, turned upright in portrait. */
  public static Dimension measureWithVideoProfile(Dimension out, VideoModule.Profile profile, boolean portrait, int widthMeasureSpec, int heightMeasureSpec) {
    Point size = portrait ? new Point(profile.low, profile.high) : new Point(profile.high, profile.low);
    return measureWithPreviewSize(out, size, widthMeasureSpec, heightMeasureSpec);
  }
}
