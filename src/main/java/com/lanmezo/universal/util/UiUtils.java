/*
 * Screen helpers: orientation locks, the overlay permission, sizes, keyboard, a "tada" animation
 * that draws the eye to a view, and the SDK's dialog icon.
 */
package com.lanmezo.universal.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lanmezo.universal.R;

/**
 * Static helpers; none keeps state.
 */
public final class UiUtils {

  private UiUtils() {}

  /** Keeps the activity in its current orientation. */
  public static void lockOrientation(Activity activity) {
    // Any orientation other than landscape, undefined included, is locked as portrait.
    int orientation = activity.getResources().getConfiguration().orientation;
    activity.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  public static void requestOrientation(Activity activity, int orientation) {
    // orientation is one of the ActivityInfo.SCREEN_ORIENTATION_ constants.
    activity.setRequestedOrientation(orientation);
  }

  public static boolean canDrawOverlays(Context context) {
    // Settings.canDrawOverlays needs API level 23 or higher.
    return Settings.canDrawOverlays(context);
  }

  public static int dp2px(float dp, Resources resources) {
    // Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15 px and 1 dp gives 1.5,
    // rounded to 2.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
  }

  /** A rotation turns the screen in one cut instead of animating. */
  public static void enableJumpcutRotationAnimation(Window window) {
    WindowManager.LayoutParams params = window.getAttributes();
    // Changed fields of the attributes take effect only once they are set back on the window.
    params.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
    window.setAttributes(params);
  }

  public static Point getScreenSize(WindowManager windowManager) {
    Point size = new Point();
    // getRealSize counts the whole display in pixels, system bars included.
    windowManager.getDefaultDisplay().getRealSize(size);
    return size;
  }

  /** True when child lies inside parent. */
  public static boolean isViewChildOf(View child, View parent) {
    // Only ancestors are walked, so a view is not its own child and a null child is never inside.
    if (child == null) return false;
    ViewParent current = child.getParent();
    while (current != null) {
      if (current == parent) return true;
      current = current.getParent();
    }
    return false;
  }

  /** True when child lies in the activity's window. */
  public static boolean isViewChildOf(View child, Activity activity) {
    // The decor view is the root of the activity's window, so any view attached to that window has
    // it as ancestor.
    return isViewChildOf(child, activity.getWindow().getDecorView());
  }

  public static void showSoftKeyboard(View view) {
    // The view takes focus first because showSoftInput works on the focused view.
    view.requestFocus();
    InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  /** A short grow-and-shake of view, stronger with a larger shakeFactor. */
  public static ObjectAnimator tada(View view, float shakeFactor) {
    // Keyframes are fractions of the 1000 ms: down to 90% by 100 ms, up to 110% by 300 ms, held
    // until 900 ms, then back to 100%.
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
        Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
    // Rotation swings between -3° and +3° times shakeFactor, e.g. ±6° for a factor of 2, starting
    // and ending at 0°.
    PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
        Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f * shakeFactor), Keyframe.ofFloat(.3f, 3f * shakeFactor),
        Keyframe.ofFloat(.5f, -3f * shakeFactor), Keyframe.ofFloat(.7f, 3f * shakeFactor), Keyframe.ofFloat(.9f, -3f * shakeFactor), Keyframe.ofFloat(1f, 0f));
    // Returned unstarted; the caller starts it.
    return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
  }

  /** The icon of the SDK's dialogs. */
  public static int universalDrawableIcon(Context context) {
    // The context is not read; it is the same drawable that ScenarioService uses as its
    // notification's small icon.
    return R.drawable.universal_icon_call_video;
  }
}
