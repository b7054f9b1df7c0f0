/*
 * Builds a SmileCheckInViewModel for Koin from questionnaire and treatment repositories plus
 * analytics and storage managers, all resolved in the scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.QuestionnaireSmileCheckInRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.smilecheckin.SmileCheckInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments resolve in constructor order; the ParametersHolder is ignored, so a missing
 * registration for any of these four types stops creation.
 */
internal val SmileCheckInViewModelDefinition: Scope.(ParametersHolder) -> SmileCheckInViewModel = {
    SmileCheckInViewModel(
        get<QuestionnaireSmileCheckInRepository>(),
        get<TreatmentRepository>(),
        get<AnalyticsManager>(),
        get<StorageManager>()
    )
}
