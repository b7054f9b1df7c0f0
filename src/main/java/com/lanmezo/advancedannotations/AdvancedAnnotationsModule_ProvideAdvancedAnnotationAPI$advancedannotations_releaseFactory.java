/*
 * Builds the AdvancedAnnotationsAPI by gathering eight dependencies, from the container ViewGroup
 * to the state handler, and passing them to the module's provideAdvancedAnnotationAPI method. The
 * constructor, or create, stores the module and one Provider per dependency. get() forwards to
 * provideInstance, which calls each provider's get() and passes the results to the static proxy,
 * and the proxy calls the module and rejects null. Nothing is kept between calls, so each get()
 * resolves all eight providers and calls the module again; any sharing of instances must come from
 * the providers themselves.
 */
package com.lanmezo.advancedannotations;

import android.view.ViewGroup;

import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawer;
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector;
import com.lanmezo.advancedannotations.domain.event.EventInterpreter;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl;
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideAdvancedAnnotationAPI$advancedannotations_releaseFactory implements Factory<AdvancedAnnotationsAPI> {
  private final AdvancedAnnotationsModule module;

  private final Provider<ViewGroup> viewGroupProvider;

  private final Provider<SettingsInteractor> interactorProvider;

  private final Provider<DrawingModeSelector> drawingModeSelectorProvider;

  private final Provider<AnnotationDrawer> drawerProvider;

  private final Provider<EventInterpreter> eventInterpreterProvider;

  /**
   * This dependency is requested as the concrete AdvancedAnnotationsParserImpl rather than the
   * parser interface, so the graph needs a binding for that exact class.
   */
  private final Provider<AdvancedAnnotationsParserImpl> parserProvider;

  /**
   * The message sender and the state handler below are types nested in AdvancedAnnotationsAPI
   * itself, and they are passed to the module method unchanged.
   */
  private final Provider<AdvancedAnnotationsAPI.MessageSender> messageSenderProvider;

  private final Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider;

  public AdvancedAnnotationsModule_ProvideAdvancedAnnotationAPI$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<ViewGroup> viewGroupProvider,
      Provider<SettingsInteractor> interactorProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<AnnotationDrawer> drawerProvider,
      Provider<EventInterpreter> eventInterpreterProvider,
      Provider<AdvancedAnnotationsParserImpl> parserProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> messageSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider) {
    this.module = module;
    this.viewGroupProvider = viewGroupProvider;
    this.interactorProvider = interactorProvider;
    this.drawingModeSelectorProvider = drawingModeSelectorProvider;
    this.drawerProvider = drawerProvider;
    this.eventInterpreterProvider = eventInterpreterProvider;
    this.parserProvider = parserProvider;
    this.messageSenderProvider = messageSenderProvider;
    this.stateHandlerProvider = stateHandlerProvider;
  }

  @Override
  public AdvancedAnnotationsAPI get() {
    // Delegates to the static path, so get() and direct callers resolve the dependencies in the
    // same way.
    return provideInstance(module, viewGroupProvider, interactorProvider, drawingModeSelectorProvider, drawerProvider, eventInterpreterProvider, parserProvider, messageSenderProvider, stateHandlerProvider);
  }

  public static AdvancedAnnotationsAPI provideInstance(AdvancedAnnotationsModule module,
      Provider<ViewGroup> viewGroupProvider, Provider<SettingsInteractor> interactorProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<AnnotationDrawer> drawerProvider,
      Provider<EventInterpreter> eventInterpreterProvider,
      Provider<AdvancedAnnotationsParserImpl> parserProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> messageSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // view group first and state handler last; if one throws, the later ones are never asked and
    // no API is built.
    return proxyProvideAdvancedAnnotationAPI$advancedannotations_release(module, viewGroupProvider.get(), interactorProvider.get(), drawingModeSelectorProvider.get(), drawerProvider.get(), eventInterpreterProvider.get(), parserProvider.get(), messageSenderProvider.get(), stateHandlerProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideAdvancedAnnotationAPI$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<ViewGroup> viewGroupProvider,
      Provider<SettingsInteractor> interactorProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<AnnotationDrawer> drawerProvider,
      Provider<EventInterpreter> eventInterpreterProvider,
      Provider<AdvancedAnnotationsParserImpl> parserProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> messageSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider) {
    // This static entry point only stores the providers, and nothing is resolved until get() is
    // called, so the factory can be wired before its dependencies can produce values.
    return new AdvancedAnnotationsModule_ProvideAdvancedAnnotationAPI$advancedannotations_releaseFactory(module, viewGroupProvider, interactorProvider, drawingModeSelectorProvider, drawerProvider, eventInterpreterProvider, parserProvider, messageSenderProvider, stateHandlerProvider);
  }

  public static AdvancedAnnotationsAPI proxyProvideAdvancedAnnotationAPI$advancedannotations_release(
      AdvancedAnnotationsModule instance,
      ViewGroup viewGroup,
      SettingsInteractor interactor,
      DrawingModeSelector drawingModeSelector,
      AnnotationDrawer drawer,
      EventInterpreter eventInterpreter,
      AdvancedAnnotationsParserImpl advancedAnnotationsParserImpl,
      AdvancedAnnotationsAPI.MessageSender messageSender,
      AdvancedAnnotationsAPI.StateHandler stateHandler) {
    // Reached directly or through provideInstance; a null from the module method throws
    // NullPointerException with this message, so the injected API is never null.
    return Preconditions.checkNotNull(instance.provideAdvancedAnnotationAPI$advancedannotations_release(viewGroup, interactor, drawingModeSelector, drawer, eventInterpreter, advancedAnnotationsParserImpl, messageSender, stateHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
