/*
 * A Koin definition that creates a StacklaPostsViewModel from two repositories resolved in the
 * scope, and ignores the ParametersHolder.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.stackla.StacklaRepository
import com.selberel.ui.welcome.smilemaker.waitingroom.stackla.StacklaPostsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so ContentfulRepository must stay first and StacklaRepository second
 * to match the constructor.
 */
internal val StacklaPostsViewModelDefinition: Scope.(ParametersHolder) -> StacklaPostsViewModel = {
    StacklaPostsViewModel(
        get<ContentfulRepository>(),
        get<StacklaRepository>()
    )
}
