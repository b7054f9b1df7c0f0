/*
 * Shows a web page inside the custom smile plan navigation graph by handing the given URL to
 * SmileWebView.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.ui.welcome.smilemaker.customSmilePlan.CustomSmilePlanNavGraph
import com.selberel.utils.SmileWebView

@CustomSmilePlanNavGraph
@Composable
internal fun WebViewDesignScreen(
    url: String
) {
    // The horizontal padding comes from the theme's spacing scale, which keeps this page aligned
    // with other screens.
    SmileWebView(
        url, Modifier.padding(horizontal = SdcSpacing.spacing_30)
    )
}
