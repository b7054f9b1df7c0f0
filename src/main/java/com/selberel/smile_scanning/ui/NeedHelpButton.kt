/*
 * Draws a column that can show a fading tooltip above a row holding a white shadowed label and a
 * round 48 dp button. The caller owns both the tooltip state, through isTooltipVisible, and the
 * click action, through onClick, so the composable keeps no state of its own. The column is
 * arranged from the bottom and aligned to the end. Showing the tooltip therefore grows the layout
 * upward while the label and button row stay where they are.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import com.selberel.smile_scanning.ui.theme.COMPONENT_MAIN_PADDING

/**
 * A simple composable showing a "need help" label with a round button. Upon its click, it emits the provided
 * [onClick] callback. The provided [isTooltipVisible] simply helps to display a tooltip above the button.
 *
 * @param onClick callback to be emitted after clicking on the button.
 * @param modifier an optional modifier.
 * @param isTooltipVisible specifies whether the tooltip should be displayed. Default value is [false].
 */
@Composable
internal fun NeedHelpButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isTooltipVisible: Boolean = false
) {
    //whole layout of button + tooltip text
    Column(
        modifier = modifier.wrapContentSize(),
        // whole layout is arranged from the bottom:
        // the tooltip text is placed above the button, so showing the tooltip does not move the button
        verticalArrangement = Arrangement.Bottom,
        // fit whole layout to the end (base on parent)
        horizontalAlignment = Alignment.End
    ) {
        //it helps to display the tooltip with some animation.
        AnimatedVisibility(
            visible = isTooltipVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The tooltip fills the column's width, and its bottom padding keeps it clear of the
            // row below. It is composed only while isTooltipVisible is true, and
            // AnimatedVisibility fades it in and out instead of letting it appear or vanish at
            // once.
            PrimaryActionTooltip(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = COMPONENT_MAIN_PADDING),
                backgroundColor = SmileColors.Orange,
                text = stringResource(com.selberel.R.string.tap_for_help),
                textColor = Color.White //it should stays always white
            )
        }
        // label and button row with padding on all sides
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            /**
             * The label style is based on heading 5:
             * - Font Size: 24
             * - Color: #FFFFFF
             * - Black shadow with blur radius 8
             */
            val style = SmileMakerStyle.Heading5.run {
                // Calling copy keeps every other Heading5 attribute, such as its font family, and
                // overrides only color, size and shadow. Offset.Zero centres the shadow under the
                // glyphs, so the 8 px blur spreads evenly around them as a halo rather than
                // falling to one side.
                copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    shadow = Shadow(
                        color = Color.Black,
                        offset = Offset.Zero,
                        blurRadius = 8f
                    )
                )
            }

            // The explicit color argument takes precedence over the style's color. Both are white
            // here, so the label looks the same either way. The transparent background draws
            // nothing, and the 4 dp padding adds space around the text.
            Text(
                text = stringResource(id = R.string.need_help_button),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(4.dp),
                color = Color.White, //it should stays always white
                style = style
            )

            // The click goes straight to the caller's onClick with no extra handling. A fixed 48
            // dp square with CircleShape renders as a circle, and its background is the theme's
            // White75Alpha color rather than the default button color.
            Button(
                onClick = onClick,
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = SmileColors.White75Alpha
                )
            ) {
                // The 24 dp icon sits inside the 48 dp button, and the tint recolours the drawable
                // to the same orange as the tooltip. The test tag reuses the content description
                // string, so UI tests can find the icon by either.
                Image(
                    contentDescription = stringResource(id = com.selberel.R.string.contentDescription_need_help_button),
                    painter = painterResource(id = com.selberel.R.drawable.smds_iconography_caution_medium),
                    colorFilter = ColorFilter.tint(SmileColors.Orange),
                    modifier = Modifier.size(24.dp, 24.dp).testTag(stringResource(id = com.selberel.R.string.contentDescription_need_help_button))
                )
            }
        }
    }
}
