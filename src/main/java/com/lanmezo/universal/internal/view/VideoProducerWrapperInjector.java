/*
 * Sets the injected fields of MyVideoProducerWrapper (used by the call component).
 */
package com.lanmezo.universal.internal.view;

import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

public final class VideoProducerWrapperInjector {

  private VideoProducerWrapperInjector() {}

  public static void injectMembers(MyVideoProducerWrapper instance, AdvancedAnnotationsWrapper advancedAnnotations) {
    instance.advancedAnnotations = advancedAnnotations;
  }
}
