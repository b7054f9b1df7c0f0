/*
 * Shows and hides the system bars of an activity. The level says how far hide goes: 0 nothing,
 * 1 dims the bars (low profile, full screen), 3 hides the status and navigation bars (immersive).
 * The listener hears each change.
 */
package com.lanmezo.universal.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SystemUiHelper {

  public interface OnVisibilityChangeListener {
    void onVisibilityChange(boolean visible);
  }

  public static final int LEVEL_NONE = 0;
  public static final int LEVEL_LOW_PROFILE = 1;
  public static final int LEVEL_IMMERSIVE = 3;

  private final Activity activity;
  private final int level;
  private final int flags;
  private final OnVisibilityChangeListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      hide();
    }
  };
  private boolean showing = true;

  public SystemUiHelper(Activity activity, int level, int flags, OnVisibilityChangeListener listener) {
    this.activity = activity;
    this.level = level;
    this.flags = flags;
    this.listener = listener;
  }

  public boolean isShowing() {
    return showing;
  }

  public void show() {
    removeQueuedRunnables();
    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flags);
    update(true);
  }

  public void hide() {
    removeQueuedRunnables();
    int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flags;
    if (level >= LEVEL_LOW_PROFILE) visibility |= View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN;
    if (level >= LEVEL_IMMERSIVE) {
      visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    }
    activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    update(false);
  }

  public void delayHide(long millis) {
    removeQueuedRunnables();
    handler.postDelayed(hideRunnable, millis);
  }

  public void removeQueuedRunnables() {
    handler.removeCallbacks(hideRunnable);
  }

  private void update(boolean showing) {
    this.showing = showing;
    if (listener != null) listener.onVisibilityChange(showing);
  }
}
