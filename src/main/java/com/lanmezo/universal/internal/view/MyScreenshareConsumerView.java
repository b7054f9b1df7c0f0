/*
 * Shows the frames of a received screenshare as a bitmap that the user can pinch to zoom and drag
 * with two fingers. onFrame() stores each frame's bitmap. On the first frame or a size change it
 * refits the destination rectangle to the view and resets the zoom limits; otherwise it only
 * redraws. onDraw() copies that rectangle, applies the drag offset and zoom, clamps it to the view
 * and draws the bitmap into it. Touch events feed both a ScaleGestureDetector and a
 * DragGestureHandler, which hold the zoom and offset state that onDraw() reads.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanmezo.universal.internal.datachannel.CapabilityManager;

import net.midanex.sdk.Call;
import net.midanex.sdk.Frame;
import net.midanex.sdk.ScreenshareConsumer;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.ScaleType;

@SuppressWarnings({"WeakerAccess"})
public class MyScreenshareConsumerView extends View implements ScreenshareConsumer {

    private static final Logger log = Logger.get(Logger.Internal.SCREENSHARE_CONSUMER);

    // init() turns anti-aliasing off; setFilterBitmap() toggles filtering.
    private final Paint bitmapPaint = new Paint();
    private Bitmap bitmap;
    // dst is the fitted rectangle at zoom 1 with no drag. dstCopy is rebuilt from it on each draw,
    // so zoom and drag never alter dst itself.
    private final RectF dst = new RectF();

    private final RectF dstCopy = new RectF();

    private PinchZoomListener scaleGestureListener;
    private ScaleGestureDetector scaleGestureDetector;
    private DragGestureHandler dragGestureDetector;
    // Always FIT; updateScaling() passes it when fitting dst.
    private final ScaleType scaleType = ScaleType.FIT;
    private boolean isStarted;

    public MyScreenshareConsumerView(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("unused")
    public MyScreenshareConsumerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("unused")
    public MyScreenshareConsumerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }

        // prepare
        who = com.lanmezo.universal.util.ViewUtils.whoami(this);

        bitmapPaint.setAntiAlias(false);

        // view
        scaleGestureListener = new PinchZoomListener();
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleGestureListener);
        dragGestureDetector = new DragGestureHandler();
        // Quick scale is off, so zoom comes only from two-finger pinches.
        scaleGestureDetector.setQuickScaleEnabled(false);
    }

    private ScreenshareModule screenshare;

    private String who;

    // A single Runnable is reused for every post, and post() lets layout be requested from a
    // thread other than the UI thread.
    private final Runnable requestLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    private void postRequestLayout() {
        post(requestLayoutRunnable);
    }

    // Grows or shrinks r about its center by the factor. A 100 by 50 rectangle scaled by 2 moves
    // each side out by 50 and 25, giving 200 by 100 on the same center.
    private static void scale(RectF r, float scale) {
        final float w = r.width();
        final float h = r.height();
        final float dw = (w * scale - w) / 2f;
        final float dh = (h * scale - h) / 2f;
        r.set(r.left - dw, r.top - dh, r.right + dw, r.bottom + dh);
    }

    // Refits dst to the view for the current bitmap and resets the zoom; skipped until a frame has
    // arrived. The value returned by applyScalingTo becomes the horizontal scale that sets the
    // maximum zoom.
    private void updateScaling() {
        if (null == bitmap) {
            return;
        }
        float scaleX = net.midanex.sdk.util.ViewUtils.applyScalingTo(
                scaleType,
                dst,
                bitmap.getWidth(),
                bitmap.getHeight(),
                getWidth(),
                getHeight()
        );
        scaleGestureListener.resetScale(scaleX);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isFilterBitmap() {
        return bitmapPaint.isFilterBitmap();
    }

    @Override
    public boolean isStarted() {
        return isStarted;
    }

    @Override
    public void onBind(Call call) {
        if (log.d()) log.d("onBind() %s", who);
        screenshare = call.screenshare();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The field is read once into a local, so a frame swapped in mid-draw cannot change the
        // bitmap between the check and the draw.
        Bitmap bitmap = this.bitmap;
        if (null != bitmap && !bitmap.isRecycled()) {
            dstCopy.set(dst);
            dstCopy.offset(dragGestureDetector.offsetX, dragGestureDetector.offsetY);
            // The offset is applied first, then the scale about the moved center. clampToBounds()
            // then corrects dstCopy and adds the correction to the drag offset, so the next draw
            // starts inside the bounds.
            scale(dstCopy, scaleGestureListener.scale);
            dragGestureDetector.clampToBounds();
            net.midanex.sdk.util.ViewUtils.safeDrawBitmap(canvas, bitmap, null, dstCopy, bitmapPaint);
        }
    }

    @Override
    public void onFrame(Frame frame) {
        // Only the bitmap's size picks the path: a first frame or a new size refits dst and resets
        // zoom before requesting layout, while a same-size frame only needs a redraw. The post
        // variants are used so this can run off the UI thread.
        Bitmap oldBitmap = bitmap;
        Bitmap bitmap = frame.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        this.bitmap = bitmap;
        if (
            // first
                null == oldBitmap
                        // size changed
                        || oldBitmap.getWidth() != width
                        || oldBitmap.getHeight() != height) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateScaling();
                    requestLayout();
                }
            });
        } else {
            // same size
            postInvalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size refits dst, which also resets the zoom.
        updateScaling();
    }

    @Override
    public void onStart() {
        if (log.d()) log.d("onStart() %s", who);
        isStarted = true;
        // onStart() and onStop() switch between two capability sets applied through
        // CapabilityManager.
        CapabilityManager.getInstance().applyRestrictedCapabilities();
    }

    @Override
    public void onStop() {
        if (log.d()) log.d("onStop() %s", who);
        isStarted = false;
        CapabilityManager.getInstance().applyNoNsCapabilities();
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both handlers see every event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleGestureDetector.onTouchEvent(event);
        dragGestureDetector.handleDrag(event);
        return true;
    }

    @Override
    public void onUnbind() {
        if (log.d()) log.d("onUnbind() %s", who);
        // Clearing the bitmap and emptying dst sends the next frame through the first-frame path.
        screenshare = null;
        bitmap = null;
        dst.setEmpty();
        postRequestLayout();
        postInvalidate();
    }

    public void setFilterBitmap(boolean filter) {
        if (log.d()) log.d("setFilterBitmap(%b) %s", filter, who);
        bitmapPaint.setFilterBitmap(filter);
        invalidate();
    }

    // Returns a mutable copy of the current frame. With no usable frame it renders the view into a
    // new ARGB_8888 bitmap of the view's size, or returns null when the view has no size yet.
    public Bitmap snapshot() {
        Bitmap current = this.bitmap;
        Bitmap snapshot;
        if (null != current && !current.isRecycled()) {
            snapshot = current.copy(current.getConfig(), true);
        } else {
            // no frame yet: render the view itself
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            draw(new Canvas(snapshot));
        }
        return snapshot;
    }

    public class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private float scale = 1f;
        private float minScale = 1f;
        private float maxScale = 1f;
        private boolean scaling = false;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A pinch must first change the span by more than 15% to start zooming, which ignores
            // small jitter; once zooming, any step over 0.1% is applied. So a factor of 1.1 is
            // ignored at first, while 1.2 starts zooming.
            double delta = scaling ? 0.001 : 0.15;
            if (Math.abs(detector.getScaleFactor() - 1f) < delta) {
                return false;
            }
            scaling = true;
            // The scale is clamped between minScale and maxScale.
            scale = Math.min(Math.max(minScale, scale * detector.getScaleFactor()), maxScale);
            postInvalidate();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaling = false;
            super.onScaleEnd(detector);
        }

        /**
         * Resets zoom to 1 and allows up to twice the larger of 1 and 1/xScale: xScale 0.5 gives a
         * limit of 4, and xScale 2 gives 2.
         */
        public void resetScale(float xScale) {
            scale = minScale = 1f;
            maxScale = 2f * Math.max(minScale, 1f / xScale);
        }
    }

    // Moves the zoomed image by the first pointer's motion during a multi-finger gesture. Offsets
    // build up across gestures, and clampToBounds() corrects them on each draw.
    public class DragGestureHandler {
        float offsetX;
        float offsetY;
        float touchStartX;
        float touchStartY;
        float lastTouchX;
        float lastTouchY;
        boolean dragging = false;
        /**
         * Movement smaller than this from the gesture start does not begin a drag.
         */
        int touchSlop = ViewConfiguration.get(MyScreenshareConsumerView.this.getContext()).getScaledTouchSlop();

        public boolean handleDrag(MotionEvent event) {
            final int pointerCount = event.getPointerCount();
            final float x = event.getX();
            final float y = event.getY();
            switch (event.getActionMasked()) {

                case MotionEvent.ACTION_DOWN:
                    lastTouchX = x;
                    lastTouchY = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (pointerCount == 1) {
                        // dragging needs two or more pointers
                        break;
                    }

                    // detect scroll move
                    final float dx = x - touchStartX;
                    final float dy = y - touchStartY;
                    if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        dragging = true;
                        offsetX += x - lastTouchX;
                        offsetY += y - lastTouchY;
                        MyScreenshareConsumerView.this.postInvalidate();
                    }

                    // save
                    lastTouchX = x;
                    lastTouchY = y;

                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting or cancelling ends the drag, so the next gesture must pass touchSlop
                    // again.
                    dragging = false;
                    break;

                // two and more pointer down, pinch-to-zoom gesture started
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchStartX = x;
                    touchStartY = y;

                    float currentSpan = scaleGestureDetector.getCurrentSpan();
                    float focusX = scaleGestureDetector.getFocusX();
                    float focusY = scaleGestureDetector.getFocusY();

                    break;
            }

            return true;
        }

        /**
         * Works per axis. An image that fits is centered. A larger image that leaves a gap on one
         * side is shifted until that edge meets the view's edge. Each shift is also added to the
         * offset. With a view height of 1000 and an 800-high image centered at 600, dy is 500 -
         * 600 = -100.
         */
        private void clampToBounds() {

            // apply bounds
            // height
            if (dstCopy.height() <= getHeight()) {
                float dy = getHeight() / 2 - dstCopy.centerY();
                dstCopy.offset(0f, dy);
                offsetY += dy;
            } else if (dstCopy.top < 0 && dstCopy.bottom < getHeight()) {
                float dy = getHeight() - dstCopy.bottom;
                dstCopy.offset(0f, dy);
                offsetY += dy;
            } else if (dstCopy.bottom > getHeight() && dstCopy.top > 0) {
                float dy = -dstCopy.top;
                dstCopy.offset(0f, dy);
                offsetY += dy;
            }

            // width
            if (dstCopy.width() < getWidth()) {
                float dx = getWidth() / 2 - dstCopy.centerX();
                dstCopy.offset(dx, 0f);
                offsetX += dx;
            } else if (dstCopy.left < 0 && dstCopy.right < getWidth()) {
                float dx = getWidth() - dstCopy.right;
                dstCopy.offset(dx, 0f);
                offsetX += dx;
            } else if (dstCopy.right > getWidth() && dstCopy.left > 0) {
                float dx = -dstCopy.left;
                dstCopy.offset(dx, 0f);
                offsetX += dx;
            }
        }
    }
}
