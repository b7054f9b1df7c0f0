/*
 * Plays a video bundled as a raw resource full screen, with a mute toggle and a top bar offering
 * back and skip. FullScreenVideo builds an android.resource Uri from the media's raw id and passes
 * it to VideoPlayer along with a local muted flag. It then stacks a sound icon and
 * FullVideoToolbar over the player in one Box. The muted state lives only in this composition and
 * is flipped by the icon. Callers learn of back, skip and video-end events only through the
 * lambdas.
 */
package com.selberel.ui.welcome.smilemaker.fullVideo

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selberel.R
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.SmileIconButton
import com.selberel.theme.composables.VideoPlayer
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.toImageInfo

@Composable
fun FullScreenVideo(
    media: MediaInfo,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    repeatModeOn: Boolean = true,
    onVideoEnded: () -> Unit = { },
) {
    val context = LocalContext.current
    // Starts true, so playback begins silent; remember keeps the value across recompositions but
    // resets it when this composable leaves the composition.
    var muted by remember { mutableStateOf(true) }
    Scaffold {
        // Only the VideoRes case draws anything; any other MediaInfo leaves the Scaffold empty.
        when (media) {
            is MediaInfo.VideoRes -> {
                // Get Uri.
                val uri: Uri =
                    Uri.parse("android.resource://${context.packageName}/${media.rawId}")
                // Box draws its children in order, so the player sits underneath and the icon and
                // toolbar are drawn over it.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    VideoPlayer(
                        uri = uri,
                        isMuted = muted,
                        repeatVideo = repeatModeOn,
                        onPlaybackEnded = onVideoEnded,
                    )
                    // The icon shows the current state: sound-off while muted, sound while playing
                    // aloud.
                    Image(
                        painter = painterResource(
                            id = if (muted) {
                                // The offset follows size and precedes clickable, so the 40-unit
                                // tap area moves with the icon, 20dp up and left of the bottom-end
                                // corner.
                                R.drawable.ic_sound_off
                            } else {
                                R.drawable.ic_sound
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(SdcSpacing.spacing_40, SdcSpacing.spacing_40)
                            .offset((-20).dp, (-20).dp)
                            .clickable { muted = !muted }
                    )
                    // With TopStart alignment the full-width toolbar lies along the top edge.
                    FullVideoToolbar(onBack, onSkip)
                }
            }
        }
    }
}

@Composable
fun FullVideoToolbar(onBack: () -> Unit, onSkip: () -> Unit) {
    // Fixed height gives the back and skip buttons a shared centre line, with back at the start
    // edge and skip at the end edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(SdcSpacing.spacing_80),
        contentAlignment = Alignment.Center
    ) {
        SmileIconButton(
            imageInfo = R.drawable.ic_feather_back.toImageInfo(),
            modifier = Modifier
                .align(Alignment.CenterStart),
            onClick = onBack,
            color = SdcColors.white,
        )
        AppButton(
            text = "Skip",
            modifier = Modifier
                .padding(all = 20.dp)
                .align(Alignment.CenterEnd),
            theme = with(SdcButtonTheme) { filled.small.white },
            onClick = onSkip
        )
    }
}
