/*
 * A TextureView that shows a CameraVideoProducer's preview. restore2 binds a producer and either
 * reuses the producer's existing SurfaceTexture or calls startPreview. startPreview hands the
 * view's surface to producer.attachPreview, but only once that surface is available.
 * onSurfaceTextureAvailable also calls startPreview, so the preview starts when both a producer
 * and a surface exist, in whichever order they arrive. Measurement and the display transform both
 * use getPreviewSize, which falls back to 640x480. The view registers with DeviceManager while
 * attached to a window, although its device callbacks do nothing.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.lanmezo.uvc.Device;
import com.lanmezo.uvc.DeviceListener;
import com.lanmezo.uvc.DeviceManager;

import net.midanex.sdk.util.Dimension;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.ScaleType;

/**
 * Renders UVC camera preview
 */
public class UvcPreview extends TextureView implements TextureView.SurfaceTextureListener, DeviceListener {

    private static final Logger LOG = Logger.get(Logger.Internal.VIDEO_PRODUCER);

    /**
     * Fixed to FIT, so applyTransform letterboxes the preview inside the view instead of cropping
     * it.
     */
    private final ScaleType scaleType = ScaleType.FIT;
    private final Matrix transformMatrix = new Matrix();
    private final RectF textureRect = new RectF();
    private final RectF previewRect = new RectF();
    private final Dimension measuredSize = new Dimension();
    private CameraVideoProducer producer;

    public UvcPreview(Context context) {
        super(context);
        init();
    }

    public UvcPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UvcPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) return;
        setSurfaceTextureListener(this);
    }

    /**
     * textureRect keeps left and top at 0, and only right and bottom take the view size.
     * applyScalingTo fits the preview aspect into previewRect, and setRectToRect maps the full
     * view onto that fitted rectangle.
     */
    private void applyTransform() {
        // Calculate preview size
        final Point previewSize = getPreviewSize();
        // Get a rectangle with texture size (in px)
        textureRect.right = getWidth();
        textureRect.bottom = getHeight();
        // Make a scaling
        float px = previewSize.x;
        float py = previewSize.y;
        net.midanex.sdk.util.ViewUtils.applyScalingTo(scaleType, previewRect, px, py, textureRect.right, textureRect.bottom);
        // Adjust transform matrix and apply to view
        transformMatrix.setRectToRect(textureRect, previewRect, Matrix.ScaleToFit.FILL);

        setTransform(transformMatrix);
    }

    public void startPreview() {
        Log.d("UvcPreview", "trigger() called");
        if (producer != null) {
            // If the surface is not ready yet, nothing happens here; onSurfaceTextureAvailable
            // calls this method again later.
            if (isAvailable()) {
                producer.attachPreview(this, getSurfaceTexture());
                // Measurement depends on the preview size, which can change once the producer is
                // attached, so layout is requested again.
                requestLayout();
                applyTransform();
            }
        } else {
            Log.w("UvcPreview", "onSurfaceTextureAvailable: producer == null");
        }
    }

    /**
     * Returns the producer's preview size, otherwise defaults to {@code 640x480}.
     */
    public Point getPreviewSize() {
        final CameraVideoProducer producer = this.producer;
        if (producer != null) {
            final Point previewSize = producer.getPreviewSize();
            if (previewSize != null) {
                return previewSize;
            }
        }
        return new Point(640, 480);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("UvcPreview", "onAttachedToWindow() called");
        if (isInEditMode()) return;
        // Registered here and removed in onDetachedFromWindow, so the listener only exists while
        // the view is attached.
        DeviceManager.instance(getContext().getApplicationContext()).addDeviceListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("UvcPreview", "onDetachedFromWindow() called");
        if (isInEditMode()) return;
        DeviceManager.instance(getContext().getApplicationContext()).removeDeviceListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called; the size comes only from the preview aspect and the
        // specs.
        net.midanex.sdk.util.ViewUtils.measureWithPreviewSize(measuredSize, getPreviewSize(), widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measuredSize.width, measuredSize.height);
    }

    @Override
    public void onDeviceAttached(Device usbDevice) {}

    @Override
    public void onDeviceDetached(Device usbDevice) {}

    @Override
    public void onDevicePermissionDenied(Device usbDevice) {}

    @Override
    public void onDevicePermissionGranted(Device usbDevice) {}

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d("UvcPreview", "onSurfaceTextureAvailable() called with: surface = [" + surface + "], width = [" + width + "], height = [" + height + "]");
        startPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("UvcPreview", "onSurfaceTextureDestroyed() called with: surface = [" + surface + "]");
        // Prevent surface release if anything is still using the camera
        final CameraVideoProducer producer = this.producer;
        // Returning false tells TextureView not to release the SurfaceTexture. A started producer
        // keeps its texture, which restore2 can later set on another view through
        // getPreviewTexture.
        boolean release = (producer == null || !producer.isStarted());
        Log.d("UvcPreview", "onSurfaceTextureDestroyed: release surface = " + release);
        return release;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    /**
     * Restores the preview from the given producer.
     */
    public void restore2(CameraVideoProducer producer) {
        Log.d("UvcPreview", "restore() called with: producer = [" + producer + "]");
        // Compared by identity; rebinding the same producer does not touch the surface.
        if (this.producer == producer) {
            // Do nothing
            Log.d("UvcPreview", "restore: ignore same producer");
            return;
        }
        this.producer = producer;
        // The producer must be non-null. A null texture means the producer has no preview yet, so
        // a new one is started on this view's surface.
        SurfaceTexture texture = producer.getPreviewTexture();
        if (texture != null) {
            Log.d("UvcPreview", "restore: override texture [" + texture + "]");
            try {
                // Failures from setSurfaceTexture are only logged, and no new preview is started
                // in that case.
                this.setSurfaceTexture(texture);
            } catch (Exception e) {
                LOG.e(e);
            }
        } else {
            // trigger new preview
            startPreview();
        }
    }
}
