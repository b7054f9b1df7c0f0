package com.selberel.theme.composables

import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Plays a video from a Uri in a platform VideoView as soon as it is prepared. isMuted sets the
 * volume (and follows later changes), repeatVideo loops it, allowPointerInput attaches the
 * platform playback controls, and handleLifecycle pauses it while the screen is paused.
 * onPlaybackEnded is called when a non-looping video reaches its end.
 */
@Composable
fun VideoPlayer(
    uri: Uri?,
    modifier: Modifier = Modifier,
    isMuted: Boolean = false,
    allowPointerInput: Boolean = false,
    handleLifecycle: Boolean = true,
    repeatVideo: Boolean = false,
    onPlaybackEnded: () -> Unit = {},
) {
    val onEnded by rememberUpdatedState(onPlaybackEnded)
    var player by remember { mutableStateOf<MediaPlayer?>(null) }
    var videoView by remember { mutableStateOf<VideoView?>(null) }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                if (allowPointerInput) setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = repeatVideo
                    player = mediaPlayer
                    start()
                }
                setOnCompletionListener { onEnded() }
                setVideoURI(uri)
                videoView = this
            }
        }
    )

    LaunchedEffect(player, isMuted) {
        val volume = if (isMuted) 0f else 1f
        player?.setVolume(volume, volume)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, handleLifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> videoView?.pause()
                Lifecycle.Event.ON_RESUME -> videoView?.start()
                else -> Unit
            }
        }
        if (handleLifecycle) lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            videoView?.stopPlayback()
        }
    }
}
