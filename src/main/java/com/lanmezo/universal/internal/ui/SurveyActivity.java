/*
 * After a call, shows the service's survey page when its use case has one.
 */
package com.lanmezo.universal.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanmezo.universal.model.Session;

public class SurveyActivity extends Activity {

  private static final String EXTRA_URL = "url";

  /** Does nothing when the session's use case has no survey. */
  public static void start(Context context, Session session) {
    String url = session != null ? session.usecase.surveyUrl() : null;
    if (TextUtils.isEmpty(url)) return;
    context.startActivity(new Intent(context, SurveyActivity.class)
        .putExtra(EXTRA_URL, url)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String url = getIntent().getStringExtra(EXTRA_URL);
    if (TextUtils.isEmpty(url)) {
      finish();
      return;
    }
    WebView webView = new WebView(this);
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    webView.loadUrl(url);
  }
}
