/*
 * Provides the application Context from an SDKModule and turns a null result from the module into
 * a NullPointerException; it does no caching itself, so each get() asks the module again.
 */
package com.lanmezo.universal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvideApplicationContext$sdk_releaseFactory implements Factory<Context> {
  private final SDKModule module;

  public SDKModule_ProvideApplicationContext$sdk_releaseFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  /**
   * Goes through the proxy so that the null check applies on every path, get() or static.
   */
  public static Context provideInstance(SDKModule module) {
    return proxyProvideApplicationContext$sdk_release(module);
  }

  public static SDKModule_ProvideApplicationContext$sdk_releaseFactory create(SDKModule module) {
    return new SDKModule_ProvideApplicationContext$sdk_releaseFactory(module);
  }

  public static Context proxyProvideApplicationContext$sdk_release(SDKModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext$sdk_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
