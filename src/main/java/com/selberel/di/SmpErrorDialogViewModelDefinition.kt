/*
 * A Koin definition that builds a SmpErrorDialogViewModel with no dependencies and ignores both
 * the scope and the injection parameters.
 */
package com.selberel.di

import com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SmpErrorDialogViewModelDefinition =
  { _: Scope, _: ParametersHolder ->
    SmpErrorDialogViewModel()
  }
