/*
 * Sets the injected fields of CallActivity (used by the call component).
 */
package com.lanmezo.universal.internal.ui;

import android.view.ViewGroup;

import com.lanmezo.universal.CallCoordinatorImpl;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

/**
 * Each overload writes one package-visible field of CallActivity directly, replacing any earlier
 * value. The argument's static type picks the overload, so a bare null literal would not compile
 * because three overloads would match.
 */
public final class CallActivityInjector {

  private CallActivityInjector() {}

  public static void injectMembers(CallActivity instance, ViewGroup advancedAnnotationsContainer) {
    instance.advancedAnnotationsContainer = advancedAnnotationsContainer;
  }

  public static void injectMembers(CallActivity instance, AdvancedAnnotationsWrapper advancedAnnotations) {
    instance.advancedAnnotations = advancedAnnotations;
  }

  public static void injectMembers(CallActivity instance, CallCoordinatorImpl callCoordinator) {
    instance.callCoordinator = callCoordinator;
  }
}
