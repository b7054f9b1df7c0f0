/*
 * Sets the injected fields of MyVideoProducerPlayerView (used by the call component).
 */
package com.lanmezo.universal.internal.view;

import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

public final class VideoProducerPlayerViewInjector {

  private VideoProducerPlayerViewInjector() {}

  public static void injectMembers(MyVideoProducerPlayerView instance, AdvancedAnnotationsWrapper advancedAnnotationsWrapper) {
    instance.advancedAnnotationsWrapper = advancedAnnotationsWrapper;
  }
}
