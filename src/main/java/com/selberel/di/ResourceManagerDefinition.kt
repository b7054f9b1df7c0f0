/*
 * Creates a ResourceManager from the Android context registered with Koin at startup.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ResourceManager

import kotlin.jvm.functions.Function2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourceManagerDefinition : Function2<Scope, ParametersHolder, ResourceManager> {
    /**
     * androidContext() throws if Koin was started without an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResourceManager =
        ResourceManager(scope.androidContext())
}
