/*
 * Names of views for the logs, and hit tests on screen coordinates.
 */
package com.lanmezo.universal.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {

  private ViewUtils() {}

  /** The class and id name of view, for the logs. */
  public static String whoami(View view) {
    String id = "no-id";
    if (view.getId() != View.NO_ID) {
      try {
        id = view.getResources().getResourceEntryName(view.getId());
      } catch (Resources.NotFoundException e) {
        id = String.valueOf(view.getId());
      }
    }
    return view.getClass().getSimpleName() + "#" + id;
  }

  /** True when the screen point x, y falls on view while it is shown; rect and location are reused buffers. */
  public static boolean isHit(View view, float x, float y, Rect rect, int[] location) {
    if (view == null || view.getVisibility() != View.VISIBLE) return false;
    view.getLocationOnScreen(location);
    rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    return rect.contains(Math.round(x), Math.round(y));
  }
}
