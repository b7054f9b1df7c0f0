/*
 * Creates TreatmentPlanViewModel for Koin and passes its constructor the ContentfulRepository
 * resolved from whichever scope invokes the factory; no other dependency is supplied.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TreatmentPlanViewModelFactory : Function2<Scope, ParametersHolder, TreatmentPlanViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TreatmentPlanViewModel =
        TreatmentPlanViewModel(
            scope.get<ContentfulRepository>(),
        )
}
