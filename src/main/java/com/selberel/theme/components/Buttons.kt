/*
 * Draws a Material button styled entirely by an SdcButtonTheme.ButtonTheme, either from a
 * ButtonUiState or from plain text with a theme and click handler. The state overload resolves its
 * text and hands off to the text overload, so all styling passes through one Button call. That
 * call copies every visual property from the theme and turns off minimum touch-target enforcement.
 * The preview builds a grid of base styles (filled, outline, link) wrapped by size functions and
 * then by colour or state functions, rendered in light and night mode.
 */
package com.selberel.theme.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Button
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices.PIXEL
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.utils.providers.getString

@Composable
fun AppButton(
    uiState: ButtonUiState,
    modifier: Modifier = Modifier
) {
    // The text in the state is resolved through the resource provider during composition, so the
    // label follows the current resources.
    val text = uiState.text.getString(getResourceProvider())
    // Theme and click handler come straight from the state; no defaults from the text overload
    // apply on this path.
    AppButton(text, modifier, uiState.theme, uiState.onClick)
}

/**
 * With only text given, this renders a filled button whose click does nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppButton(text: String, modifier: Modifier = Modifier, theme: SdcButtonTheme.ButtonTheme = SdcButtonTheme.filled, onClick: () -> Unit = {}) {
    // With enforcement off, Button stops growing its layout bounds to the minimum touch size.
    // Small and medium themes therefore keep their compact height; without this provider,
    // invisible space would surround them and change the spacing in stacks like the preview's.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // Whether the button is enabled is read only from the theme, since this function takes no
        // separate flag. The theme's backgroundColor value fills the whole colors slot, so it also
        // sets content and disabled colours.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(),
            enabled = theme.enabled,
            elevation = theme.elevation,
            shape = theme.shape,
            border = theme.border,
            colors = theme.backgroundColor,
            contentPadding = theme.contentPadding
        ) {
            // The label takes its style only from the theme, so a size or colour variant must
            // supply its own text style to change the label.
            Text(text, style = theme.textStyle)
        }
    }
}

/**
 * This preview and the next use the same device and differ only in uiMode, so every variant is
 * shown in both light and night mode.
 */
@Preview(
    device = PIXEL,
    showBackground = true
)
@Preview(
    device = PIXEL,
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun ButtonsPreview() {
    AppPreview {
        // A single shared label means button widths differ only by the theme's padding and text
        // style.
        val text = "Am I a candidate?"

        // Top alignment lines up the four column headings even if the columns end at different
        // heights.
        Row(
            modifier = Modifier.padding(SdcSpacing.spacing_20),
            horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_40),
            verticalAlignment = Alignment.Top
        ) {
            // Each column holds nine buttons: filled, outline and link at default size, then
            // wrapped by getMedium, then by getSmall. The order matches across columns, so a row
            // compares one base and size.
            Column(
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Primary", style = SdcTextStyle.title2)
                AppButton(text, theme = SdcButtonTheme.filled)
                AppButton(text, theme = SdcButtonTheme.outline)
                AppButton(text, theme = SdcButtonTheme.link)
                // getMedium takes a theme and returns another ButtonTheme, which lets the colour
                // and state wrappers below nest around it.
                AppButton(
                    text,
                    theme = SdcButtonTheme.getMedium(SdcButtonTheme.filled)
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getMedium(SdcButtonTheme.outline)
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getMedium(SdcButtonTheme.link)
                )
                // getSmall is used the same way as getMedium, giving the third size tier.
                AppButton(
                    text,
                    theme = SdcButtonTheme.getSmall(SdcButtonTheme.filled)
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getSmall(SdcButtonTheme.outline)
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getSmall(SdcButtonTheme.link)
                )
            }
            // getWhite is always applied outermost, after any size wrapper, so the size is chosen
            // before the colour override.
            Column(
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("White", style = SdcTextStyle.title2)
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.filled))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.outline))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.link))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.getMedium(SdcButtonTheme.filled)))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.getMedium(SdcButtonTheme.outline)))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.getMedium(SdcButtonTheme.link)))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.getSmall(SdcButtonTheme.filled)))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.getSmall(SdcButtonTheme.outline)))
                AppButton(text, theme = SdcButtonTheme.getWhite(SdcButtonTheme.getSmall(SdcButtonTheme.link)))
            }
            // The dark column nests the wrappers in the same order as the white column, with
            // getDark outermost.
            Column(
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Dark", style = SdcTextStyle.title2)
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.filled))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.outline))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.link))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.getMedium(SdcButtonTheme.filled)))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.getMedium(SdcButtonTheme.outline)))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.getMedium(SdcButtonTheme.link)))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.getSmall(SdcButtonTheme.filled)))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.getSmall(SdcButtonTheme.outline)))
                AppButton(text, theme = SdcButtonTheme.getDark(SdcButtonTheme.getSmall(SdcButtonTheme.link)))
            }
            // These buttons can only appear disabled through theme.enabled, because AppButton has
            // no other enabled input.
            Column(
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Disabled", style = SdcTextStyle.title2)
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.filled)
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.outline)
                )
                AppButton(
                    text, theme = SdcButtonTheme.getDisabled(SdcButtonTheme.link)
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.getMedium(SdcButtonTheme.filled))
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.getMedium(SdcButtonTheme.outline))
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.getMedium(SdcButtonTheme.link))
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.getSmall(SdcButtonTheme.filled))
                )
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.getSmall(SdcButtonTheme.outline))
                )
                // The last cell nests all three layers: a link base, sized by getSmall, then
                // wrapped by getDisabled.
                AppButton(
                    text,
                    theme = SdcButtonTheme.getDisabled(SdcButtonTheme.getSmall(SdcButtonTheme.link))
                )
            }
        }
    }
}
