/*
 * Builds an AdvancedAnnotationsRepository from an API and an
 * AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl, each taken from its own provider and
 * handed to the module's provideRepository$advancedannotations_release method. The repository is
 * what the SettingsInteractor factory consumes, so this sits at the base of the chain that leads
 * through the interactor to EventInterpreterImpl and then the parser.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.data.API;
import com.lanmezo.advancedannotations.domain.AdvancedAnnotationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideRepository$advancedannotations_releaseFactory implements Factory<AdvancedAnnotationsRepository> {
  private final AdvancedAnnotationsModule module;

  private final Provider<API> apiProvider;

  private final Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> urlProvider;

  public AdvancedAnnotationsModule_ProvideRepository$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module, Provider<API> apiProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> urlProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public AdvancedAnnotationsRepository get() {
    // Each call resolves both providers again and runs the module method, so this factory holds no
    // repository between calls.
    return provideInstance(module, apiProvider, urlProvider);
  }

  public static AdvancedAnnotationsRepository provideInstance(AdvancedAnnotationsModule module,
      Provider<API> apiProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> urlProvider) {
    // Left-to-right argument evaluation means the API is resolved before the settings URL. If the
    // API provider throws, the URL provider is never asked.
    return proxyProvideRepository$advancedannotations_release(module, apiProvider.get(), urlProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideRepository$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module, Provider<API> apiProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> urlProvider) {
    // Only stores the module and both providers; nothing is resolved until get().
    return new AdvancedAnnotationsModule_ProvideRepository$advancedannotations_releaseFactory(module, apiProvider, urlProvider);
  }

  public static AdvancedAnnotationsRepository proxyProvideRepository$advancedannotations_release(
      AdvancedAnnotationsModule instance, API api,
      AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl advancedAnnotationsSettingsUrl) {
    // A null repository from the module method is rejected here with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideRepository$advancedannotations_release(api, advancedAnnotationsSettingsUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
