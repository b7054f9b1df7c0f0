/*
 * Supplies the ViewGroup that the module builds for advanced annotations, taking the
 * AdvancedAnnotationsAPI as its only input. get() resolves the API provider on each call and
 * passes the result to the module through the static proxy, which rejects null. The container
 * therefore depends on whatever API instance that provider yields; if the provider is not caching,
 * each get() may be built around a different API.
 */
package com.lanmezo.universal;

import android.view.ViewGroup;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallComponent_Module_AdvancedAnnotationsContainerFactory implements Factory<ViewGroup> {
  private final CallComponent.Module module;

  private final Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider;

  public CallComponent_Module_AdvancedAnnotationsContainerFactory(CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    this.module = module;
    this.advancedAnnotationsAPIProvider = advancedAnnotationsAPIProvider;
  }

  @Override
  public ViewGroup get() {
    return provideInstance(module, advancedAnnotationsAPIProvider);
  }

  public static CallComponent_Module_AdvancedAnnotationsContainerFactory create(
      CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    return new CallComponent_Module_AdvancedAnnotationsContainerFactory(module, advancedAnnotationsAPIProvider);
  }

  public static ViewGroup provideInstance(CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    // The API is resolved per call, right before the module method runs, and never at factory
    // construction.
    return proxyAdvancedAnnotationsContainer(module, advancedAnnotationsAPIProvider.get());
  }

  public static ViewGroup proxyAdvancedAnnotationsContainer(CallComponent.Module instance,
      AdvancedAnnotationsAPI advancedAnnotationsAPI) {
    return Preconditions.checkNotNull(instance.advancedAnnotationsContainer(advancedAnnotationsAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
