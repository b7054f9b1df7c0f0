/*
 * Wires the settings interactor, parser, event interpreter, drawer and mode selector behind the
 * public API. Construction requests a settings load, then subscribes to the interactor's state,
 * which sets the ready flag and reports to the client's StateHandler. It also subscribes to the
 * parser's outgoing messages, which it forwards to the MessageSender. A pause flag gates only
 * incoming annotations and touches. clear detaches the touch listener, clears every collaborator
 * and then drops both subscriptions.
 */
package com.lanmezo.advancedannotations

import android.view.View
import android.view.ViewGroup

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI.AnnotationRequest
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI.InbandMessageAnnotation
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI.StandaloneMode
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI.Touch
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI.UpdateCapability
import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawer
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor.Start
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor.State.Failure
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor.State.Loading
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor.State.Ready

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Implementation of the library's API
 * @see AdvancedAnnotationsAPI
 */
internal class AdvancedAnnotationsAPIImpl(
    override val container: ViewGroup,
    private val interactor: SettingsInteractor,
    private val messageSender: AdvancedAnnotationsAPI.MessageSender,
    private val stateHandler: AdvancedAnnotationsAPI.StateHandler,
    private val drawingModeSelector: DrawingModeSelector,
    private val drawer: AnnotationDrawer,
    private val eventInterpreter: EventInterpreter,
    private val parser: AdvancedAnnotationsParserImpl
) : AdvancedAnnotationsAPI {

    /**
     * False until a Ready state arrives and set back to false on Failure, so it always reflects
     * the latest settings outcome.
     */
    override val ready get() = internalReady

    /**
     * Holds the two subscriptions made in init; clear disposes them so that no further state or
     * message callbacks reach the client.
     */
    private val disposables = CompositeDisposable()
    private var internalReady = false
    /**
     * Affects only processAnnotation and processTouch; mode selection and processDeleteAll keep
     * working while paused.
     */
    private var isPaused = false

    init {
        // Sends Start through the interactor's action stream, which is what requests the settings
        // load whose outcome arrives on the state stream below.
        interactor.actions.onNext(Start)

        disposables += interactor.state
            .subscribe {
                when (it) {
                    // Loading changes nothing, so a reload leaves ready at its previous value
                    // until Ready or Failure arrives.
                    Loading -> {
                    }
                    is Ready -> handleReadiness()
                    is Failure -> handleError(it.throwable)
                }
            }

        disposables += parser.messageCommands
            .subscribe {
                // Forwarded with no scheduler switch, so the sender is called on whatever thread
                // the parser emits from.
                messageSender.processMessage(it)
            }
    }

    override fun pauseAnnotations() {
        isPaused = true
    }

    override fun resumeAnnotations() {
        isPaused = false
    }

    /**
     * Notifies that the library is ready
     * when the settings are successfully loaded
     */
    private fun handleReadiness() {
        internalReady = true
        stateHandler.onReady()
    }

    /**
     * Notifies for an error on loading
     * the settings
     */
    private fun handleError(throwable: Throwable) {
        internalReady = false
        stateHandler.onError(throwable)
    }

    /**
     * Processes an incoming annotation message
     */
    override fun processAnnotation(annotation: InbandMessageAnnotation) {
        // While paused, incoming messages are dropped rather than queued, so resuming does not
        // replay anything missed.
        if (!isPaused) parser.parseMessage(annotation)
    }

    /**
     * Sets the capability as driven passing
     * a driving request
     */
    override fun selectDrivenMode(request: AnnotationRequest) {
        drawingModeSelector.selectDrivenMode(request)
    }

    /**
     * Selects the update capability
     * between standalone and driven
     */
    override fun selectUpdateCapability(capability: UpdateCapability) {
        drawingModeSelector.selectUpdateCapability(
            when (capability) {
                UpdateCapability.Driven -> DrawingModeSelector.UpdateCapability.Driven
                UpdateCapability.Standalone -> DrawingModeSelector.UpdateCapability.Standalone
            }
        )
    }

    /**
     * Selects the standalone mode
     * between pointer and draw & drop
     */
    override fun selectStandaloneMode(mode: StandaloneMode) {
        drawingModeSelector.selectStandaloneMode(
            when (mode) {
                StandaloneMode.Pointer -> DrawingModeSelector.StandaloneMode.Pointer
                StandaloneMode.DrawDrop -> DrawingModeSelector.StandaloneMode.DrawDrop
            }
        )
    }

    /**
     * Processes a touch event coming from an external view
     * and returns whether this touch event has been handled
     */
    override fun processTouch(touch: Touch, fromView: View): Boolean {
        // While paused this returns true, reporting the touch as handled so that it is neither
        // interpreted nor passed on.
        return if (!isPaused) eventInterpreter.processEvent(touch.motionEvent, fromView) else true
    }

    /**
     * Disposes the API and clears related resources
     */
    override fun clear() {
        // Detaches any touch listener on the container first. The subscriptions are disposed last,
        // so no further callbacks reach the client once clear returns.
        container.setOnTouchListener(null)
        interactor.clear()
        eventInterpreter.clear()
        drawer.clear()
        parser.clear()
        disposables.clear()
    }

    /**
     * Not gated by isPaused, so a delete-all is still processed while annotations are paused.
     */
    override fun processDeleteAll() = eventInterpreter.processDeleteAll()
}
