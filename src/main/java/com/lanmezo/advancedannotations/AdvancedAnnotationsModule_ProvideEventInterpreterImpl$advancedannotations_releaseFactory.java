/*
 * Builds an EventInterpreterImpl from four dependencies (a ViewGroup, a DrawingModeSelector, a
 * SettingsInteractor and a Scheduler), each drawn from its own provider and handed to the module's
 * provideEventInterpreterImpl$advancedannotations_release method. EventInterpreterImpl is the type
 * the EventInterpreter and EventInterpreter.Out factories in this package consume, and
 * SettingsInteractor is what the settings factory produces from the repository. The path is get()
 * to provideInstance to the proxy method.
 */
package com.lanmezo.advancedannotations;

import android.view.ViewGroup;

import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector;
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl;
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideEventInterpreterImpl$advancedannotations_releaseFactory implements Factory<EventInterpreterImpl> {
  private final AdvancedAnnotationsModule module;

  private final Provider<ViewGroup> viewGroupProvider;

  private final Provider<DrawingModeSelector> drawingModeSelectorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * The field holds a plain RxJava Scheduler, so whatever binding fills this provider decides
   * which thread the interpreter is given.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public AdvancedAnnotationsModule_ProvideEventInterpreterImpl$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module, Provider<ViewGroup> viewGroupProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.viewGroupProvider = viewGroupProvider;
    this.drawingModeSelectorProvider = drawingModeSelectorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public EventInterpreterImpl get() {
    // Each call resolves all four providers afresh and runs the module method again, so no
    // instance is kept by this factory.
    return provideInstance(module, viewGroupProvider, drawingModeSelectorProvider, settingsInteractorProvider, mainSchedulerProvider);
  }

  public static EventInterpreterImpl provideInstance(AdvancedAnnotationsModule module,
      Provider<ViewGroup> viewGroupProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order ViewGroup,
    // DrawingModeSelector, SettingsInteractor, Scheduler. If one of them throws, the later
    // providers are never asked and the module method does not run.
    return proxyProvideEventInterpreterImpl$advancedannotations_release(module, viewGroupProvider.get(), drawingModeSelectorProvider.get(), settingsInteractorProvider.get(), mainSchedulerProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideEventInterpreterImpl$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module, Provider<ViewGroup> viewGroupProvider,
      Provider<DrawingModeSelector> drawingModeSelectorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Only stores the module and the four providers; nothing is resolved until get().
    return new AdvancedAnnotationsModule_ProvideEventInterpreterImpl$advancedannotations_releaseFactory(module, viewGroupProvider, drawingModeSelectorProvider, settingsInteractorProvider, mainSchedulerProvider);
  }

  public static EventInterpreterImpl proxyProvideEventInterpreterImpl$advancedannotations_release(
      AdvancedAnnotationsModule instance, ViewGroup viewGroup,
      DrawingModeSelector drawingModeSelector, SettingsInteractor settingsInteractor,
      Scheduler mainScheduler) {
    // A null result from the module method is turned into a NullPointerException with this message
    // here, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideEventInterpreterImpl$advancedannotations_release(viewGroup, drawingModeSelector, settingsInteractor, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
