/*
 * Builds a StorageManager on the Android Application held by Koin; androidApplication() throws if
 * Koin was started without an Android context.
 */
package com.selberel.di

import com.selberel.data.managers.StorageManager

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object StorageManagerDefinition : Function2<Scope, ParametersHolder, StorageManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): StorageManager = StorageManager(scope.androidApplication())
}
