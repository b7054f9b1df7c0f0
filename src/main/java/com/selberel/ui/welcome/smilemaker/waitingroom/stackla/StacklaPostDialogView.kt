/*
 * Shows one social post in a dialog while the shared selected-post state holds a post. The dialog
 * closes by setting that state back to null. The caller owns the MutableState, so selecting a post
 * elsewhere opens the dialog and dismissing it here clears the selection for both. All texts and
 * images are resolved through the shared resource provider.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.stackla

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.resourceProvider
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter

/**
 * The selected social post in a dialog: its image, source, author and message. Dismissing it
 * clears the selection.
 */
@Composable
fun StacklaPostDialogView(selectedPost: MutableState<StacklaPostUiState?>) {
    // With no post selected nothing is composed, so no dialog exists.
    val post = selectedPost.value ?: return
    // A back press or an outside tap clears the selection, and the next recomposition ends at the
    // early return above.
    Dialog(onDismissRequest = { selectedPost.value = null }) {
        // The dialog adds no background of its own, so the white here is the card's surface.
        Column(modifier = Modifier.background(SdcColors.white)) {
            // A square image at full width, cropped to fill it whatever the source's ratio.
            Image(
                painter = post.image.toPainter(resourceProvider),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
            // The source icon and the author texts sit side by side, centred vertically, with 16
            // padding around the row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(SdcSpacing.spacing_16)
            ) {
                // The source icon is fixed at the 24 spacing size.
                Image(
                    painter = post.sourceImage.toPainter(resourceProvider),
                    contentDescription = null,
                    modifier = Modifier.size(SdcSpacing.spacing_24)
                )
                Column(modifier = Modifier.padding(start = SdcSpacing.spacing_8)) {
                    // Name above, in the small style; the social tag sits beneath it in the
                    // extra-small style.
                    Text(text = post.name.getString(resourceProvider), style = SdcTextStyle.small)
                    Text(text = post.socialNameTag.getString(resourceProvider), style = SdcTextStyle.extraSmall)
                }
            }
            // The message comes last, padded 16 at the sides and 8 above and below.
            Text(
                text = post.message.getString(resourceProvider),
                style = SdcTextStyle.small,
                modifier = Modifier.padding(horizontal = SdcSpacing.spacing_16, vertical = SdcSpacing.spacing_8)
            )
        }
    }
}
