/*
 * Draws 32dp round avatars for reviews and replies. ReviewAvatar stacks a Canvas circle and
 * uppercased text in a centred Box. RepliesAvatar shows an image loaded from a URL through the
 * resource provider. Two previews render each with sample input.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter

@Composable
fun ReviewAvatar(text: String) {
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Canvas fills the Box. The white fill is drawn first so the 4px primary-coloured ring
        // paints over its edge.
        Canvas(
            modifier = Modifier
                .fillMaxSize(),
            onDraw = {
                drawCircle(
                    color = SdcColors.white
                )
                drawCircle(
                    color = SdcColors.primary,
                    style = Stroke(width = 4f)
                )
            }
        )
        // The Text comes after the Canvas, so it sits on top of the circle. It is lifted 2dp from
        // the centre, and input "j" shows as "J".
        Text(
            modifier = Modifier.offset(y = (-2).dp),
            color = SdcColors.primary,
            text = text.uppercase()
        )
    }
}

@Composable
fun RepliesAvatar(url: String) {
    // The provider is read during composition and then passed to toPainter to resolve the URL.
    val provider = getResourceProvider()
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.height(64.dp).width(64.dp),
            painter = url.toImageInfo().toPainter(provider),
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun Preview_ReviewAvatar() {
    ReviewAvatar("J")
}

@Preview
@Composable
fun RepliesAvatarPreview() {
    // This preview needs the URL to resolve through the provider.
    RepliesAvatar("https://images.example/avatars/thumb.jpg")
}
