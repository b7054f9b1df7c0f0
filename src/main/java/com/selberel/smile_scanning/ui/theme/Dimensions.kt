/*
 * Spacing shared by the scanner's components.
 */
package com.selberel.smile_scanning.ui.theme

import androidx.compose.ui.unit.dp

/** Space between a component's main parts, such as a tooltip and the row it points at. */
val COMPONENT_MAIN_PADDING = 16.dp
