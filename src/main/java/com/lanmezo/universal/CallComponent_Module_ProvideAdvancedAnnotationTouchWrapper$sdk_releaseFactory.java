/*
 * Builds the AdvancedAnnotationsWrapper from two inputs, the AdvancedAnnotationsAPI and the
 * session Config, by calling the module's provideAdvancedAnnotationTouchWrapper method. get()
 * forwards to provideInstance, which resolves both providers and hands the values to the static
 * proxy. The proxy calls the module and throws a NullPointerException if it returns null. Nothing
 * is cached here, so each get() asks the module again with whatever the two providers currently
 * return.
 */
package com.lanmezo.universal;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_releaseFactory implements Factory<AdvancedAnnotationsWrapper> {
  private final CallComponent.Module module;

  private final Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider;

  /**
   * The Config handed to the wrapper alongside the API; it is passed to the module as
   * sessionConfig.
   */
  private final Provider<Config> sessionConfigProvider;

  public CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_releaseFactory(
      CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider,
      Provider<Config> sessionConfigProvider) {
    this.module = module;
    this.advancedAnnotationsAPIProvider = advancedAnnotationsAPIProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  @Override
  public AdvancedAnnotationsWrapper get() {
    return provideInstance(module, advancedAnnotationsAPIProvider, sessionConfigProvider);
  }

  public static CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_releaseFactory create(
      CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider,
      Provider<Config> sessionConfigProvider) {
    return new CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_releaseFactory(module, advancedAnnotationsAPIProvider, sessionConfigProvider);
  }

  public static AdvancedAnnotationsWrapper provideInstance(CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider,
      Provider<Config> sessionConfigProvider) {
    // The API is resolved before the config, so any work needed to build the API happens first.
    // Both are fetched exactly once per get().
    return proxyProvideAdvancedAnnotationTouchWrapper$sdk_release(module, advancedAnnotationsAPIProvider.get(), sessionConfigProvider.get());
  }

  public static AdvancedAnnotationsWrapper proxyProvideAdvancedAnnotationTouchWrapper$sdk_release(
      CallComponent.Module instance, AdvancedAnnotationsAPI advancedAnnotationsAPI,
      Config sessionConfig) {
    // Static entry point for callers that already have the module, API and config at hand and need
    // no providers.
    return Preconditions.checkNotNull(instance.provideAdvancedAnnotationTouchWrapper$sdk_release(advancedAnnotationsAPI, sessionConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
