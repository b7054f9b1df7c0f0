/*
 * Wraps an Android WebView for Compose. The default factory builds the view once with the given
 * layout, client, JavaScript and user-agent settings, then loads url. The update block loads url
 * again on the first composition and on every recomposition after it.
 */
package com.selberel.utils

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SmileWebView(
    url: String,
    modifier: Modifier = Modifier,
    javascriptEnabled: Boolean = true,
    userAgentString: String = "android_app",
    layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    ),
    client: WebViewClient = WebViewClient(),
    content: (ctx: Context) -> WebView = { context ->
        WebView(context).apply {
            this.layoutParams = layoutParams
            this.webViewClient = client
            this.settings.javaScriptEnabled = javascriptEnabled
            this.settings.userAgentString = userAgentString
            this.settings.domStorageEnabled = true
            this.settings.allowFileAccess = true
            this.settings.allowContentAccess = true
            this.loadUrl(url)
        }
    }
) {
    // A custom content lambda replaces every default setting, but update still calls loadUrl on
    // the view that lambda returns.
    AndroidView(factory = content, modifier = modifier, update = {
        it.loadUrl(url)
    })
}
