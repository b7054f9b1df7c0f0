/*
 * Builds a FullPayViewModel from the ContentfulRepository resolved in the Koin scope. The
 * ParametersHolder argument is accepted but not read.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.payments.fullpay.FullPayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FullPayViewModelDefinition: Scope.(ParametersHolder) -> FullPayViewModel = {
    FullPayViewModel(get<ContentfulRepository>())
}
