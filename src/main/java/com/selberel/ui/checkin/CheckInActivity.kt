/*
 * Hosts the check-in flow by drawing the check-in navigation graph inside the app theme after base
 * activity setup, so each check-in screen runs as a destination of that graph.
 */
package com.selberel.ui.checkin

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selberel.NavGraphs
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseActivity

class CheckInActivity : BaseActivity() {

    /* ------------------------ lifecycle ------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SmileTheme {
                // The graph's start destination decides the first screen shown.
                DestinationsNavHost(navGraph = NavGraphs.checkIn)
            }
        }
    }

}
