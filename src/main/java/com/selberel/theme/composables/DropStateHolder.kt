/*
 * Holds Compose state for one dropdown entry. It tracks whether the entry is expanded, which picks
 * the arrow icon, and the value shown, which becomes the entry's text once selected.
 */
package com.selberel.theme.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector

class DropStateHolder(item : String) {
    var enable by mutableStateOf(false)

    val textItem by lazy {
        item
    }

    /**
     * Starts empty and changes only through onSelectedIndex, which copies textItem into it.
     */
    var value by mutableStateOf("")

    val icon: ImageVector
        @Composable get() =
            if (enable) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore

    fun onEnable(newValue: Boolean) {
        enable = newValue
    }

    fun onSelectedIndex() {
        value = textItem
    }

}
