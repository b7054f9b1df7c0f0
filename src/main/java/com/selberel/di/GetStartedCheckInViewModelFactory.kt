/*
 * Creates the check-in get-started view model for Koin, resolving the ContentfulRepository it
 * depends on from the scope that asks for it at creation time.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.checkin.getstarted.GetStartedCheckInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStartedCheckInViewModelFactory :
    Function2<Scope, ParametersHolder, GetStartedCheckInViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetStartedCheckInViewModel =
        GetStartedCheckInViewModel(
            scope.get<ContentfulRepository>(),
        )
}
