/*
 * Hosts the waiting-room navigation graph in a standalone activity that is marked deprecated.
 * onCreate calls super before setContent, then wraps DestinationsNavHost in SmileTheme so every
 * destination gets the app theme.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selberel.NavGraphs
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseActivity

@Deprecated("only for mocking")
class WaitingRoomActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SmileTheme {
            DestinationsNavHost(navGraph = NavGraphs.waitingRoom)
        }}
    }
}
