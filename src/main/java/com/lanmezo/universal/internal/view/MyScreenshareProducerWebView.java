/*
 * Turns a WebView into a screen-share source whose current page is remembered in the session.
 * Every way of navigating (loadUrl, a tapped link, onBackPressed, unloadUrl) first clears all
 * annotations and then writes the new URL into session.parameters.screenshareWebUrl. restore()
 * reads that URL back to reload the page. Call configure(session) before restore() so that the URL
 * can be recorded and reloaded. Call onBind before onStart, because onStart hands the bound sink
 * to a new ScreenshareHandler, which onStop then stops and drops.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

import javax.inject.Inject;

import net.midanex.sdk.Call;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.ScreenshareProducer;
import net.midanex.sdk.Sink;
import net.midanex.sdk.util.Logger;

/**
 * {@link WebView} based {@link ScreenshareProducer} that keeps the loaded URL in the session parameters.
 */
public class MyScreenshareProducerWebView extends WebView implements ScreenshareProducer {

    /**
     * Page loaded to unload content; when navigation reaches it, shouldOverrideUrlLoading clears
     * the stored URL and the history.
     */
    public static final String BLANK = "about:blank";
    private View progressBar;
    private Session session;
    private ScreenshareModule screenshare;
    private Sink.Screenshare sink;
    /**
     * Exists only between onStart and onStop; onStop dereferences it, so onStop expects an earlier
     * onStart.
     */
    private ScreenshareHandler handler;
    private String who;
    /**
     * Filled by injection in init(); erase, onSizeChanged and onStart all go through it.
     */
    @Inject AdvancedAnnotationsWrapper advancedAnnotationsWrapper;

    private boolean isStarted;
    private static final Logger log = Logger.get(Logger.Internal.SCREENSHARE_PRODUCER);

    public MyScreenshareProducerWebView(Context context) {
        super(context);
        init();
    }

    public MyScreenshareProducerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyScreenshareProducerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * In the layout editor this returns early, so nothing is injected; who is only used as a log
     * tag.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        who = com.lanmezo.universal.util.ViewUtils.whoami(this);
        SDKInjector.getSdkInjector().getCallComponent().inject(this);
    }

    /**
     * Null or empty input is stored as null; without a configured session nothing is recorded.
     */
    private void updateUrl(String url) {
        if (session != null) {
            if (TextUtils.isEmpty(url)) {
                session.parameters.screenshareWebUrl = null;
            } else {
                session.parameters.screenshareWebUrl = url;
            }
        }
    }

    public void configure(Session session) {
        this.session = session;
    }

    /**
     * Removes every annotation so drawings made over one page do not stay on screen over the next
     * one.
     */
    public void erase() {
        advancedAnnotationsWrapper.processDeleteAll();
    }

    @Override
    public boolean isStarted() {
        return isStarted;
    }

    /**
     * The URL is recorded before loading, so even BLANK is stored here; unloadUrl overwrites it
     * with null afterwards.
     */
    @Override
    public void loadUrl(String url) {
        erase();
        updateUrl(url);
        super.loadUrl(url);
    }

    /**
     * Records the URL of the history entry before the current one, then goes back; with current
     * index 2, entry 1's URL is stored. Any exception from the history lookup is swallowed, so
     * goBack still runs.
     */
    public void onBackPressed() {
        if (canGoBack()) {
            try {
                WebBackForwardList back = copyBackForwardList();
                int current = back.getCurrentIndex() - 1;
                if (current < back.getSize()) {
                    WebHistoryItem item = back.getItemAtIndex(current);
                    updateUrl(item.getUrl());
                    erase();
                }
            } catch (Exception ignored) {
            }
            goBack();
        }
    }

    /**
     * The sink kept here is passed to the ScreenshareHandler created in onStart.
     */
    @Override
    public void onBind(Call call, Sink.Screenshare sink) {
        if (log.d()) {
            log.d("onBind() %s", who);
        }
        this.screenshare = call.screenshare();
        this.sink = sink;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-positions the annotation overlay to match the new size of this view.
        if (!isInEditMode()) {
            advancedAnnotationsWrapper.layoutOver(this, this);
        }
    }

    /**
     * Anchors annotations to this view in DrawDrop mode, lays them over it and resumes them, then
     * creates the handler from the bound sink and announces that sharing has started.
     */
    @Override
    public void onStart() {
        if (log.d()) {
            log.d("onStart() %s", who);
        }
        isStarted = true;
        advancedAnnotationsWrapper.setAnchor(this);
        advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.DrawDrop);
        advancedAnnotationsWrapper.layoutOver(this, this);
        advancedAnnotationsWrapper.resumeAnnotations(this);
        CapabilityManager.getInstance().applyNoAudioCapabilities();
        handler = new ScreenshareHandler(this, sink);
        DataChannelAction.STARTED_SHARE.send();
    }

    /**
     * Reverses onStart: applies the no-screenshare capabilities, stops and drops the handler,
     * announces that sharing stopped, and schedules a redraw.
     */
    @Override
    public void onStop() {
        if (log.d()) {
            log.d("onStop() %s", who);
        }
        isStarted = false;
        CapabilityManager.getInstance().applyNoScreenshareCapabilities();
        handler.stop();
        handler = null;
        DataChannelAction.STOPPED_SHARE.send();
        postInvalidate();
    }

    @Override
    public void onUnbind() {
        if (log.d()) {
            log.d("onUnbind() %s", who);
        }
        this.sink = null;
        this.screenshare = null;
        postInvalidate();
    }

    /**
     * Restores WebView state only when a bundle is given, applies settings, installs the clients,
     * then reloads the URL stored in the session, if any.
     */
    public void restore(Bundle savedState) {
        if (savedState != null) {
            restoreState(savedState);
        }
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        // JavaScript and DOM storage are on, while file and content access and extra windows are
        // off. Pinch zoom works without on-screen controls, and a wide viewport with overview mode
        // fits pages to the view width.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    if (getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(newProgress != 100 ? View.VISIBLE : View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                erase();
                if (BLANK.equalsIgnoreCase(url)) {
                    updateUrl(null);
                    clearHistory();
                } else {
                    updateUrl(url);
                }
                return false;
            }
        });

        // Reloads through loadUrl, which erases annotations and stores the same URL again.
        String url = session != null ? session.parameters.screenshareWebUrl : null;
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null before layout, when either size is 0. Otherwise it draws into an ARGB_8888
     * bitmap of view size: a 1080x1920 view needs 1080*1920*4 = 8,294,400 bytes.
     */
    public Bitmap snapshot() {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            int x = getScrollX(), y = getScrollY();
            // Shifts by the scroll offset so the region currently on screen lands at the bitmap's
            // origin.
            canvas.translate(-x, -y);
            draw(canvas);
            canvas.restore();
            return bitmap;
        }
        return null;
    }

    /**
     * loadUrl(BLANK) first stores "about:blank", so the final updateUrl(null) is what leaves the
     * session URL empty.
     */
    public void unloadUrl() {
        erase();
        loadUrl(BLANK);
        clearHistory();
        updateUrl(null);
    }
}
