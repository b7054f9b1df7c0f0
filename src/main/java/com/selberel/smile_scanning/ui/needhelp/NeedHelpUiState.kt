/*
 * Bundles two UI callbacks: a dismiss handler and a pose handler.
 */
package com.selberel.smile_scanning.ui.needhelp

data class NeedHelpUiState(
    val onDismissClick: () -> Unit,
    val onPose: () -> Unit,
)
