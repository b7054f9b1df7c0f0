/*
 * Turns a CallCoordinatorImpl into the CallCoordinator binding by giving it to the module's
 * provideCoordinator method. get() resolves the implementation provider, passes the value through
 * the static proxy and throws a NullPointerException if the module returns null. Callers share one
 * implementation only when the provider given to create is itself caching.
 */
package com.lanmezo.universal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallComponent_Module_ProvideCoordinator$sdk_releaseFactory implements Factory<CallCoordinator> {
  private final CallComponent.Module module;

  private final Provider<CallCoordinatorImpl> coordinatorProvider;

  public CallComponent_Module_ProvideCoordinator$sdk_releaseFactory(CallComponent.Module module,
      Provider<CallCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CallCoordinator get() {
    return provideInstance(module, coordinatorProvider);
  }

  public static CallComponent_Module_ProvideCoordinator$sdk_releaseFactory create(
      CallComponent.Module module, Provider<CallCoordinatorImpl> coordinatorProvider) {
    return new CallComponent_Module_ProvideCoordinator$sdk_releaseFactory(module, coordinatorProvider);
  }

  public static CallCoordinator provideInstance(CallComponent.Module module,
      Provider<CallCoordinatorImpl> coordinatorProvider) {
    // One implementation is fetched per call and handed straight to the module.
    return proxyProvideCoordinator$sdk_release(module, coordinatorProvider.get());
  }

  public static CallCoordinator proxyProvideCoordinator$sdk_release(CallComponent.Module instance,
      CallCoordinatorImpl coordinator) {
    return Preconditions.checkNotNull(instance.provideCoordinator$sdk_release(coordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
