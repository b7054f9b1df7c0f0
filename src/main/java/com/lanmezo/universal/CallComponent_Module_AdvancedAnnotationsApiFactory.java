/*
 * Produces the AdvancedAnnotationsAPI for a call by collecting eight dependencies and passing them
 * to the module's advancedAnnotationsApi method. These are an Android Context, an RxJava
 * Scheduler, a NetworkConnector and five AdvancedAnnotationsAPI nested types. Each dependency is
 * held as a Provider and resolved only when get() runs, so the factory can be created before any
 * of them exist. get() goes through the static provideInstance, which resolves all providers. It
 * then goes through the static proxy, which calls the module and turns a null result into a
 * NullPointerException. No instance is kept here, so each get() asks the module again.
 */
package com.lanmezo.universal;

import android.content.Context;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class CallComponent_Module_AdvancedAnnotationsApiFactory implements Factory<AdvancedAnnotationsAPI> {
  private final CallComponent.Module module;

  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * The five providers from here down each carry one AdvancedAnnotationsAPI nested type. They
   * reach the module by position in the parameter list, not by name.
   */
  private final Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider;

  private final Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider;

  /**
   * Named newAnnotationSender here but passed to the module as its MessageSender argument.
   */
  private final Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider;

  private final Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider;

  private final Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider;

  public CallComponent_Module_AdvancedAnnotationsApiFactory(CallComponent.Module module,
      Provider<Context> contextProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.senderColorProvider = senderColorProvider;
    this.senderIdGetterProvider = senderIdGetterProvider;
    this.newAnnotationSenderProvider = newAnnotationSenderProvider;
    this.stateHandlerProvider = stateHandlerProvider;
    this.settingsUrlProvider = settingsUrlProvider;
  }

  @Override
  public AdvancedAnnotationsAPI get() {
    // Passes the stored providers unchanged; resolution happens in provideInstance, so the same
    // static path also serves callers holding their own providers.
    return provideInstance(module, contextProvider, mainSchedulerProvider, networkConnectorProvider, senderColorProvider, senderIdGetterProvider, newAnnotationSenderProvider, stateHandlerProvider, settingsUrlProvider);
  }

  public static CallComponent_Module_AdvancedAnnotationsApiFactory create(
      CallComponent.Module module, Provider<Context> contextProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider) {
    // Every argument after the module has a distinct type, so a misordered argument fails to
    // compile instead of silently wiring the wrong dependency.
    return new CallComponent_Module_AdvancedAnnotationsApiFactory(module, contextProvider, mainSchedulerProvider, networkConnectorProvider, senderColorProvider, senderIdGetterProvider, newAnnotationSenderProvider, stateHandlerProvider, settingsUrlProvider);
  }

  public static AdvancedAnnotationsAPI provideInstance(CallComponent.Module module,
      Provider<Context> contextProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider) {
    // Resolves the providers left to right, context first and settingsUrl last, each exactly once
    // per call. If one throws, the later ones are not resolved and the module is never called.
    return proxyAdvancedAnnotationsApi(module, contextProvider.get(), mainSchedulerProvider.get(), networkConnectorProvider.get(), senderColorProvider.get(), senderIdGetterProvider.get(), newAnnotationSenderProvider.get(), stateHandlerProvider.get(), settingsUrlProvider.get());
  }

  public static AdvancedAnnotationsAPI proxyAdvancedAnnotationsApi(CallComponent.Module instance,
      Context context, Scheduler mainScheduler, NetworkConnector networkConnector,
      AdvancedAnnotationsAPI.InitialSenderColor senderColor,
      AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter,
      AdvancedAnnotationsAPI.MessageSender newAnnotationSender,
      AdvancedAnnotationsAPI.StateHandler stateHandler,
      AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrl) {
    // The module receives the resolved values directly. A null return from it raises a
    // NullPointerException with the given message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.advancedAnnotationsApi(context, mainScheduler, networkConnector, senderColor, senderIdGetter, newAnnotationSender, stateHandler, settingsUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
