/*
 * Sets the injected fields of MyVideoProducerCameraView (used by the call component).
 */
package com.lanmezo.universal.internal.view;

import android.view.ViewGroup;

import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

/**
 * Each overload sets one field of the view directly and leaves the other as it was, so both calls
 * are needed, and the fields must stay visible inside this package.
 */
public final class VideoProducerCameraViewInjector {

  private VideoProducerCameraViewInjector() {}

  public static void injectMembers(MyVideoProducerCameraView instance, AdvancedAnnotationsWrapper advancedAnnotationsWrapper) {
    instance.advancedAnnotationsWrapper = advancedAnnotationsWrapper;
  }

  public static void injectMembers(MyVideoProducerCameraView instance, ViewGroup advancedAnnotationsContainer) {
    instance.advancedAnnotationsContainer = advancedAnnotationsContainer;
  }
}
