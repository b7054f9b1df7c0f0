/*
 * Builds an SDKInjectorI by passing an SDKComponent, fetched from its provider at call time, to
 * SDKModule. Nothing is cached: every get() resolves the component again and asks the module for a
 * new injector. A null injector from the module ends in a NullPointerException.
 */
package com.lanmezo.universal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideSDKInjector$sdk_releaseFactory implements Factory<SDKInjectorI> {
  private final SDKModule module;

  /**
   * Kept as a provider, not a component, so the component is only resolved when an injector is
   * requested.
   */
  private final Provider<SDKComponent> sdkComponentProvider;

  public SDKModule_ProvideSDKInjector$sdk_releaseFactory(SDKModule module,
      Provider<SDKComponent> sdkComponentProvider) {
    this.module = module;
    this.sdkComponentProvider = sdkComponentProvider;
  }

  @Override
  public SDKInjectorI get() {
    return provideInstance(module, sdkComponentProvider);
  }

  /**
   * The provider is read on every call; if it is a memoizing provider, every injector receives the
   * same component.
   */
  public static SDKInjectorI provideInstance(SDKModule module,
      Provider<SDKComponent> sdkComponentProvider) {
    return proxyProvideSDKInjector$sdk_release(module, sdkComponentProvider.get());
  }

  public static SDKModule_ProvideSDKInjector$sdk_releaseFactory create(SDKModule module,
      Provider<SDKComponent> sdkComponentProvider) {
    return new SDKModule_ProvideSDKInjector$sdk_releaseFactory(module, sdkComponentProvider);
  }

  /**
   * Null from the module is not allowed; checkNotNull throws with this message.
   */
  public static SDKInjectorI proxyProvideSDKInjector$sdk_release(SDKModule instance,
      SDKComponent sdkComponent) {
    return Preconditions.checkNotNull(instance.provideSDKInjector$sdk_release(sdkComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
