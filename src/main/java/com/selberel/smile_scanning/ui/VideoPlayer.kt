/*
 * Plays a video from a Uri in a loop, without sound controls, filling the given modifier.
 */
package com.selberel.smile_scanning.ui

import android.net.Uri
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun VideoPlayer(videoUri: Uri, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                setOnPreparedListener { player -> player.isLooping = true }
            }
        },
        update = { view ->
            if (view.tag != videoUri) {
                view.tag = videoUri
                view.setVideoURI(videoUri)
                view.start()
            }
        }
    )
}
