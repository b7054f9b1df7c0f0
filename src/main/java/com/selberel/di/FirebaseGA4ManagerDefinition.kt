/*
 * Creates FirebaseGA4Manager from the Android context given to Koin at startup.
 */
package com.selberel.di

import com.selberel.managers.FirebaseGA4Manager

import kotlin.jvm.functions.Function2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseGA4ManagerDefinition : Function2<Scope, ParametersHolder, FirebaseGA4Manager> {
    /**
     * This uses androidContext() rather than get<Context>(), so Koin's Android context must be set
     * or the call throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseGA4Manager =
        FirebaseGA4Manager(scope.androidContext())
}
