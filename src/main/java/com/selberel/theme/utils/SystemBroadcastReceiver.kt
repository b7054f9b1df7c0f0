/*
 * Keeps a broadcast receiver registered only while this composable is in the composition. Each
 * received intent goes to the newest callback. The receiver is registered when the effect starts
 * and unregistered when it is disposed.
 */
package com.selberel.theme.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Receives the app's broadcasts of systemAction while this composable is in the composition and
 * hands each intent to onSystemEvent.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current
    // The receiver reads this value on every broadcast, so a new onSystemEvent passed on
    // recomposition takes effect without registering again.
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // A change of context or systemAction disposes the old registration and registers a new
    // receiver. A change of callback alone does not.
    DisposableEffect(context, systemAction) {
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnSystemEvent(intent)
            }
        }
        // Registered as not exported, so other apps cannot deliver broadcasts to it.
        ContextCompat.registerReceiver(
            context, broadcast, IntentFilter(systemAction), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        onDispose {
            // Unregisters the same instance that was registered, so the receiver does not outlive
            // the composition.
            context.unregisterReceiver(broadcast)
        }
    }
}
