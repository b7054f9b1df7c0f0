/*
 * Wires the advanced annotations feature for Dagger. One code-built ConstraintLayout container is
 * shared by the drawer, the event interpreter and the public API. Settings flow from the Retrofit
 * endpoint through the repository and the settings interactor. A single parser implementation and
 * a single event interpreter implementation are each exposed under several interface types. Every
 * binding carries @AdvancedAnnotationsScope, so within one component of that scope each object is
 * built once and all of its consumers share it.
 */
package com.lanmezo.advancedannotations

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanmezo.advancedannotations.data.API
import com.lanmezo.advancedannotations.data.AdvancedAnnotationsRepositoryImpl
import com.lanmezo.advancedannotations.domain.AdvancedAnnotationsRepository
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawer
import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawerImpl
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelectorImpl
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractorImpl
import com.lanmezo.libraries.network.NetworkConnector

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.core.Scheduler

@Module
class AdvancedAnnotationsModule {

    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideContainer\$advancedannotations_release")
    internal fun provideContainer(context: Context): ViewGroup {
        // The container is created in code, not inflated. Turning off clipChildren and
        // clipToPadding lets child views draw outside their own bounds and into the padding area.
        return ConstraintLayout(context).apply {
            // A generated id gives the code-built container an identity that views and layout
            // constraints can refer to, since it has no id from XML.
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * The settings endpoint interface is obtained from the injected connector once per scope and
     * reused by the repository.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideAPI\$advancedannotations_release")
    internal fun provideAPI(networkConnector: NetworkConnector): API = networkConnector.create(API::class.java)

    /**
     * The settings URL comes from a binding supplied outside this module.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideRepository\$advancedannotations_release")
    internal fun provideRepository(
        api: API,
        url: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl
    ): AdvancedAnnotationsRepository = AdvancedAnnotationsRepositoryImpl(api, url)

    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideSettingsInteractor\$advancedannotations_release")
    internal fun provideSettingsInteractor(
        repository: AdvancedAnnotationsRepository
    ): SettingsInteractor = SettingsInteractorImpl(repository)

    /**
     * The constructor takes messageSender and stateHandler before drawingModeSelector, which
     * differs from this method's parameter order. Keep that order if arguments are added. The
     * parser is passed as its implementation type, not through an interface.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideAdvancedAnnotationAPI\$advancedannotations_release")
    internal fun provideAdvancedAnnotationAPI(
        viewGroup: ViewGroup,
        interactor: SettingsInteractor,
        drawingModeSelector: DrawingModeSelector,
        drawer: AnnotationDrawer,
        eventInterpreter: EventInterpreter,
        parser: AdvancedAnnotationsParserImpl,
        messageSender: AdvancedAnnotationsAPI.MessageSender,
        stateHandler: AdvancedAnnotationsAPI.StateHandler,
    ): AdvancedAnnotationsAPI = AdvancedAnnotationsAPIImpl(
        viewGroup,
        interactor,
        messageSender,
        stateHandler,
        drawingModeSelector,
        drawer,
        eventInterpreter,
        parser
    )

    /**
     * The host-provided initial sender color value is wrapped in AnnotationColor and becomes the
     * selector's starting color.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideDrawingModeSelector\$advancedannotations_release")
    internal fun provideDrawingModeSelector(color: AdvancedAnnotationsAPI.InitialSenderColor): DrawingModeSelector =
        DrawingModeSelectorImpl(AnnotationColor(color.value))

    /**
     * The drawer receives only the Out sides of the parser and the interpreter, and draws into the
     * same container on the injected main scheduler.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideDrawer\$advancedannotations_release")
    internal fun provideDrawer(
        viewGroup: ViewGroup,
        settingsInteractor: SettingsInteractor,
        parser: AdvancedAnnotationsParser.Out,
        eventInterpreter: EventInterpreter.Out,
        drawingModeSelector: DrawingModeSelector,
        mainScheduler: Scheduler,
    ): AnnotationDrawer = AnnotationDrawerImpl(
        viewGroup,
        settingsInteractor,
        parser,
        eventInterpreter,
        drawingModeSelector,
        mainScheduler
    )

    /**
     * This binding, In and Out all return the same scoped AdvancedAnnotationsParserImpl instance,
     * so data fed through one interface reaches consumers of the other.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideParser\$advancedannotations_release")
    internal fun provideParser(
        parser: AdvancedAnnotationsParserImpl
    ): AdvancedAnnotationsParser = parser

    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideParserIn\$advancedannotations_release")
    internal fun provideParserIn(parser: AdvancedAnnotationsParserImpl): AdvancedAnnotationsParser.In = parser

    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideParserOut\$advancedannotations_release")
    internal fun provideParserOut(parser: AdvancedAnnotationsParserImpl): AdvancedAnnotationsParser.Out = parser

    /**
     * The parser depends on the interpreter's Out side and a sender id getter, so the interpreter
     * is built first. This avoids a dependency cycle.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideParserImpl\$advancedannotations_release")
    internal fun provideParserImpl(
        eventInterpreter: EventInterpreter.Out,
        senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
    ): AdvancedAnnotationsParserImpl = AdvancedAnnotationsParserImpl(
        eventInterpreter,
        senderIdGetter
    )

    /**
     * The constructor takes the scheduler second, unlike this method's parameter order.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideEventInterpreterImpl\$advancedannotations_release")
    internal fun provideEventInterpreterImpl(
        viewGroup: ViewGroup,
        drawingModeSelector: DrawingModeSelector,
        settingsInteractor: SettingsInteractor,
        mainScheduler: Scheduler,
    ): EventInterpreterImpl = EventInterpreterImpl(viewGroup, mainScheduler, drawingModeSelector, settingsInteractor)

    /**
     * Both interpreter bindings return the same scoped instance, so its input and output sides
     * share state.
     */
    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideEventInterpreter\$advancedannotations_release")
    internal fun provideEventInterpreter(interpreter: EventInterpreterImpl): EventInterpreter = interpreter

    @AdvancedAnnotationsScope
    @Provides
    @JvmName("provideEventInterpreterOut\$advancedannotations_release")
    internal fun provideEventInterpreterOut(interpreter: EventInterpreterImpl): EventInterpreter.Out = interpreter

}
