/*
 * A Koin definition lambda that builds an EmailInputViewModel from the scope's
 * ContentfulRepository and ignores any parameters passed at injection time.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.auth.emailinput.EmailInputViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmailInputViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    EmailInputViewModel(
      scope.get<ContentfulRepository>()
    )
  }
