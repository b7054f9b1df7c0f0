/*
 * Plays a bundled explainer video full screen on a black background, picking the US clip when the
 * default locale's country is US and another clip otherwise. A remembered mute flag, starting
 * muted, is shared by the player and the sound toggle icon, so tapping the icon recomposes both.
 * Both the close button and the end of playback leave by popping the navigator's back stack.
 */
package com.selberel.ui.welcome.smilemaker.explainerVideo

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.R
import com.selberel.theme.composables.SmileIconButton
import com.selberel.theme.composables.VideoPlayer
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.toImageInfo
import java.util.Locale

@Composable
fun ExplainerVideoGeneralScreen(
    navigator: DestinationsNavigator
) {
    val context = LocalContext.current
    // The country comes from the device's default locale, so any country other than US, such as
    // GB, plays the aus clip.
    val countryCode = Locale.getDefault().country.uppercase(Locale.getDefault())
    val mediaInfo = if (countryCode == "US") {
        MediaInfo.VideoRes(R.raw.general_explainer_video_us)
    } else {
        MediaInfo.VideoRes(R.raw.general_explainer_video_aus)
    }
    val videoUri =
        Uri.parse("android.resource://${context.packageName}/${mediaInfo.rawId}")
    // remember keeps the flag across recompositions only, so it resets to muted whenever the
    // screen re-enters composition.
    var isMuted by remember { mutableStateOf(true) }
    val soundImageId =
        if (!isMuted) R.drawable.ic_sound else R.drawable.ic_sound_off

    Scaffold { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .background(SdcColors.black),
            contentAlignment = Alignment.TopStart
        ) {
            // Reaching the end of the video closes the screen the same way the close button does.
            VideoPlayer(
                videoUri, modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                isMuted = isMuted,
                allowPointerInput = true,
                handleLifecycle = false,
                onPlaybackEnded = { navigator.popBackStack() }
            )
            SmileIconButton(
                R.drawable.ic_close.toImageInfo(),
                Modifier.align(Alignment.TopEnd),
                SdcColors.white
            ) {
                navigator.popBackStack()
            }
            Image(
                painter = painterResource(id = soundImageId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(SdcSpacing.spacing_40, SdcSpacing.spacing_40)
                    .offset(x = -20.dp, y = -40.dp)
                    .clickable {
                        // Flipping the flag swaps the icon and passes the new mute value to the
                        // player on the next recomposition.
                        isMuted = !isMuted
                    }
            )
        }
    }
}
