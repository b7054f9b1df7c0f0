/*
 * Supplies a Koin definition that builds the splash view model from nine dependencies resolved
 * from the calling scope; it ignores the injected parameters.
 */
package com.selberel.di

import android.content.Context
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.MtpRepository
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.ui.welcome.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so the get calls must follow the constructor's parameter order, and
 * Koin throws at the first type with no definition.
 */
internal val splashViewModel: Scope.(ParametersHolder) -> SplashViewModel = {
    SplashViewModel(
        get<UserRepository>(),
        get<ContentfulRepository>(),
        get<SwrveManager>(),
        get<FeatureManager>(),
        get<MtpRepository>(),
        get<Context>(),
        get<AnalyticsManager>(),
        get<StorageManager>(),
        get<FirebaseGA4Manager>()
    )
}
