/*
 * Supplies Koin with a factory lambda for BlogPageProgressBarCardViewModel that ignores injection
 * parameters. It depends on a CustomSmilePlanViewModel taken from the same scope, next to content,
 * user, MTP and feature dependencies.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.managers.MTPManager
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar.BlogPageProgressBarCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The CustomSmilePlanViewModel comes from scope.get like every other argument, so the card
 * receives whatever instance that scope returns for the type.
 */
internal val BlogPageProgressBarCardViewModelDefinition = { scope: Scope, _: ParametersHolder ->
  BlogPageProgressBarCardViewModel(
    scope.get<CustomSmilePlanViewModel>(),
    scope.get<ContentfulRepository>(),
    scope.get<UserRepository>(),
    scope.get<MTPManager>(),
    scope.get<FeatureManager>()
  )
}
