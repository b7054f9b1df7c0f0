/*
 * Root SDK-scoped Dagger component built from SDKModule. It exposes the shared schedulers, context
 * and network connector. plus() opens a per-call subcomponent builder that inherits these
 * bindings.
 */
package com.lanmezo.universal

import android.content.Context
import com.lanmezo.libraries.network.NetworkConnector
import dagger.Component
import io.reactivex.rxjava3.core.Scheduler

@[SDKScope Component(modules = [SDKModule::class])]
interface SDKComponent {

    @MainScheduler
    fun getMainScheduler(): Scheduler

    @IOScheduler
    fun getIoScheduler(): Scheduler

    fun plus(): CallComponent.Builder

    @ApplicationContext
    fun getApplicationContext(): Context

    fun getNetworkConnector(): NetworkConnector

}
