/*
 * Supplies the EventInterpreter.Out view by taking an EventInterpreterImpl from its provider and
 * passing it to the module's provideEventInterpreterOut$advancedannotations_release method. The
 * parser implementation factory in this package consumes EventInterpreter.Out, so this factory
 * sits between the interpreter and the parser.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.event.EventInterpreter;
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideEventInterpreterOut$advancedannotations_releaseFactory implements Factory<EventInterpreter.Out> {
  private final AdvancedAnnotationsModule module;

  private final Provider<EventInterpreterImpl> interpreterProvider;

  public AdvancedAnnotationsModule_ProvideEventInterpreterOut$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<EventInterpreterImpl> interpreterProvider) {
    this.module = module;
    this.interpreterProvider = interpreterProvider;
  }

  @Override
  public EventInterpreter.Out get() {
    // Each call asks the provider again, so whether this Out and the EventInterpreter factory's
    // result come from one EventInterpreterImpl depends on that provider's scoping.
    return provideInstance(module, interpreterProvider);
  }

  public static EventInterpreter.Out provideInstance(AdvancedAnnotationsModule module,
      Provider<EventInterpreterImpl> interpreterProvider) {
    return proxyProvideEventInterpreterOut$advancedannotations_release(module, interpreterProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideEventInterpreterOut$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<EventInterpreterImpl> interpreterProvider) {
    // Only stores the module and provider; no dependency is resolved until get() is called.
    return new AdvancedAnnotationsModule_ProvideEventInterpreterOut$advancedannotations_releaseFactory(module, interpreterProvider);
  }

  public static EventInterpreter.Out proxyProvideEventInterpreterOut$advancedannotations_release(
      AdvancedAnnotationsModule instance, EventInterpreterImpl interpreter) {
    // A null return from the module method fails here with a NullPointerException carrying this
    // message instead of reaching the parser.
    return Preconditions.checkNotNull(instance.provideEventInterpreterOut$advancedannotations_release(interpreter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
