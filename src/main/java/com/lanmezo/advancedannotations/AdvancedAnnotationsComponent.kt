/*
 * Defines the Dagger graph that builds the API from AdvancedAnnotationsModule plus the
 * client-supplied values bound through the builder. Each setter binds one instance into the graph,
 * and build produces a component whose getApi returns the configured implementation.
 */
package com.lanmezo.advancedannotations

import android.content.Context

import com.lanmezo.libraries.network.NetworkConnector

import dagger.BindsInstance
import dagger.Component

import io.reactivex.rxjava3.core.Scheduler

/**
 * Bindings marked with this scope are shared within a single component instance, so building a
 * second component creates separate instances.
 */
@AdvancedAnnotationsScope
@Component(modules = [AdvancedAnnotationsModule::class])
interface AdvancedAnnotationsComponent {

    fun getApi(): AdvancedAnnotationsAPI

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun url(url: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl): Builder

        @BindsInstance
        fun messageSender(messageSender: AdvancedAnnotationsAPI.MessageSender): Builder

        @BindsInstance
        fun stateHandler(stateHandler: AdvancedAnnotationsAPI.StateHandler): Builder

        @BindsInstance
        fun networkConnector(networkConnector: NetworkConnector): Builder

        @BindsInstance
        fun mainScheduler(mainScheduler: Scheduler): Builder

        @BindsInstance
        fun initialSenderColor(color: AdvancedAnnotationsAPI.InitialSenderColor): Builder

        @BindsInstance
        fun senderIdGetter(senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter): Builder

        /**
         * Dagger's generated builder throws if any of the non-nullable instances above was not
         * supplied, so every setter must be called before this.
         */
        fun build(): AdvancedAnnotationsComponent
    }

}
