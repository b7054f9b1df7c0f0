/*
 * How the call's videos share the screen with the system bars: whether the status and navigation
 * bars are drawn over the videos (translucent), and their heights.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.content.res.Resources;

public class VideoRenderConfig {

  private final boolean translucentStatus;
  private final boolean translucentNavigation;
  private final int statusBarHeight;
  private final int navigationBarHeight;

  public VideoRenderConfig(Context context, boolean translucentStatus, boolean translucentNavigation) {
    this.translucentStatus = translucentStatus;
    this.translucentNavigation = translucentNavigation;
    Resources resources = context.getResources();
    this.statusBarHeight = dimension(resources, "status_bar_height");
    this.navigationBarHeight = dimension(resources, "navigation_bar_height");
  }

  private static int dimension(Resources resources, String name) {
    int id = resources.getIdentifier(name, "dimen", "android");
    return id != 0 ? resources.getDimensionPixelSize(id) : 0;
  }

  /** Space the status bar takes over the videos while shown. */
  public int statusBarInset(boolean barsShowing) {
    return translucentStatus && barsShowing ? statusBarHeight : 0;
  }

  /** Space the navigation bar takes over the videos while shown. */
  public int navigationBarInset(boolean barsShowing) {
    return translucentNavigation && barsShowing ? navigationBarHeight : 0;
  }
}
