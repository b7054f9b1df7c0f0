/*
 * A Koin definition lambda that builds an EmailSentViewModel from the scope's ContentfulRepository
 * and ignores any parameters passed at injection time.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.auth.emailsent.EmailSentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmailSentViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    EmailSentViewModel(
      scope.get<ContentfulRepository>()
    )
  }
