/*
 * Holds at most one CallComponent at a time. It builds the component from the SDK component with
 * the call's annotation callbacks and config, and drops it on destroy.
 */
package com.lanmezo.universal

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.universal.model.Config

class SDKInjectorImpl(private val sdkComponent: SDKComponent) : SDKInjectorI {

    override fun createCallComponent(
        senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
        senderColor: AdvancedAnnotationsAPI.InitialSenderColor,
        annotationSender: AdvancedAnnotationsAPI.MessageSender,
        stateHandler: AdvancedAnnotationsAPI.StateHandler,
        settingsUrl: String,
        sessionConfig: Config): CallComponent {

        // An existing component is returned unchanged, so the arguments of a repeated call are
        // ignored until destroyCallComponent runs.
        var result = callComponent
        result?.let {
            return@createCallComponent it
        }

        // The raw URL string is wrapped in AdvancedAnnotationsSettingsUrl to match the builder's
        // typed binding.
        result = sdkComponent
            .plus()
            .senderIdGetter(senderIdGetter)
            .initialSenderColor(senderColor)
            .newAnnotationSender(annotationSender)
            .stateHandler(stateHandler)
            .settingsUrl(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl(settingsUrl))
            .sessionConfig(sessionConfig)
            .build()

            callComponent = result

        return result
    }

    override fun destroyCallComponent() {
        val component = callComponent
        // Clears the annotations API before dropping the reference. Afterwards getCallComponent
        // returns null, and the next create builds a new graph.
        component?.getAdvancedAnnotationsAPI()?.clear()
        callComponent = null
    }

    private var callComponent: CallComponent? = null

    override fun getCallComponent(): CallComponent? = callComponent
}
