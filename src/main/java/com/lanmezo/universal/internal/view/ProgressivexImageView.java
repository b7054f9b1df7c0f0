/*
 * Shows a still picture shared during a call, from either a Bitmap or a Uri loaded with Glide.
 * When sending, it pushes a copy scaled by CallUtils.scaleBitmap with 1920 to the Progressivex
 * sink on a background thread. The picture state is static and shared by all instances: isSending,
 * isReceiving, isRunning and pictureBitmap. That lets restore re-show the picture on a new view,
 * and lets stop clear it for every view. Each load marks the picture running, applies restricted
 * capabilities and lays the annotation container over the view in DrawDrop mode; stop undoes this
 * and sends STOPPED_PICTURE. configure must supply the sink before any sending load.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.internal.layout.ViewLayouts;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import net.midanex.sdk.Sink;

/**
 * Implementation of the Progressivex image sink that also supports basic annotations
 *
 * @see com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
 */
public class ProgressivexImageView extends ImageView {

    @Inject @Named("advancedAnnotationsContainer") ViewGroup advancedAnnotationsContainer;
    @Inject AdvancedAnnotationsWrapper advancedAnnotationsWrapper;

    /**
     * These static flags are shared across instances and read through the static getters; they are
     * cleared by stop, and by a failed Glide load.
     */
    private static boolean isSending;
    private static boolean isReceiving;
    private static boolean isRunning;
    /**
     * Set only by loadBitmap and cleared in stop, so restore prefers it over the session Uri; Uri
     * loads never store it.
     */
    private static Bitmap pictureBitmap;

    private Sink.Progressivex sink;
    /**
     * Stored and returned only.
     */
    private int source;

    public static boolean isSending() { return isSending; }
    public static boolean isReceiving() { return isReceiving; }
    public static boolean isRunning() { return isRunning; }

    public ProgressivexImageView(Context context) {
        super(context);
        init();
    }

    public ProgressivexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressivexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Anchors the annotation wrapper to this view, positions the container over it, selects
     * DrawDrop mode and resumes drawing. Both loaders call it synchronously, before their posted
     * work runs.
     */
    private void addAdvancedAnnotationView() {
        advancedAnnotationsWrapper.setAnchor(this);
        ViewLayouts.layoutOver(advancedAnnotationsContainer, this);
        advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.DrawDrop);
        advancedAnnotationsWrapper.resumeAnnotations(this);
    }

    private void init() {
        SDKInjector.getSdkInjector().getCallComponent().inject(this);
    }

    private void loadInitialData(Context context, Uri uri, final boolean sendToPeer) {
        // Glide loads with no disk cache and fits the image to the center; the listener pushes to
        // the peer, and into(this) shows the bitmap in this view.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
                .listener(new BitmapRequestListener(this, sendToPeer))
                .into(this);
    }

    public void configure(Sink.Progressivex sink) {
        this.sink = sink;
    }

    public int getSource() {
        return source;
    }

    /**
     * isRunning and the capabilities change at once, but the image is set on the UI thread through
     * post. isSending becomes true only when that posted runnable runs, whereas loadUri sets it
     * immediately.
     */
    public void loadBitmap(Bitmap bitmap, final boolean sending) {
        isRunning = true;
        CapabilityManager.getInstance().applyRestrictedCapabilities();
        if (sending) DataChannelAction.STARTED_PICTURE.send();
        pictureBitmap = bitmap;
        post(new Runnable() {
            @Override
            public void run() {
                if (!isRunning) return;
                setImageBitmap(pictureBitmap);
                setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (sending) {
                    isSending = true;
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the static pictureBitmap when the background task runs, not
                            // the bitmap argument.
                            Bitmap picture = pictureBitmap;
                            if (picture == null) return;
                            Bitmap scaledBitmap = CallUtils.scaleBitmap(picture, 1920);
                            sink.push(scaledBitmap);
                        }
                    });
                } else {
                    isReceiving = true;
                }
            }
        });
        addAdvancedAnnotationView();
    }

    /**
     * Flags are set before the Glide load is posted; a failed load clears them again in
     * BitmapRequestListener.
     */
    public void loadUri(final Uri uri, final boolean sending) {
        isRunning = true;
        CapabilityManager.getInstance().applyRestrictedCapabilities();
        if (sending) {
            DataChannelAction.STARTED_PICTURE.send();
            isSending = true;
        } else {
            isReceiving = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                loadInitialData(getContext().getApplicationContext(), uri, sending);
            }
        });
        addAdvancedAnnotationView();
    }

    /**
     * Scales the drawable uniformly to fit inside the spec sizes, ignoring the spec modes. For
     * example, a 1000x500 drawable in an 800x800 spec gives scales 0.8 and 1.6, so it measures
     * 800x400. With no drawable, the default measurement applies.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            int specHeight = MeasureSpec.getSize(heightMeasureSpec);
            float widthScale = specWidth / (float) drawableWidth;
            float heightScale = specHeight / (float) drawableHeight;
            float scale = Math.min(widthScale, heightScale);
            int measuredWidth = Math.round(scale * drawableWidth);
            int measuredHeight = Math.round(scale * drawableHeight);
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the annotation layer aligned with the view whenever its size changes.
        advancedAnnotationsWrapper.layoutOver(this, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the annotations, and their result decides whether the touch is
        // consumed.
        return advancedAnnotationsWrapper.processTouch(new AdvancedAnnotationsAPI.Touch(event), this);
    }

    /**
     * Re-shows a picture on this view as received, so nothing is pushed to the peer again; it does
     * nothing when there is neither a cached bitmap nor a session content Uri.
     */
    public void restore(Session session) {
        if (pictureBitmap != null) loadBitmap(pictureBitmap, false);
        else {
            final Uri contentUri = session.parameters.screenshareContentUri;
            if (contentUri != null) loadUri(contentUri, false);
        }
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Renders the view, then the annotation container, into one ARGB_8888 bitmap; it returns null
     * before the view has a positive size.
     */
    public Bitmap snapshot() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        advancedAnnotationsContainer.draw(canvas);
        return bitmap;
    }

    /**
     * Runs only while a picture is running. The sink is stopped only when sending, and
     * STOPPED_PICTURE is sent in both directions before the view redraws from any thread.
     */
    public void stop() {
        if (isRunning) {
            pictureBitmap = null;
            setImageDrawable(null);
            advancedAnnotationsWrapper.processDeleteAll();
            if (isSending()) {
                sink .stop();
            }
            isRunning = false;
            CapabilityManager.getInstance().applyNoNsCapabilities();
            isReceiving = false;
            isSending = false;
            DataChannelAction.STOPPED_PICTURE.send();
            postInvalidate();
        }
    }

    /**
     * Holds the view weakly so a pending Glide request does not keep it reachable.
     */
    private static class BitmapRequestListener implements RequestListener<Bitmap> {

        private final WeakReference<ProgressivexImageView> viewRef;
        private final boolean sendToPeer;

        BitmapRequestListener(ProgressivexImageView view, boolean sendToPeer) {
            this.viewRef = new WeakReference<>(view);
            this.sendToPeer = sendToPeer;
        }

        @Override
        public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            final ProgressivexImageView view = viewRef.get();
            // Pushes a scaled copy to the sink only for sending loads.
            if (sendToPeer) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap scaledBitmap = CallUtils.scaleBitmap(resource, 1920);
                        view.sink.push(scaledBitmap);
                    }
                });
            }
            // Returning false lets Glide still deliver the bitmap to the view.
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if (isRunning) {
                CapabilityManager.getInstance().applyNoNsCapabilities();
                if (sendToPeer) DataChannelAction.STOPPED_PICTURE.send();
            }
            // Do not forget to reset statics!
            isSending = false;
            isReceiving = false;
            isRunning = false;
            // Returning false leaves normal failure handling to Glide.
            return false;
        }
    }
}
