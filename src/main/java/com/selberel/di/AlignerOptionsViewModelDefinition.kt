/*
 * Builds an AlignerOptionsViewModel by resolving five dependencies from the Koin scope, and
 * ignores the call-site parameters.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.AlignerOptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get<T>() looks up the binding for that exact type and throws if none is registered, so all
 * five must be declared before this runs. Argument order follows the constructor's parameters.
 */
internal val AlignerOptionsViewModelDefinition: Scope.(ParametersHolder) -> AlignerOptionsViewModel = {
    AlignerOptionsViewModel(
        get<ContentfulRepository>(),
        get<StorageManager>(),
        get<EmailTokenRepository>(),
        get<AnalyticsManager>(),
        get<FirebaseGA4Manager>(),
    )
}
