/*
 * Shows the state's URL in a SmileWebView, with a client that leaves navigation to the default and
 * reloads when the predicate accepts a sub-frame request.
 */
package com.selberel.ui.support.smilechart

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import java.io.ByteArrayInputStream
import com.selberel.utils.SmileWebView

@Composable
fun SupportSmilechartView(
  uiState: SupportSmilechartUiState
){
  // With the empty default URL nothing is drawn until a URL arrives.
  if(uiState.url.isNotEmpty()){
    SmileWebView(
      url = uiState.url,
      client = object : WebViewClient(){
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
          super.shouldOverrideUrlLoading(view, request)

        // A null request or URL, or a main-frame request, skips the predicate.
        override fun shouldInterceptRequest(
          view: WebView?,
          request: WebResourceRequest?
        ): WebResourceResponse? {
          // Sub-frame requests accepted by the interceptor block the load and reload the page
          if(request != null && !request.isForMainFrame && request.url != null && uiState.onUrlIntercept(request.url?.toString() ?: return null)){
            // WebView calls shouldInterceptRequest off the UI thread, so the reload is posted to
            // the view.
            view?.post { view.reload() }
            return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
          }
          return super.shouldInterceptRequest(view, request)
        }
      }
    )
  }
}
