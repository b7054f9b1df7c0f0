/*
 * Supplies a SettingsInteractor by taking an AdvancedAnnotationsRepository from its provider and
 * passing it to the module's provideSettingsInteractor$advancedannotations_release method. The
 * interactor is one of the four inputs to the EventInterpreterImpl factory, so it links the
 * repository to the event interpreter.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.AdvancedAnnotationsRepository;
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideSettingsInteractor$advancedannotations_releaseFactory implements Factory<SettingsInteractor> {
  private final AdvancedAnnotationsModule module;

  private final Provider<AdvancedAnnotationsRepository> repositoryProvider;

  public AdvancedAnnotationsModule_ProvideSettingsInteractor$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Each call asks the repository provider again and re-runs the module method, so sharing one
    // interactor depends on the provider's scoping.
    return provideInstance(module, repositoryProvider);
  }

  public static SettingsInteractor provideInstance(AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsRepository> repositoryProvider) {
    return proxyProvideSettingsInteractor$advancedannotations_release(module, repositoryProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideSettingsInteractor$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsRepository> repositoryProvider) {
    // Only stores the module and provider; no dependency is resolved until get().
    return new AdvancedAnnotationsModule_ProvideSettingsInteractor$advancedannotations_releaseFactory(module, repositoryProvider);
  }

  public static SettingsInteractor proxyProvideSettingsInteractor$advancedannotations_release(
      AdvancedAnnotationsModule instance, AdvancedAnnotationsRepository repository) {
    // A null interactor from the module method fails here with a NullPointerException carrying
    // this message, rather than reaching EventInterpreterImpl.
    return Preconditions.checkNotNull(instance.provideSettingsInteractor$advancedannotations_release(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
