/*
 * Supplies the NetworkConnector from SDKModule on every get(), rejecting null with a
 * NullPointerException; the single shared instance comes from the DoubleCheck wrapper in the root
 * component.
 */
package com.lanmezo.universal;

import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvideNetworkConnectorFactory implements Factory<NetworkConnector> {
  private final SDKModule module;

  public SDKModule_ProvideNetworkConnectorFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnector get() {
    return provideInstance(module);
  }

  /**
   * Static path used by get(), so callers holding only a module can obtain the connector without
   * creating a factory.
   */
  public static NetworkConnector provideInstance(SDKModule module) {
    return proxyProvideNetworkConnector(module);
  }

  public static SDKModule_ProvideNetworkConnectorFactory create(SDKModule module) {
    return new SDKModule_ProvideNetworkConnectorFactory(module);
  }

  public static NetworkConnector proxyProvideNetworkConnector(SDKModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkConnector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
