/*
 * Sets the injected fields of MyVideoConsumerView (used by the call component).
 */
package com.lanmezo.universal.internal.view;

import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

public final class VideoConsumerViewInjector {

  private VideoConsumerViewInjector() {}

  public static void injectMembers(MyVideoConsumerView instance, AdvancedAnnotationsWrapper advancedAnnotationsWrapper) {
    instance.advancedAnnotationsWrapper = advancedAnnotationsWrapper;
  }
}
