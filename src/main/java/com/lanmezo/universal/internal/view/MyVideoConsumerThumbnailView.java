/*
 * Shows one call participant as a thumbnail: the latest video frame fitted into the view, or a
 * translucent panel with a camera-off icon, plus a rounded label with the ellipsized display name.
 * onFrame stores each frame, scheduling a redraw or a full relayout when the frame size changes.
 * onMeasure sizes the view to the frame's aspect at the parent's height. Binding state drives
 * visibility through one posted runnable that shows the view only while a participant is bound.
 * onStop and onUnbind drop the frame so the placeholder returns.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanmezo.universal.R;

import net.midanex.sdk.Call;
import net.midanex.sdk.Frame;
import net.midanex.sdk.Participant;
import net.midanex.sdk.VideoConsumer;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.ScaleType;

/**
 * View that displays a {@link Participant} of a {@link Call}
 *
 */
public class MyVideoConsumerThumbnailView extends View implements VideoConsumer {

    private Participant participant;
    private Call call;
    /**
     * Latest frame; drawBitmap and updateScaling copy it to a local so one pass works on a single
     * reference.
     */
    private Bitmap bitmap;
    /**
     * Set by onStart and cleared by onStop; while false, frames are ignored and the placeholder is
     * drawn.
     */
    private boolean isStarted;
    private Drawable emptyDrawable;
    /**
     * Label padding: applied on each side horizontally and, in total, vertically.
     */
    private float labelExtraPadding;
    private float labelRadius;
    private String who;

    private final LabelWrapper labelWrapper = new LabelWrapper();
    private final RectF bitmapRect = new RectF();
    private final Paint bitmapPaint = new Paint();
    /**
     * Translucent black fill behind the camera-off icon.
     */
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(0x44000000);
        }
    };
    private final RectF emptyDrawableBounds = new RectF();
    private final TextPaint labelTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(Color.WHITE);
            setTextAlign(Paint.Align.CENTER);
            setLinearText(true);
        }
    };
    private final Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(0xCC000000);
        }
    };

    private static final Logger log = Logger.get(Logger.Internal.VIDEO_CONSUMER);

    public MyVideoConsumerThumbnailView(Context context) {
        super(context);
        init();
    }

    public MyVideoConsumerThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoConsumerThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * False when not started, when no participant is bound, when the participant sends no video,
     * or when the helper reports it did not draw; onDraw then falls back to the placeholder.
     */
    private boolean drawBitmap(Canvas canvas) {
        Participant localParticipant = participant;
        Bitmap localBitmap = bitmap;
        boolean result = isStarted && localParticipant != null && localParticipant.isSendingVideo();
        if (result) {
            result = net.midanex.sdk.util.ViewUtils.safeDrawBitmap(canvas, localBitmap, null, bitmapRect, bitmapPaint);
        }
        return result;
    }

    private void drawNoVideo(Canvas canvas) {
        canvas.drawRoundRect(emptyDrawableBounds, labelRadius, labelRadius, emptyPaint);
        if (emptyDrawable != null) {
            emptyDrawable.draw(canvas);
        }
    }

    /**
     * In edit mode emptyDrawable and the dimensions stay unset.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        who = com.lanmezo.universal.util.ViewUtils.whoami(this);
        emptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.universal_ic_videocam_off_36dp);
        Resources resources = getResources();
        labelTextPaint.setTextSize(resources.getDimension(R.dimen.universal_thumbnail_label_text_size));
        labelExtraPadding = resources.getDimension(R.dimen.universal_thumbnail_label_text_padding);
        labelRadius = resources.getDimension(R.dimen.universal_thumbnail_label_radius);
        ViewUtils.applyThumbnailEffects(this, true);
    }

    private void postVisibilityLayoutInvalidate() {
        // Posting runs the visibility, layout and redraw on the UI thread after the current work.
        post(visibilityLayoutInvalidate);
    }

    /**
     * Centers the icon: with w=200, h=150 and a 48x48 icon, dW2=24 and the center is (100,75),
     * giving bounds (76,51,124,99). The frame rect is FIT into the view, or emptied when there is
     * no frame, and the label is re-laid out for the new size.
     */
    private void updateScaling() {
        if (emptyDrawable == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int dW2 = (int) (emptyDrawable.getIntrinsicWidth() / 2.0F);
        int dH2 = (int) (emptyDrawable.getIntrinsicHeight() / 2.0F);
        int centerX = (int) (w / 2.0F);
        int centerY = (int) (h / 2.0F);
        emptyDrawable.setBounds(centerX - dW2, centerY - dH2, centerX + dW2, centerY + dH2);
        emptyDrawableBounds.set(0, 0, w, h);
        Bitmap b = this.bitmap;
        if (b != null) {
            net.midanex.sdk.util.ViewUtils.applyScalingTo(ScaleType.FIT, bitmapRect, b.getWidth(), b.getHeight(),
                    getWidth(), getHeight());
        } else {
            bitmapRect.setEmpty();
        }
        labelWrapper.updateLabel();
    }

    public boolean isFilterBitmap() {
        return bitmapPaint.isFilterBitmap();
    }

    @Override
    public boolean isStarted() {
        return isStarted;
    }

    @Override
    public void onBind(Call call, Participant participant) {
        // Binding updates the label and shows the view through the posted runnable.
        log.d("onBind(%d) %s", participant.id(), who);
        this.call = call;
        this.participant = participant;
        labelWrapper.bind(participant);
        postVisibilityLayoutInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawBitmap(canvas)) {
            drawNoVideo(canvas);
        }
        labelWrapper.draw(canvas);
    }

    @Override
    public void onFrame(Frame frame) {
        if (!isStarted) {
            return;
        }
        // Expects each frame to carry a bitmap, since newBitmap is dereferenced without a check.
        Bitmap oldBitmap = this.bitmap, newBitmap = frame.bitmap;
        int oldWidth = oldBitmap != null ? oldBitmap.getWidth() : 0;
        int oldHeight = oldBitmap != null ? oldBitmap.getHeight() : 0;
        int newWidth = newBitmap.getWidth();
        int newHeight = newBitmap.getHeight();
        this.bitmap = newBitmap;
        // The first frame or a size change needs a relayout, because onMeasure depends on the
        // frame size.
        if (oldBitmap != null && oldWidth == newWidth && oldHeight == newHeight) {
            // Layout unaffected
            postInvalidate();
        } else {
            postVisibilityLayoutInvalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateScaling();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is used. A 640x480 frame at height 120 gives scale 0.25 and
        // 160x120; with no frame the view is a 120x120 square.
        int desiredWidth, desiredHeight;
        Bitmap renderingBitmap = this.bitmap;
        if (renderingBitmap == null) {
            desiredWidth = desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            int bmpWidth = renderingBitmap.getWidth();
            int bmpHeight = renderingBitmap.getHeight();
            // Wrap to parent height.
            float scale = (float) MeasureSpec.getSize(heightMeasureSpec) / bmpHeight;
            desiredWidth = Math.round(bmpWidth * scale);
            desiredHeight = Math.round(bmpHeight * scale);
        }
        if (log.d()) {
            log.d("onMeasure -> %dx%d", desiredWidth, desiredHeight);
        }
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        log.d("onSizeChanged(%d, %d, %d, %d)", w, h, oldw, oldh);
        // Recomputes the icon, frame and label geometry for the new size.
        updateScaling();
        invalidate();
    }

    @Override
    public void onStart() {
        log.d("onStart() %s", who);
        isStarted = true;
        postVisibilityLayoutInvalidate();
    }

    @Override
    public void onStop() {
        log.d("onStop() %s", who);
        isStarted = false;
        // Dropping the frame sends onMeasure back to the square placeholder size on the posted
        // relayout.
        bitmap = null;
        bitmapRect.setEmpty();
        postVisibilityLayoutInvalidate();
    }

    @Override
    public void onUnbind() {
        log.d("onUnbind() %s", who);
        this.call = null;
        participant = null;
        bitmap = null;
        bitmapRect.setEmpty();
        // With participant null, the posted runnable hides this view.
        labelWrapper.clear();
        postVisibilityLayoutInvalidate();
    }

    @Override
    public Participant participant() {
        return participant;
    }

    public void setFilterBitmap(boolean filterBitmap) {
        log.d("setFilterBitmap(%b) %s", filterBitmap, who);
        // Toggles bitmap filtering when frames are scaled, then redraws.
        bitmapPaint.setFilterBitmap(filterBitmap);
        invalidate();
    }

    private final Runnable visibilityLayoutInvalidate = new Runnable() {
        @Override
        public void run() {
            // Visibility depends only on whether a participant is bound, not on whether video is
            // started.
            setVisibility(participant != null ? View.VISIBLE : View.GONE);
            requestLayout();
            invalidate();
        }
    };

    /**
     * Keeps its own participant reference, set by bind and cleared by clear, and lays out the
     * label and its background rect.
     */
    private final class LabelWrapper {

        private Participant participant;
        private CharSequence label;

        private final RectF labelRect = new RectF();

        /**
         * The name is ellipsized to the width minus padding on both sides; a 160px view with 4px
         * padding leaves 152px. The rect is text width plus 2 padding by text height plus 1
         * padding, centered horizontally at the bottom.
         */
        private void updateLabel() {
            Participant p = participant;
            if (p == null) {
                label = null;
                return;
            }
            String displayName = p.displayName();
            if (TextUtils.isEmpty(displayName)) {
                this.label = null;
                return;
            }
            label = TextUtils.ellipsize(displayName, labelTextPaint, MyVideoConsumerThumbnailView.this.getWidth() - labelExtraPadding * 2,
                    TextUtils.TruncateAt.END);
            float textWidth = labelTextPaint.measureText(label, 0, label.length());
            float textHeight = labelTextPaint.descent() - labelTextPaint.ascent();
            labelRect.set(0, 0, textWidth + labelExtraPadding * 2, textHeight + labelExtraPadding);
            labelRect.offset((MyVideoConsumerThumbnailView.this.getWidth() - labelRect.width()) / 2.0f,
                    MyVideoConsumerThumbnailView.this.getHeight() - labelRect.height());
        }

        public void clear() {
            this.participant = null;
            this.label = null;
        }

        private boolean hasLabel() {
            return participant != null && label != null;
        }

        public void bind(Participant participant) {
            this.participant = participant;
            updateLabel();
        }

        private void draw(Canvas canvas) {
            if (hasLabel()) {
                canvas.drawRoundRect(labelRect, labelRadius, labelRadius, labelBackgroundPaint);
                // Baseline at height minus descent minus half the padding, which leaves half the
                // padding above and below the text inside the rect.
                canvas.drawText(label, 0, label.length(), MyVideoConsumerThumbnailView.this.getWidth() / 2.0f,
                        MyVideoConsumerThumbnailView.this.getHeight() - labelTextPaint.descent() - labelExtraPadding / 2.0f, labelTextPaint);
            }
        }
    }

}
