/*
 * Provides the ViewGroup used as the container by passing a Context from its provider to the
 * module's provideContainer method and rejecting a null result. get() goes through provideInstance
 * to the static proxy. Each call asks for the Context again and invokes the module again, because
 * this class keeps no instance.
 */
package com.lanmezo.advancedannotations;

import android.content.Context;
import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideContainer$advancedannotations_releaseFactory implements Factory<ViewGroup> {
  private final AdvancedAnnotationsModule module;

  private final Provider<Context> contextProvider;

  public AdvancedAnnotationsModule_ProvideContainer$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewGroup get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewGroup provideInstance(AdvancedAnnotationsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideContainer$advancedannotations_release(module, contextProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideContainer$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module, Provider<Context> contextProvider) {
    return new AdvancedAnnotationsModule_ProvideContainer$advancedannotations_releaseFactory(module, contextProvider);
  }

  public static ViewGroup proxyProvideContainer$advancedannotations_release(
      AdvancedAnnotationsModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns no
    // container, so dependents never receive a null view.
    return Preconditions.checkNotNull(instance.provideContainer$advancedannotations_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
