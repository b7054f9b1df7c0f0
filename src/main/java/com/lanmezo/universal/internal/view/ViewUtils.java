/*
 * Helpers of the call views: zoom percentages on the data channel, the look of thumbnails,
 * padding taken by system windows, and overlay views added or removed without failing.
 */
package com.lanmezo.universal.internal.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ViewUtils {

  private ViewUtils() {}

  /** 150 (percent) gives 1.5. */
  public static float intPercentToFloatPercent(int percent) {
    return percent / 100f;
  }

  /** 1.5 gives 150. */
  public static int floatPercentToIntPercent(float value) {
    return Math.round(value * 100);
  }

  /** A thumbnail is dimmed while it shows nothing (inactive). */
  public static void applyThumbnailEffects(View view, boolean inactive) {
    view.setAlpha(inactive ? 0.5f : 1f);
  }

  /** Gives target the padding that the system windows take from reference. */
  public static void addPaddingTakenByFitSystemWindows(View reference, View target) {
    if (reference == null || target == null) return;
    target.setPadding(target.getPaddingLeft() + reference.getPaddingLeft(), target.getPaddingTop() + reference.getPaddingTop(),
        target.getPaddingRight() + reference.getPaddingRight(), target.getPaddingBottom() + reference.getPaddingBottom());
  }

  /** False when the window manager refused the view (for example without the overlay permission). */
  public static boolean addViewSilently(WindowManager windowManager, View view, ViewGroup.LayoutParams params) {
    try {
      windowManager.addView(view, params);
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }

  public static boolean removeViewSilently(WindowManager windowManager, View view, boolean immediate) {
    try {
      if (immediate) windowManager.removeViewImmediate(view);
      else windowManager.removeView(view);
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }
}
