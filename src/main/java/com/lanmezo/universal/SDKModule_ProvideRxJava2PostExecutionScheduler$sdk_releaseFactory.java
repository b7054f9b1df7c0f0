/*
 * Supplies the "PostExecution" Scheduler from SDKModule, which the root component exposes as its
 * main scheduler and also hands to the annotations API. Each get() asks the module again and
 * throws NullPointerException if the module returns null.
 */
package com.lanmezo.universal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

public final class SDKModule_ProvideRxJava2PostExecutionScheduler$sdk_releaseFactory implements Factory<Scheduler> {
  private final SDKModule module;

  public SDKModule_ProvideRxJava2PostExecutionScheduler$sdk_releaseFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SDKModule module) {
    return proxyProvideRxJava2PostExecutionScheduler$sdk_release(module);
  }

  public static SDKModule_ProvideRxJava2PostExecutionScheduler$sdk_releaseFactory create(
      SDKModule module) {
    return new SDKModule_ProvideRxJava2PostExecutionScheduler$sdk_releaseFactory(module);
  }

  /**
   * Null from the module is not allowed; checkNotNull throws with this message.
   */
  public static Scheduler proxyProvideRxJava2PostExecutionScheduler$sdk_release(SDKModule instance) {
    return Preconditions.checkNotNull(instance.provideRxJava2PostExecutionScheduler$sdk_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
