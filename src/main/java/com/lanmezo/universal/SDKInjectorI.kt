/*
 * Process-wide holder for the injector. create builds one implementation, stores it in the
 * companion and returns it, and injector reads the stored value afterwards.
 */
package com.lanmezo.universal

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.universal.model.Config

interface SDKInjectorI {
    companion object {
        fun create(sdkComponent: SDKComponent): SDKInjectorI {
            internalInjector = SDKInjectorImpl(sdkComponent)
            return internalInjector
        }

        private lateinit var internalInjector: SDKInjectorI

        /**
         * Reading this before create throws UninitializedPropertyAccessException because the
         * lateinit field is still unset. Calling create again replaces the stored injector.
         */
        val injector : SDKInjectorI
            get() = internalInjector
    }

    fun createCallComponent(senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter, senderColor: AdvancedAnnotationsAPI.InitialSenderColor, annotationSender: AdvancedAnnotationsAPI.MessageSender, stateHandler: AdvancedAnnotationsAPI.StateHandler, settingsUrl: String, sessionConfig: Config): CallComponent

    fun destroyCallComponent()

    fun getCallComponent(): CallComponent?
}
