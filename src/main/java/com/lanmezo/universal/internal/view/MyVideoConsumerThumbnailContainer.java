/*
 * Lays out a horizontally scrollable strip of thumbnail views, one per call participant.
 * updateThumbnails walks the existing children alongside the participant array, reusing,
 * rebinding, adding or trimming children so their count matches. Touch handling lets the strip
 * scroll sideways only when its content is wider than the view, and gives up a gesture once the
 * finger moves vertically past the touch slop. After configure(), showLayout creates a
 * FloatingListener once, and refreshLayout and size changes then update it using the shared bounds
 * rectangle.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.SystemUiHelper;

import net.midanex.sdk.Participant;
import net.midanex.sdk.util.Logger;

/**
 * Scrollable container for thumbnails of participants
 */
public class MyVideoConsumerThumbnailContainer extends HorizontalScrollView   {

    /**
     * First child, taken in onFinishInflate; updateThumbnails and hasOverflow work on its
     * children.
     */
    private ViewGroup content;
    /**
     * Per-gesture state: canScroll is recomputed on each ACTION_DOWN, and dragging is set by a
     * vertical move and cleared on UP or CANCEL.
     */
    private boolean dragging, canScroll;
    private int touchStartY, touchSlop;
    /**
     * Shared with the FloatingListener calls, which receive it in layoutFloating, initBounds and
     * updateBounds.
     */
    private final Rect bounds = new Rect();
    private FloatingListener layoutHelper;
    private SystemUiHelper systemUi;
    private VideoRenderConfig annotationController;
    private VideoPlayerBar playerBar;
    private Session session;

    /**
     * Until configure() sets this, showLayout, refreshLayout and onSizeChanged do nothing.
     */
    private boolean configured = false;
    private static final Logger log = Logger.get(Logger.Internal.VIDEO_CONSUMER);

    public MyVideoConsumerThumbnailContainer(Context context) {
        super(context);
        canScroll = true;
        initTouchSlop();
    }

    public MyVideoConsumerThumbnailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        canScroll = true;
        initTouchSlop();
    }

    public MyVideoConsumerThumbnailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        canScroll = true;
        initTouchSlop();
    }

    /**
     * Starts GONE; the thumbnail's own posted update makes it VISIBLE once a participant is bound
     * to it.
     */
    private MyVideoConsumerThumbnailView createThumbnail() {
        MyVideoConsumerThumbnailView v = new MyVideoConsumerThumbnailView(getContext());
        v.setVisibility(View.GONE);
        return v;
    }

    /**
     * In edit mode touchSlop stays 0.
     */
    private void initTouchSlop() {
        if (isInEditMode()) {
            return;
        }
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void configure(SystemUiHelper systemUi, VideoRenderConfig annotationController, VideoPlayerBar playerBar, Session session) {
        this.systemUi = systemUi;
        this.annotationController = annotationController;
        this.playerBar = playerBar;
        this.configured = true;
        this.session = session;
    }

    /**
     * Has effect only after showLayout has created the helper; it binds the current dependencies
     * again before dismissing.
     */
    public void refreshLayout() {
        if (!configured) {
            return;
        }
        if (layoutHelper != null) {
            FloatingListener.layoutFloating(layoutHelper, bounds, 0, systemUi, annotationController, playerBar, getContext());
            layoutHelper.updateBounds(bounds);
        }
    }

    /**
     * Creates the helper only once, choosing host mode from the session role; later calls do
     * nothing while a helper exists.
     */
    public void showLayout() {
        if (!configured) {
            return;
        }
        if (layoutHelper == null) {
            boolean isHost = session.config.role() == Session.Role.HOST;
            layoutHelper = new FloatingListener(this, true, isHost);
            FloatingListener.layoutFloating(layoutHelper, bounds, 0, systemUi, annotationController, playerBar, getContext());
            layoutHelper.initBounds(bounds);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = (ViewGroup) getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        // On DOWN, scrolling is allowed only if the content overflows. With touchSlop 16, a
        // vertical move of 20px sets dragging and stops scrolling, so the rest of the gesture is
        // never intercepted.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canScroll = hasOverflow();
                touchStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = Math.abs((int) ev.getY() - touchStartY);
                if (deltaY > touchSlop) {
                    canScroll = false;
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }

        if (!canScroll) {
            return false;
        }
        if (dragging) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!configured) {
            return;
        }

        if (layoutHelper != null) {
            layoutHelper.updateLayout(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refuses a new gesture when the strip cannot scroll or a vertical drag is active, so the
        // touch goes to other views.
        if (!isEnabled() || (ev.getAction() == MotionEvent.ACTION_DOWN && (!canScroll || dragging))) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Adds padding and subtracts margins from the content width: content 900, padding 8+8, margins
     * 0 gives 916, which overflows a 720px view. The cast requires FrameLayout layout params.
     */
    private boolean hasOverflow() {
        if (content != null) {
            int contentWidth = content.getWidth();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            int width = contentWidth + getPaddingLeft() + getPaddingRight() - lp.leftMargin - lp.rightMargin;
            return getWidth() < width;
        }
        return false;
    }

    public void updateThumbnails(Participant[] all, boolean includeSelf) {
        // Without includeSelf the first array entry is skipped. With 3 children and 3 entries, i=2
        // meets j=3, which has no participant, so children from index 2 on are removed.
        int firstIndex = includeSelf ? 0 : 1;
        int participantCount = includeSelf ? all.length : all.length - 1;
        int maxCount = Math.max(content.getChildCount(), participantCount);
        for (int i = 0, j = firstIndex; i < maxCount; i++, j++) {
            MyVideoConsumerThumbnailView r = (MyVideoConsumerThumbnailView) content.getChildAt(i);
            Participant p = j < all.length ? all[j] : null;
            // If both exist, only change the reference if necessary. Otherwise redraw.
            if (r == null) {
                if (p == null) {
                    break;
                } else {
                    addThumbnail(p);
                }
            } else if (p == null) {
                // Cleanup extraneous thumbnails
                removeThumbnailsFrom(i);
                break;
            } else if (p.videoConsumer() != r) {
                // Rebinds the participant's video output to the view already at this slot instead
                // of creating a new one.
                p.videoConsumer(r);
            } else {
                // Same binding as before, so only a redraw is scheduled.
                r.postInvalidate();
            }
        }
    }

    private void removeThumbnailsFrom(int index) {
        // Removes every child from index to the end.
        content.removeViews(index, content.getChildCount() - index);
    }

    private void addThumbnail(Participant participant) {
        MyVideoConsumerThumbnailView thumbnail = createThumbnail();
        // Full height with wrapped width, so the thumbnail's onMeasure derives its width from the
        // strip's height.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(thumbnail, p);
        participant.videoConsumer(thumbnail);
    }

}
