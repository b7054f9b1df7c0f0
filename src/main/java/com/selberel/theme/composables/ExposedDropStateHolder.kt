package com.selberel.theme.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import com.selberel.utils.providers.TextInfo

/**
 * State of an exposed drop-down with several items: whether the menu is open, the field's
 * measured size (the menu takes its width) and the chosen item, empty until one is picked.
 */
class ExposedDropStateHolder(val items: List<TextInfo>) {
    var enable by mutableStateOf(false)
        private set

    var size by mutableStateOf(Size.Zero)
        private set

    var value: TextInfo by mutableStateOf(TextInfo.EMPTY)
        private set

    @Composable
    fun getIcon(): ImageVector = if (enable) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore

    fun onEnable(newValue: Boolean) {
        enable = newValue
    }

    fun onSize(newSize: Size) {
        size = newSize
    }

    fun onSelectedIndex(index: Int) {
        value = items[index]
    }
}
