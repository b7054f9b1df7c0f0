/*
 * Shows a one-off modal announcing that a treatment plan is ready. The modal has a close icon, an
 * illustration, two lines of text, a call-to-action button and a gray disclaimer.
 * MtpCompletedDialogHolder turns the caller's showDialog flag into its own remembered render flag,
 * and MtpCompletedDialog draws the modal inside a Compose Dialog window. Every way out of the
 * modal goes through onDialogDismiss: a tap outside, the back press, the close icon and the
 * button. The holder uses that callback to clear its flag, and the button also calls
 * onNavigateToCustomSmilePlan after dismissing.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.selberel.R
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileIconButton
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.getActivity
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

/**
 * Callers pass showDialog, but after that the remembered flag decides whether the dialog is
 * visible, so dismissing hides it even while showDialog is still true.
 */
@Composable
internal fun MtpCompletedDialogHolder(
    showDialog: Boolean,
    onNavigateToCustomSmilePlan: () -> Unit
) {
    // View is rendered bounded by the Composable's lifecycle so add a state variable to ensure
    // it remains rendered if shown
    val shouldRenderDialog: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The effect is keyed on Unit, so it runs once each time it enters composition. While
    // showDialog stays true it never re-runs, so a dismissed dialog stays closed; showDialog must
    // go false and then true again to reopen it. The flag is set after the frame is composed, so
    // the dialog appears one recomposition later.
    if (showDialog) {
        LaunchedEffect(key1 = Unit, block = { shouldRenderDialog.value = true })
    }
    // Once set, this flag keeps the dialog up even if showDialog later turns false; only
    // onDialogDismiss clears it.
    if (shouldRenderDialog.value) {
        MtpCompletedDialog(
            onDialogDismiss = {                 shouldRenderDialog.value = false
            },
            onNavigateToCustomSmilePlan = onNavigateToCustomSmilePlan
        )
    }
}

@Composable
fun MtpCompletedDialog(
    onDialogDismiss: () -> Unit,
    onNavigateToCustomSmilePlan: () -> Unit
) {
    val resourceProvider = getResourceProvider()
    val activity = LocalContext.current.getActivity()
    // onDismissRequest fires on a back press or a tap outside the card, so those gestures share
    // the close icon's dismissal path.
    Dialog(
        onDismissRequest = onDialogDismiss
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = SdcColors.white
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The full-width Box gives the close icon its own row above the content and lets
                // it align to the end edge.
                Box(modifier = Modifier.fillMaxWidth()) {
                    SmileIconButton(
                        imageInfo = R.drawable.ic_feather_close.toImageInfo(),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterEnd)
                            .padding(8.dp),
                        onClick = onDialogDismiss
                    )
                }

                // Top padding is 0 because the close row above already adds 8dp around the icon,
                // while the 40dp bottom padding leaves space under the disclaimer.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Suppose the card is 320dp wide. The 20dp side padding leaves 280dp, and the
                    // 60dp insets leave 160dp. FillWidth scales the drawable to that 160dp width,
                    // and heightIn guarantees the image at least 1dp of height.
                    Image(
                        painter = R.drawable.track_progress_smile.toImageInfo().toPainter(resourceProvider),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 1.dp)
                            .padding(horizontal = 60.dp)
                    )

                    ContentfulRichText(
                        text = "Your Custom Smile Plan is now ready to view.".toTextInfo(),
                        modifier = Modifier.padding(top = 20.dp),
                        textStyle = with(SdcTextStyle) { title4.black.center }
                    )

                    ContentfulRichText(
                        text = "See how your teeth will move from start to finish, then follow the directions for next steps.".toTextInfo(),
                        modifier = Modifier.padding(top = 12.dp),
                        textStyle = with(SdcTextStyle) { extraSmall.regular.center }
                    )

                    // Dismissal is called before navigation, so the holder's render flag is
                    // already cleared when the caller's navigation callback runs.
                    AppButton(
                        text = "See your new smile",
                        theme = SdcButtonTheme.filled,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        onClick = {
                            onDialogDismiss()
                            onNavigateToCustomSmilePlan()
                        }
                    )

                    // The disclaimer is the last child, so the column's 40dp bottom padding falls
                    // directly beneath it.
                    ContentfulRichText(
                        text = "* Your Custom Smile Plan shows how Acme aligners can straighten your teeth.  Treatment and Plans subject to review and approval by an Australian registered dentist or orthodontist.".toTextInfo(),
                        modifier = Modifier.padding(top = 20.dp),
                        textStyle = with(SdcTextStyle) { extraSmall.regular.gray }
                    )
                }
            }
        }
    }
}
