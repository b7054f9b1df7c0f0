/*
 * Activity that shows Compose content inside the app theme, with a Compose Destinations navigation
 * host built from the composePreview graph.
 */
package com.selberel.ui.mock.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selberel.NavGraphs
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseActivity

class ComposeMockDataActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmileTheme {
                // Destinations annotated with ComposePreviewNavGraph are generated into
                // NavGraphs.composePreview.
                DestinationsNavHost(navGraph = NavGraphs.composePreview)
            }
        }
    }
}
