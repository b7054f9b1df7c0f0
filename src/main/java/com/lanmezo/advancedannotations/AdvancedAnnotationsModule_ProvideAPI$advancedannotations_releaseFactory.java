/*
 * Supplies the API object for injection by taking a NetworkConnector from its provider, handing it
 * to the module's provideAPI method and rejecting a null result. get() delegates to the static
 * provideInstance, which resolves the connector and calls the static proxy, so callers holding
 * plain instances can bypass the providers. Nothing is cached here: every get() asks the connector
 * provider again and invokes the module method again.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.data.API;
import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideAPI$advancedannotations_releaseFactory implements Factory<API> {
  private final AdvancedAnnotationsModule module;

  private final Provider<NetworkConnector> networkConnectorProvider;

  public AdvancedAnnotationsModule_ProvideAPI$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module, Provider<NetworkConnector> networkConnectorProvider) {
    this.module = module;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  @Override
  public API get() {
    return provideInstance(module, networkConnectorProvider);
  }

  public static API provideInstance(
      AdvancedAnnotationsModule module, Provider<NetworkConnector> networkConnectorProvider) {
    return proxyProvideAPI$advancedannotations_release(module, networkConnectorProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideAPI$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module, Provider<NetworkConnector> networkConnectorProvider) {
    return new AdvancedAnnotationsModule_ProvideAPI$advancedannotations_releaseFactory(module, networkConnectorProvider);
  }

  public static API proxyProvideAPI$advancedannotations_release(AdvancedAnnotationsModule instance,
      NetworkConnector networkConnector) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, so null is never injected as the API.
    return Preconditions.checkNotNull(instance.provideAPI$advancedannotations_release(networkConnector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
