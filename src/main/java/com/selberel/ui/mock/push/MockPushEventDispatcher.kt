/*
 * Turns a mock push event into a delayed broadcast intent that carries only the event name, under
 * fixed action and extra keys.
 */
package com.selberel.ui.mock.push

import android.content.Context
import android.content.Intent
import com.selberel.data.mock.models.MockPushEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

object MockPushEventDispatcher {

    /**
     * Receivers must filter on ACTION and read the event name from this extra.
     */
    const val EXTRA_EVENT_NAME = "EVENT_NAME"
    const val ACTION = "MOCK_EVENTS_ACTION"

    /**
     * Trigger a mocked push event as a broadcast carrying the event name,
     * after the given time delay.
     */
    fun dispatchEvent(context: Context, pushEvent: MockPushEvent, delayMs: Long) {
        // GlobalScope keeps the delay running after the calling screen has finished.
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch {
            delay(delayMs)

            val intent =
                Intent(ACTION)
            intent.putExtra(EXTRA_EVENT_NAME, pushEvent.eventName)
            Timber.d(intent.toString())
            context.sendBroadcast(intent)
        }
    }

}
