/*
 * Selectable answer row pairing its shown text with the callback run on selection.
 */
package com.selberel.ui.smilecheckin.shared

data class RadioButtonOption(
    val id: Int,
    val text: String,
    val onSelected: () -> Unit
)
