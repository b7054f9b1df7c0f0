/*
 * Gathers the theme's token objects behind one entry point, so callers write Sdc.colors,
 * Sdc.spacing and so on.
 */
package com.selberel.theme.foundation

object Sdc {
    val colors = SdcColors
    val spacing = SdcSpacing
    val borderRadius = SdcBorderRadius
    val shadows = SdcBorderRadius
    val textStyle = SdcTextStyle
    val buttonStyle = SdcTextStyle
}
