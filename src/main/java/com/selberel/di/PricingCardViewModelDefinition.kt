/*
 * Gives Koin a lambda that builds a PricingCardViewModel from the ContentfulRepository bound in
 * the current scope, ignoring any passed parameters.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.smilemaker.pricingCard.PricingCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PricingCardViewModelDefinition: Scope.(ParametersHolder) -> PricingCardViewModel = {
    PricingCardViewModel(
        get<ContentfulRepository>(),
    )
}
