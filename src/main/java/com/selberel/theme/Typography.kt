/*
 * Maps Material's Typography slots onto SmileTextStyle styles, so components reading
 * MaterialTheme.typography get the app's text; body2 takes bodyLarge and button takes label.
 */
package com.selberel.theme

import androidx.compose.material.Typography

@Deprecated("Use SmileTextStyle.XXXX instead")
val Typography = Typography(
    h1 = SmileTextStyle.heading1,
    h2 = SmileTextStyle.heading2,
    h3 = SmileTextStyle.heading3,
    h4 = SmileTextStyle.heading4,
    h5 = SmileTextStyle.heading5,
    h6 = SmileTextStyle.heading6,
    body1 = SmileTextStyle.body,
    body2 = SmileTextStyle.bodyLarge,
    button = SmileTextStyle.label,
    caption = SmileTextStyle.caption,
)
