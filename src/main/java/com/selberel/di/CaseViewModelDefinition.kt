/*
 * Supplies a Koin definition that builds the shared case view model from four dependencies
 * resolved from the calling scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.shared.viewmodels.CaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The get calls match the constructor's parameter order; reordering them breaks compilation only
 * when types differ.
 */
internal val caseViewModel: Scope.(ParametersHolder) -> CaseViewModel = {
    CaseViewModel(
        get<TreatmentRepository>(),
        get<ResourceManager>(),
        get<AnalyticsManager>(),
        get<StorageManager>()
    )
}
