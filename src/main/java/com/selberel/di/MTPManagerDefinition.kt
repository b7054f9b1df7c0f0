/*
 * Assembles MTPManager from the Context, the MtpRepository binding, and the storage, device and
 * two analytics managers. All of them are resolved from the Koin scope.
 */
package com.selberel.di

import android.content.Context

import com.selberel.commons.managers.DeviceManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.MtpRepository
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.managers.MTPManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MTPManagerDefinition : Function2<Scope, ParametersHolder, MTPManager> {
    /**
     * Resolving MtpRepository pulls in its own dependency chain, so every type that definition
     * needs must be registered too. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        MTPManager(
            scope.get<Context>(),
            scope.get<MtpRepository>(),
            scope.get<StorageManager>(),
            scope.get<DeviceManager>(),
            scope.get<AnalyticsManager>(),
            scope.get<FirebaseGA4Manager>()
        )
}
