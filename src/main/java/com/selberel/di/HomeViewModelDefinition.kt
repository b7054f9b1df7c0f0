/*
 * Supplies a Koin definition that builds the home view model from five dependencies resolved out
 * of the calling scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The get calls follow the constructor's parameter order, so adding or reordering a constructor
 * parameter needs the same change here; Koin throws on any unresolvable type.
 */
internal val homeViewModel: Scope.(ParametersHolder) -> HomeViewModel = {
    HomeViewModel(
        get<ContentfulRepository>(),
        get<SwrveManager>(),
        get<AnalyticsManager>(),
        get<StorageManager>(),
        get<UserRepository>()
    )
}
