/*
 * Embeds the design page in a TouchyWebView with JavaScript on, and links the page to a
 * WebAppInterface so the view can react to what the page reports.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selberel.utils.SmileWebView

@Composable
fun MtpDesignWebView(url: String) {
    val modifier = Modifier.padding(horizontal = 30.dp)
    SmileWebView(url, modifier, content = { ctx ->
        TouchyWebView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            // The interface must be assigned here, before any touch arrives, because
            // TouchyWebView's touch handler dereferences it with !!.
            webAppInterface = WebAppInterface(ctx)
            // Page scripts reach this object under the global name "Android".
            addJavascriptInterface(
                webAppInterface!!, "Android"
            )
            loadUrl(url)
        }
    })
}
