/*
 * Assembles the AnnotationDrawer and passes six dependencies to the module's provideDrawer method:
 * the container ViewGroup, the settings interactor, the Out side of the parser, the Out side of
 * the event interpreter, the drawing mode selector and a Scheduler. Each dependency arrives
 * through its own Provider, stored at construction. get() hands the providers to provideInstance,
 * which resolves them and calls the static proxy. No result is kept, so every get() resolves all
 * six providers and calls the module again.
 */
package com.lanmezo.advancedannotations;

import android.view.ViewGroup;

import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawer;
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector;
import com.lanmezo.advancedannotations.domain.event.EventInterpreter;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser;
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideDrawer$advancedannotations_releaseFactory implements Factory<AnnotationDrawer> {
  private final AdvancedAnnotationsModule module;

  private final Provider<ViewGroup> viewGroupProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * Typed as the nested Out interface, so the drawer is given only that side of the parser and not
   * the full parser type.
   */
  private final Provider<AdvancedAnnotationsParser.Out> parserProvider;

  private final Provider<EventInterpreter.Out> eventInterpreterProvider;

  private final Provider<DrawingModeSelector> drawingModeSelectorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public AdvancedAnnotationsModule_ProvideDrawer$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module, Provider<ViewGroup> viewGroupProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvancedAnnotationsParser.Out> parserProvider,
      Provider<EventInterpreter.Out> eventInterpreterProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.viewGroupProvider = viewGroupProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.parserProvider = parserProvider;
    this.eventInterpreterProvider = eventInterpreterProvider;
    this.drawingModeSelectorProvider = drawingModeSelectorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public AnnotationDrawer get() {
    // Routes through the static path that is shared with callers bypassing the instance.
    return provideInstance(module, viewGroupProvider, settingsInteractorProvider, parserProvider, eventInterpreterProvider, drawingModeSelectorProvider, mainSchedulerProvider);
  }

  public static AnnotationDrawer provideInstance(AdvancedAnnotationsModule module,
      Provider<ViewGroup> viewGroupProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvancedAnnotationsParser.Out> parserProvider,
      Provider<EventInterpreter.Out> eventInterpreterProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // The providers are asked in argument order, from the view group to the scheduler; if one
    // throws, the rest are not asked and the module method is never called.
    return proxyProvideDrawer$advancedannotations_release(module, viewGroupProvider.get(), settingsInteractorProvider.get(), parserProvider.get(), eventInterpreterProvider.get(), drawingModeSelectorProvider.get(), mainSchedulerProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideDrawer$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module, Provider<ViewGroup> viewGroupProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvancedAnnotationsParser.Out> parserProvider,
      Provider<EventInterpreter.Out> eventInterpreterProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Only keeps the providers, so the factory can be created before any dependency is ready.
    return new AdvancedAnnotationsModule_ProvideDrawer$advancedannotations_releaseFactory(module, viewGroupProvider, settingsInteractorProvider, parserProvider, eventInterpreterProvider, drawingModeSelectorProvider, mainSchedulerProvider);
  }

  public static AnnotationDrawer proxyProvideDrawer$advancedannotations_release(
      AdvancedAnnotationsModule instance,
      ViewGroup viewGroup,
      SettingsInteractor settingsInteractor,
      AdvancedAnnotationsParser.Out advancedAnnotationsParserOut,
      EventInterpreter.Out eventInterpreterOut,
      DrawingModeSelector drawingModeSelector,
      Scheduler mainScheduler) {
    // The parser and the event interpreter arrive here as their Out sides; a null drawer from the
    // module raises NullPointerException with this message rather than reaching dependents.
    return Preconditions.checkNotNull(instance.provideDrawer$advancedannotations_release(viewGroup, settingsInteractor, advancedAnnotationsParserOut, eventInterpreterOut, drawingModeSelector, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
