/*
 * Builds an AdvancedAnnotationsParserImpl from an EventInterpreter.Out and an
 * AdvancedAnnotationsAPI.SenderIdGetter, each taken from its own provider and passed to the
 * module's provideParserImpl$advancedannotations_release method. The resulting implementation is
 * what the Parser, Parser.In and Parser.Out factories consume, so this factory joins the event
 * interpreter's output to the parser side.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.event.EventInterpreter;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideParserImpl$advancedannotations_releaseFactory implements Factory<AdvancedAnnotationsParserImpl> {
  private final AdvancedAnnotationsModule module;

  private final Provider<EventInterpreter.Out> eventInterpreterProvider;

  private final Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider;

  public AdvancedAnnotationsModule_ProvideParserImpl$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<EventInterpreter.Out> eventInterpreterProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider) {
    this.module = module;
    this.eventInterpreterProvider = eventInterpreterProvider;
    this.senderIdGetterProvider = senderIdGetterProvider;
  }

  @Override
  public AdvancedAnnotationsParserImpl get() {
    // Each call resolves both providers again and runs the module method, so this factory keeps no
    // parser instance between calls.
    return provideInstance(module, eventInterpreterProvider, senderIdGetterProvider);
  }

  public static AdvancedAnnotationsParserImpl provideInstance(AdvancedAnnotationsModule module,
      Provider<EventInterpreter.Out> eventInterpreterProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider) {
    // Arguments are evaluated left to right, so the event interpreter is resolved before the
    // sender id getter. Resolving the interpreter first pulls in the whole chain behind
    // EventInterpreterImpl, including the SettingsInteractor and repository, when those providers
    // are unscoped.
    return proxyProvideParserImpl$advancedannotations_release(module, eventInterpreterProvider.get(), senderIdGetterProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideParserImpl$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<EventInterpreter.Out> eventInterpreterProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider) {
    // Only stores the module and providers; no dependency is resolved until get().
    return new AdvancedAnnotationsModule_ProvideParserImpl$advancedannotations_releaseFactory(module, eventInterpreterProvider, senderIdGetterProvider);
  }

  public static AdvancedAnnotationsParserImpl proxyProvideParserImpl$advancedannotations_release(
      AdvancedAnnotationsModule instance, EventInterpreter.Out eventInterpreter,
      AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter) {
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideParserImpl$advancedannotations_release(eventInterpreter, senderIdGetter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
