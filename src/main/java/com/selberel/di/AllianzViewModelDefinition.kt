/*
 * Builds an AllianzViewModel for Koin using only a ContentfulRepository resolved from the scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.payments.allianz.AllianzViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters supplied at injection are ignored by this lambda.
 */
internal val AllianzViewModelDefinition: Scope.(ParametersHolder) -> AllianzViewModel = {
    AllianzViewModel(
        get<ContentfulRepository>()
    )
}
