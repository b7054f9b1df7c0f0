/*
 * These composables build the app's toolbars in layers. TransparentToolbar is the base: a
 * full-width bar that places back and close icon buttons only when their callbacks are given.
 * WhiteToolbar, TitleToolbar and SmileToolbar reuse it and add a white background, a centred title
 * or logo, and a one-line divider. SmileSettingsToolbar lays out its own buttons instead, and its
 * settings button always starts ProfileActivity. The preview shows the variants stacked in a
 * Column.
 */
package com.selberel.theme.composables

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selberel.R
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.mock.compose.ComposePreviewNavGraph
import com.selberel.ui.profile.main.ProfileActivity
import com.selberel.utils.getActivity
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter

/**
 * A toolbar that accepts actions for back and close. Useful when only the navigation functionality of the toolbar is
 * desired
 */
@Composable
fun TransparentToolbar(modifier: Modifier = Modifier, onBack: (() -> Unit)? = null, onClose: (() -> Unit)? = null) {
    // The bar is always full width and spacing_50 tall, even with no buttons, so screens keep the
    // same top spacing whichever callbacks they pass.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(SdcSpacing.spacing_50),
        contentAlignment = Alignment.Center) {
        // A null onBack leaves out the back button entirely; a non-null one pins it to the start
        // edge, and onClose likewise pins close to the end edge.
        onBack?.let {
            SmileIconButton(R.drawable.ic_feather_back.toImageInfo(), Modifier.align(Alignment.CenterStart)) { it() }
        }
        onClose?.let {
            SmileIconButton(R.drawable.ic_feather_close.toImageInfo(), Modifier.align(Alignment.CenterEnd)) { it() }
        }
    }
}

/**
 * See [TransparentToolbar]
 */
@Composable
fun WhiteToolbar(modifier: Modifier = Modifier, onBack: (() -> Unit)? = null, onClose: (() -> Unit)? = null) {
    // The white background is put on the caller's modifier ahead of the size modifiers that
    // TransparentToolbar adds, so it fills the whole bar.
    TransparentToolbar(modifier.background(SdcColors.white), onBack, onClose)
}

/**
 * Creates a toolbar which acts as a title with optional back and close buttons,
 * on a white background with a divider below it.
 */
@Composable
fun TitleToolbar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    // Both children of this Box are stacked and aligned to the bottom, so the divider is drawn
    // over the bottom edge of the white bar and adds no height.
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(SdcColors.white),
            contentAlignment = Alignment.Center,
        ) {
            // This call gives the inner Box its height and buttons, and the title is centred on
            // top of it by the Center alignment.
            TransparentToolbar(onBack = onBack, onClose = onClose)
            Text(title, style = SmileTextStyle.label)
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(SdcSpacing.spacing_1)
                .background(SdcColors.grayLightest),
        )
    }
}

/**
 * Represents a white toolbar with the Smile logo centered in the bar,
 * optional back and close buttons and a divider below it.
 */
@Composable
fun SmileToolbar(onBack: (() -> Unit)? = null, onClose: (() -> Unit)? = null) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(SdcColors.white),
            contentAlignment = Alignment.Center,
        ) {
            TransparentToolbar(onBack = onBack, onClose = onClose)
            // A null contentDescription marks the logo as decorative for accessibility; its height
            // is capped at spacing_20 inside the taller bar.
            Image(
                painter = R.drawable.ic_smile_logo.toImageInfo().toPainter(getResourceProvider()),
                contentDescription = null,
                modifier = Modifier.height(SdcSpacing.spacing_20)
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SdcColors.grayLightest),
        )
    }
}

/**
 * Represents a white toolbar with an optional back arrow for navigating back
 * and a settings button that opens [ProfileActivity].
 */
@Composable
fun SmileSettingsToolbar(
    onBack: (() -> Unit)? = null,
) {
    getResourceProvider()
    val activity = LocalContext.current.getActivity()

    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        // This bar does not use TransparentToolbar, so its fixed 56.dp height and its buttons are
        // kept here on their own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(SdcColors.white)
                .height(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            onBack?.let {
                SmileIconButton(
                    imageInfo = R.drawable.ic_feather_back.toImageInfo(),
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    it()
                }
            }

            // The settings button is always shown, whatever onBack is, and it is tinted grayLight.
            SmileIconButton(
                imageInfo = R.drawable.ic_settings.toImageInfo(),
                modifier = Modifier.align(Alignment.CenterEnd),
                color = SdcColors.grayLight,
            ) {
                activity.startActivity(Intent(activity, ProfileActivity::class.java))
            }
        }
    }
    // This divider is emitted after the outer Box rather than inside it, so where it lands depends
    // on the caller's layout.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(SdcColors.grayLightest),
    )
}

@Composable
@ComposePreviewNavGraph
fun ToolbarsPreview() {
    SmileTheme {
        Column {
            // The trailing lambda binds to onClose, the last parameter, so this preview shows only
            // a close button.
            SmileToolbar { }
            WhiteToolbar()
            TitleToolbar(title = "Toolbar", onBack = {}, onClose = {})
            // The gap sets the last WhiteToolbar apart so it shows as a separate example.
            Spacer(Modifier.height(100.dp))
            WhiteToolbar(onClose = {})
        }
    }
}
