/*
 * Builds a ConfirmTreatmentViewModel for Koin, pairing a ContentfulRepository with a
 * StorageManager taken from the calling scope.
 */
package com.selberel.di

import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.backontrack.confirmtreatmentdetails.ConfirmTreatmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder goes unused; both arguments come from scope lookups in constructor order.
 */
internal val ConfirmTreatmentViewModelDefinition: Scope.(ParametersHolder) -> ConfirmTreatmentViewModel = {
    ConfirmTreatmentViewModel(
        get<ContentfulRepository>(),
        get<StorageManager>()
    )
}
