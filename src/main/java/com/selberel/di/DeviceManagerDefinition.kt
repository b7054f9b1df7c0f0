/*
 * Creates a DeviceManager from the Application instance in the Koin graph.
 */
package com.selberel.di

import android.app.Application

import com.selberel.commons.managers.DeviceManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceManagerDefinition : Function2<Scope, ParametersHolder, DeviceManager> {
    /**
     * This resolves Application, not Context, so an Application binding must exist or the lookup
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceManager =
        DeviceManager(scope.get<Application>())
}
