/*
 * Supplies a Koin definition that builds the FAQ view model from one repository resolved from the
 * scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.support.faq.FaqViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed by the caller are ignored here.
 */
internal val faqViewModel: Scope.(ParametersHolder) -> FaqViewModel = {
    FaqViewModel(
        get<ContentfulRepository>()
    )
}
