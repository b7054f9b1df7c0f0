/*
 * Sets the injected fields of MyScreenshareProducerWebView (used by the call component).
 */
package com.lanmezo.universal.internal.view;

import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

public final class ScreenshareProducerWebViewInjector {

  private ScreenshareProducerWebViewInjector() {}

  public static void injectMembers(MyScreenshareProducerWebView instance, AdvancedAnnotationsWrapper advancedAnnotationsWrapper) {
    instance.advancedAnnotationsWrapper = advancedAnnotationsWrapper;
  }
}
