/*
 * Creates the call coordinator implementation by passing the call component itself to the module's
 * provideCallCoordinator method. The component is fetched from its provider only when get() runs,
 * and a null result from the module becomes a NullPointerException. The factory holds no instance,
 * so single-instance behaviour must come from how the component wraps it.
 */
package com.lanmezo.universal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallComponent_Module_ProvideCallCoordinator$sdk_releaseFactory implements Factory<CallCoordinatorImpl> {
  private final CallComponent.Module module;

  private final Provider<CallComponent> componentProvider;

  public CallComponent_Module_ProvideCallCoordinator$sdk_releaseFactory(
      CallComponent.Module module, Provider<CallComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public CallCoordinatorImpl get() {
    return provideInstance(module, componentProvider);
  }

  public static CallComponent_Module_ProvideCallCoordinator$sdk_releaseFactory create(
      CallComponent.Module module, Provider<CallComponent> componentProvider) {
    return new CallComponent_Module_ProvideCallCoordinator$sdk_releaseFactory(module, componentProvider);
  }

  public static CallCoordinatorImpl provideInstance(CallComponent.Module module,
      Provider<CallComponent> componentProvider) {
    // Deferring componentProvider.get() to this point lets the factory exist before its provider
    // can yield a component.
    return proxyProvideCallCoordinator$sdk_release(module, componentProvider.get());
  }

  public static CallCoordinatorImpl proxyProvideCallCoordinator$sdk_release(
      CallComponent.Module instance, CallComponent component) {
    return Preconditions.checkNotNull(instance.provideCallCoordinator$sdk_release(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
