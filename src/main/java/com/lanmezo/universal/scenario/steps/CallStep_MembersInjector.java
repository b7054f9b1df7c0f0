/*
 * Dagger injector for CallStep. It keeps a provider of AdvancedAnnotationsAPI and, on
 * injectMembers, assigns the instance it supplies to the step's advancedAnnotationsAPI field.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CallStep_MembersInjector implements MembersInjector<CallStep> {
  private final Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider;

  public CallStep_MembersInjector(Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    this.advancedAnnotationsAPIProvider = advancedAnnotationsAPIProvider;
  }

  public static MembersInjector<CallStep> create(
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    return new CallStep_MembersInjector(advancedAnnotationsAPIProvider);
  }

  @Override
  public void injectMembers(CallStep instance) {
    // get() is called on every injection, so whether steps share one instance depends on how the
    // provider is scoped.
    injectAdvancedAnnotationsAPI(instance, advancedAnnotationsAPIProvider.get());
  }

  public static void injectAdvancedAnnotationsAPI(CallStep instance,
      AdvancedAnnotationsAPI advancedAnnotationsAPI) {
    // Writes the field directly, so CallStep must keep advancedAnnotationsAPI non-private.
    instance.advancedAnnotationsAPI = advancedAnnotationsAPI;
  }
}
