/*
 * Loads the state's URL in a SmileWebView whose client checks subresource requests against the
 * state's predicate. A match posts a reload of the page, and the request itself gets an empty
 * response.
 */
package com.selberel.ui.account

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import com.selberel.utils.SmileWebView
import java.io.ByteArrayInputStream

@Composable
fun AccountView(uiState: AccountUiState) {
    // With an empty URL nothing is composed.
    if (uiState.url.isEmpty()) return
    SmileWebView(
        url = uiState.url,
        client = object : WebViewClient() {
            // Main-frame requests, a null request and a null URL all go straight to the default
            // handling without consulting the predicate.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? =
                // URL Interception -- This will grab any URL intercept provided -- all interception should come from the caller
                if (request?.isForMainFrame == false && request.url != null && uiState.onUrlIntercept.invoke(
                        request.url.toString()
                    )
                ) {
                    // Interception runs off the UI thread, so the reload is posted to the view.
                    // The empty response keeps the WebView from fetching the resource itself.
                    view?.post { view.reload() }
                    WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
                } else super.shouldInterceptRequest(view, request)

            // Navigation keeps the default behaviour.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                super.shouldOverrideUrlLoading(view, request)

        }
    )
}
