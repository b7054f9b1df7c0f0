/*
 * Holds the state for a tutorial dialog: whether it shows, a stepper, text lines, a button label,
 * media and a dismiss callback.
 */
package com.selberel.smile_scanning.ui.needhelp

/**
 * Only onDismissClick lacks a default, so every constructor call must pass it; all properties are
 * var, so they can be changed in place.
 */
data class NeedHelpTutorialUiState(
    var showDialog: Boolean = false,
    var progressStepper: ProgressStepper? = ProgressStepper(0, 0),
    var title: NeedHelpUiText = NeedHelpUiText.Empty,
    var firstCheck: NeedHelpUiText = NeedHelpUiText.Empty,
    var secondCheck: NeedHelpUiText = NeedHelpUiText.Empty,
    var thirdCheck: NeedHelpUiText = NeedHelpUiText.Empty,
    var buttonLabel: NeedHelpUiText = NeedHelpUiText.Empty,
    var onDismissClick: () -> Unit,
    var video: String? = "test",
    var image: Int? = null,
)
