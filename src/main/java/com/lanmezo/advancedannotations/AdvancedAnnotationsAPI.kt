/*
 * Declares the client-facing contract of the annotation library, along with the small value types
 * and callbacks that cross it. The client feeds in touch events and incoming inband messages, and
 * chooses between driven and standalone updating. The library reports back in two ways: readiness
 * or failure through StateHandler, and outbound annotation messages through MessageSender. Drawing
 * can be paused and resumed without tearing anything down, and clear ends the instance's use by
 * releasing its listeners and resources.
 */
package com.lanmezo.advancedannotations

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * The library's API, which should be used to
 * manipulate the library
 */
interface AdvancedAnnotationsAPI {

    /**
     * Used to notify the client of readiness or failure
     */
    interface StateHandler {

        /**
         * Notifies that the library is ready
         */
        fun onReady()

        /**
         * Notifies of an error
         */
        fun onError(throwable: Throwable)

    }

    /**
     * Allows to select one of the two update capabilities available
     * @see UpdateCapability
     */
    fun selectUpdateCapability(capability: UpdateCapability)

    /**
     * Selects the driven mode described by the given request
     * @see AnnotationRequest
     */
    fun selectDrivenMode(request: AnnotationRequest)

    /**
     * Allows to select one of the two standalone modes available
     * @see StandaloneMode
     */
    fun selectStandaloneMode(mode: StandaloneMode)

    /**
     * Provides the settings' URL from
     * which to request the remote settings
     */
    data class AdvancedAnnotationsSettingsUrl(val url: String)

    /**
     * Used for sending message through the network
     */
    interface MessageSender {
        // The implementation calls this once for each message the parser emits, so the client is
        // responsible for delivering it to the remote collaborators.
        fun processMessage(messageAnnotation: InbandMessageAnnotation)
    }

    /**
     * Provides the message to be sent through network
     */
    data class InbandMessageAnnotation(val message: String)

    /**
     * Gets the view to attach on top of
     * the view from which to capture touch events
     */
    val container: ViewGroup

    /**
     * Indicates that the view is ready and pointers can be drawn
     */
    val ready: Boolean

    /**
     * Pauses the annotations drawing
     */
    fun pauseAnnotations()

    /**
     * Resumes the annotations drawing
     */
    fun resumeAnnotations()

    /**
     * Represents a touch event that
     * needs to be processed by the library
     */
    data class Touch(val motionEvent: MotionEvent)

    /**
     * Processes an incoming annotation message
     */
    fun processAnnotation(annotation: InbandMessageAnnotation)

    /**
     * Processes a touch event coming from a view
     */
    fun processTouch(touch: Touch, fromView: View): Boolean

    /**
     * Initialize the view associated to a sender with its color
     */
    data class InitialSenderColor(val value: String)

    /**
     * Gives the repositories access to the current
     * senderId, for the annotation modification features
     */
    interface SenderIdGetter {
        /**
         * Returns the current sender id as a plain Int, read on demand rather than fixed at
         * construction, so the value may change between calls.
         */
        fun get(): Int
    }

    /**
     * Deletes all the annotations from
     * the view and the remote collaborators views
     */
    fun processDeleteAll()

    /**
     * Represents an Advanced Request Annotation
     */
    data class AnnotationRequest(val jsonValue: String)

    /**
     * Represents an update capability
     * (driven or standalone)
     */
    enum class UpdateCapability {
        // The implementation maps each value one-to-one onto the selector's own UpdateCapability
        // enum, so a new value here also needs a branch in that mapping.
        Driven, Standalone
    }

    /**
     * Represents a standalone mode (pointer or drawer)
     */
    enum class StandaloneMode {
        /**
         * Mapped one-to-one onto the selector's StandaloneMode in the implementation; the
         * exhaustive when there stops compiling until any new value is mapped.
         */
        Pointer, DrawDrop
    }

    /**
     * Removes the listeners from the view
     * as well as all resources
     */
    fun clear()

}
