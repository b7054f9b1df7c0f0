/*
 * Supplies an EventInterpreter by taking an EventInterpreterImpl from the injected provider and
 * passing it to the module's provideEventInterpreter$advancedannotations_release method. Instance
 * get() and static provideInstance follow the same path, and the proxy method applies the null
 * check.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.event.EventInterpreter;
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideEventInterpreter$advancedannotations_releaseFactory implements Factory<EventInterpreter> {
  private final AdvancedAnnotationsModule module;

  private final Provider<EventInterpreterImpl> interpreterProvider;

  public AdvancedAnnotationsModule_ProvideEventInterpreter$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<EventInterpreterImpl> interpreterProvider) {
    this.module = module;
    this.interpreterProvider = interpreterProvider;
  }

  @Override
  public EventInterpreter get() {
    // Nothing is cached here: every call asks the provider again and re-runs the module method, so
    // whether callers share one interpreter depends on how that provider is scoped.
    return provideInstance(module, interpreterProvider);
  }

  public static EventInterpreter provideInstance(AdvancedAnnotationsModule module,
      Provider<EventInterpreterImpl> interpreterProvider) {
    return proxyProvideEventInterpreter$advancedannotations_release(module, interpreterProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideEventInterpreter$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<EventInterpreterImpl> interpreterProvider) {
    // Only stores the module and provider; no dependency is resolved until get() is called.
    return new AdvancedAnnotationsModule_ProvideEventInterpreter$advancedannotations_releaseFactory(module, interpreterProvider);
  }

  public static EventInterpreter proxyProvideEventInterpreter$advancedannotations_release(
      AdvancedAnnotationsModule instance, EventInterpreterImpl interpreter) {
    // A null from the module method stops here with a NullPointerException carrying this message,
    // rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideEventInterpreter$advancedannotations_release(interpreter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
