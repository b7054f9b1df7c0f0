/*
 * Produces the DrawingModeSelector by passing the InitialSenderColor from its provider to the
 * module's provideDrawingModeSelector method and rejecting a null result. get() runs through
 * provideInstance to the static proxy and resolves the color on each call. The class holds no
 * selector, so repeated get() calls invoke the module again.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideDrawingModeSelector$advancedannotations_releaseFactory implements Factory<DrawingModeSelector> {
  private final AdvancedAnnotationsModule module;

  /**
   * The starting color comes in as AdvancedAnnotationsAPI.InitialSenderColor, a type nested in the
   * API, and is passed on unchanged.
   */
  private final Provider<AdvancedAnnotationsAPI.InitialSenderColor> colorProvider;

  public AdvancedAnnotationsModule_ProvideDrawingModeSelector$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module, Provider<AdvancedAnnotationsAPI.InitialSenderColor> colorProvider) {
    this.module = module;
    this.colorProvider = colorProvider;
  }

  @Override
  public DrawingModeSelector get() {
    return provideInstance(module, colorProvider);
  }

  public static DrawingModeSelector provideInstance(AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsAPI.InitialSenderColor> colorProvider) {
    return proxyProvideDrawingModeSelector$advancedannotations_release(module, colorProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideDrawingModeSelector$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module, Provider<AdvancedAnnotationsAPI.InitialSenderColor> colorProvider) {
    return new AdvancedAnnotationsModule_ProvideDrawingModeSelector$advancedannotations_releaseFactory(module, colorProvider);
  }

  public static DrawingModeSelector proxyProvideDrawingModeSelector$advancedannotations_release(
      AdvancedAnnotationsModule instance, AdvancedAnnotationsAPI.InitialSenderColor senderColor) {
    // A null selector from the module throws NullPointerException with this message, so a null
    // selector is never handed to dependents.
    return Preconditions.checkNotNull(instance.provideDrawingModeSelector$advancedannotations_release(senderColor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
