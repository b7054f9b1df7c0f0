/*
 * Hosts the custom smile plan flow: on creation it sets Compose content that wraps the navigation
 * host for the customSmilePlan graph in the app theme.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selberel.NavGraphs
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseActivity

class CustomSmilePlanActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmileTheme {
                DestinationsNavHost(navGraph = NavGraphs.customSmilePlan)
            }
        }
    }
}
