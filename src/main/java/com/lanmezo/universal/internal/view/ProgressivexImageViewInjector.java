/*
 * Sets the injected fields of ProgressivexImageView (used by the call component).
 */
package com.lanmezo.universal.internal.view;

import android.view.ViewGroup;

import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

/**
 * Each overload writes one field of the view directly and leaves the other untouched, so both
 * calls are needed to fill the view, and the fields must stay visible inside this package.
 */
public final class ProgressivexImageViewInjector {

  private ProgressivexImageViewInjector() {}

  public static void injectMembers(ProgressivexImageView instance, AdvancedAnnotationsWrapper advancedAnnotationsWrapper) {
    instance.advancedAnnotationsWrapper = advancedAnnotationsWrapper;
  }

  public static void injectMembers(ProgressivexImageView instance, ViewGroup advancedAnnotationsContainer) {
    instance.advancedAnnotationsContainer = advancedAnnotationsContainer;
  }
}
