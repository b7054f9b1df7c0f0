/*
 * Builds a ProfileViewModelOld for Koin by resolving user data, content, analytics and storage
 * dependencies from the current scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.profile.main.old.ProfileViewModelOld
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookups run in constructor order: UserRepository first, StorageManager last; the
 * ParametersHolder is ignored, so all four need existing registrations.
 */
internal val ProfileViewModelOldDefinition: Scope.(ParametersHolder) -> ProfileViewModelOld = {
    ProfileViewModelOld(
        get<UserRepository>(),
        get<ContentfulRepository>(),
        get<AnalyticsManager>(),
        get<StorageManager>()
    )
}
