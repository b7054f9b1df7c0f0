/*
 * Renders the latest video frame from a call participant and lets the user interact with it.
 * Frames arrive through onFrame, which swaps the bitmap and either redraws or remeasures;
 * onSizeChanged and setScaleType then recompute the draw rectangle used by onDraw. configure must
 * be called before onStart, onTouchEvent or updatePosition, because they read the session and
 * remote state it stores. updatePosition switches between full-screen playback with live
 * annotations and a small floating thumbnail. Touches feed the annotation wrapper, and some
 * touches feed a pinch detector whose scale is sent to the remote side as a camera zoom command.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.R;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;
import com.lanmezo.universal.util.SystemUiHelper;

import javax.inject.Inject;

import net.midanex.sdk.Call;
import net.midanex.sdk.DataChannelModule;
import net.midanex.sdk.Frame;
import net.midanex.sdk.Participant;
import net.midanex.sdk.VideoConsumer;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.ScaleType;

public class MyVideoConsumerView extends View implements VideoConsumer, ScaleDetector.Listener {

    private static final Logger log = Logger.get(Logger.Internal.VIDEO_CONSUMER);

    /**
     * Anti-aliasing is turned off in init, and filtering is toggled by setFilterBitmap; onDraw
     * uses this paint for every frame.
     */
    private final Paint bitmapPaint = new Paint();
    /**
     * Destination rectangle inside the view where the frame is drawn, computed by updateScaling
     * from scaleType and the bitmap and view sizes.
     */
    private final RectF dst = new RectF();
    /**
     * A single reused instance, so repeated frame size changes post the same runnable rather than
     * new objects.
     */
    private final Runnable requestLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };
    /**
     * Non-null only while the view is a floating thumbnail; touch handling and onVisibilityChange
     * rely on this to tell the two modes apart.
     */
    private FloatingListener floatingListener;
    private final Rect floatingRect = new Rect();

    private DataChannelModule dc;
    private RemoteState remoteState;
    private SystemUiHelper systemUiHelper;
    private VideoPlayerBar videoPlayerBar;
    private VideoRenderConfig systemBarConfig;
    private Session session;
    /**
     * Derived in configure from the session use case; when true, touches are consumed even if no
     * annotation handled them.
     */
    private boolean allowLiveHoverAndPointer;

    @Inject
    AdvancedAnnotationsWrapper advancedAnnotationsWrapper;

    ScaleDetector scaleDetector;
    private Bitmap bitmap;
    private Call call;
    private boolean isStarted;
    private String who;
    private Participant participant;
    private ScaleType scaleType = ScaleType.FIT;

    public MyVideoConsumerView(Context context) {
        super(context);
        init();
    }

    public MyVideoConsumerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoConsumerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int findAnnotationsFrom() {
        if (call != null && call.isConference()) {
            return call.conference().myself().id();
        }
        return 0;
    }

    private int findAnnotationsTo() {
        if (call != null && call.isConference() && participant != null) {
            return participant.id();
        }
        return 1; // default target outside conference calls
    }

    private void init() {
        // The layout editor has no SDK injector, so setup stops here and scaleDetector stays null
        // in that case.
        if (isInEditMode()) {
            return;
        }
        who = com.lanmezo.universal.util.ViewUtils.whoami(this);
        bitmapPaint.setAntiAlias(false);
        scaleDetector = new ScaleDetector(getContext(), this);
        // Called before configure, so remoteState is still null and this does nothing; later calls
        // do the real sync.
        updateCameraZoom();
        // Injection fills advancedAnnotationsWrapper, which touch handling uses without null
        // checks; onSizeChanged skips it in edit mode.
        SDKInjector.getSdkInjector().getCallComponent().inject(this);
    }

    private void postRequestLayout() {
        post(requestLayoutRunnable);
    }

    private void updateScaling() {
        // Without a frame there is nothing to fit, and dst keeps its previous value, or stays
        // empty after onUnbind.
        if (bitmap == null) {
            return;
        }
        net.midanex.sdk.util.ViewUtils.applyScalingTo(scaleType, dst, bitmap.getWidth(), bitmap.getHeight(),
                getWidth(), getHeight());
    }

    public void configure(
            DataChannelModule dc,
            SystemUiHelper systemUiHelper,
            VideoRenderConfig systemBarConfig,
            Session session,
            VideoPlayerBar videoPlayerBar,
            RemoteState remoteState) {
        this.dc = dc;
        this.systemUiHelper = systemUiHelper;
        this.systemBarConfig = systemBarConfig;
        this.session = session;
        this.videoPlayerBar = videoPlayerBar;
        this.remoteState = remoteState;

        // Evaluated once here, so a later change to the session config is not picked up until
        // configure runs again.
        allowLiveHoverAndPointer = session.usecase.videoOutPointer(session.config);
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
    public void onBind(Call call, Participant participant) {
        if (log.d()) {
            log.d("onBind(%d) %s", participant.id(), who);
        }
        this.call = call;
        this.participant = participant;

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        net.midanex.sdk.util.ViewUtils.safeDrawBitmap(canvas, bitmap, null, dst, bitmapPaint);
    }

    @Override
    public void onFrame(Frame frame) {
        Bitmap current = bitmap;
        // The frame object may change later, so the bitmap reference is read once and used for
        // both the size check and the assignment.
        Bitmap newBitmap = frame.bitmap; // capture, may change
        int newWidth = newBitmap.getWidth();
        int newHeight = newBitmap.getHeight();

        bitmap = newBitmap;

        // When the resolution is unchanged, dst is still valid and a redraw is enough. A new size,
        // or a first frame, needs a new dst and a remeasure, because onMeasure sizes the view from
        // the bitmap.
        if (current != null && current.getWidth() == newWidth && current.getHeight() == newHeight) {
            postInvalidate();
        } else {
            updateScaling();
            // Posted rather than called directly so requestLayout runs on the view's thread,
            // whichever thread delivered the frame.
            postRequestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Bitmap bitmap = this.bitmap;
        // With no frame bound, the view takes no space.
        if (bitmap == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int vw = MeasureSpec.getSize(widthMeasureSpec);
        int vh = MeasureSpec.getSize(heightMeasureSpec);
        // Fits the frame inside the available size while keeping its aspect ratio. For example, a
        // 640x480 frame in a 1080x1920 spec gives s = min(1.6875, 4.0) = 1.6875, so the view
        // measures 1080x810.
        float s = Math.min(vw / (float) bw, vh / (float) bh);
        setMeasuredDimension(Math.round(bw * s), Math.round(bh * s));
    }

    @Override
    public void onScale(float percentage) {
        // The detector's float percentage is converted to an integer percent and sent over the
        // data channel as a remote camera zoom request.
        DataChannelAction.ZOOM_CAMERA.send(dc, ViewUtils.floatPercentToIntPercent(percentage));
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        updateScaling();
        if (floatingListener != null) {
            // size has probably changed
            floatingListener.updateLayout(true);
        }
        // Keeps the annotation overlay aligned with this view's new bounds.
        if (!isInEditMode()) {
            advancedAnnotationsWrapper.layoutOver(this, this);
        }
    }

    @Override
    public void onStart() {
        if (log.d()) {
            log.d("onStart() %s", who);
        }
        isStarted = true;
        // Capabilities are switched only when the session and call need video playback; onStop
        // always reverts them.
        if (CallUtils.needsVideoPlayback(session, call)) {
            CapabilityManager.getInstance().applyScreenshareCapabilities();
        }
    }

    @Override
    public void onStop() {
        if (log.d()) {
            log.d("onStop() %s", who);
        }
        isStarted = false;
        CapabilityManager.getInstance().applyNoGaCapabilities();

        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A floating thumbnail keeps default touch handling, so the floating listener can drag it.
        if (floatingListener != null) {
            return super.onTouchEvent(event);
        }
        if (!isStarted()) {
            return super.onTouchEvent(event);
        }
        if (remoteState == null) {
            // Before a remote state is known, annotation handling is skipped, but touches can
            // still be claimed when live pointer is allowed.
            return allowLiveHoverAndPointer || super.onTouchEvent(event);
        }

        // live annotations
        AdvancedAnnotationsAPI.Touch touch = new AdvancedAnnotationsAPI.Touch(event);
        // Annotations see every touch first, even when the pinch detector later consumes the
        // event.
        boolean liveAnnocationsProcessed = advancedAnnotationsWrapper.processTouch(touch, this);

        // Pinch-to-zoom is off while remote video and audio are both active, or while a screen
        // share is paused.
        if ((remoteState.hasVideo() && remoteState.hasAudio()) || (remoteState.isScreenSharing() && remoteState.isPaused())) {
            // no pinch/zoom in these states
        } else if (remoteState.hasVideo() && session.config.role() == Session.Role.HOST) {
            scaleDetector.handleTouch(event);
            // A pinch in progress claims the event, so the return value of the annotation handling
            // is ignored.
            if (scaleDetector.isScaling()) {
                return true;
            }
        }

        if (allowLiveHoverAndPointer) {
            return true;
        }

        return liveAnnocationsProcessed;
    }

    @Override
    public void onUnbind() {
        if (log.d()) {
            log.d("onUnbind() %s", who);
        }
        call = null;
        participant = null;
        bitmap = null;
        // Emptying dst, clearing the bitmap and requesting a layout makes onMeasure collapse the
        // view to 0x0 until the next frame.
        dst.setEmpty();
        postRequestLayout();
        postInvalidate();
    }

    public void onVisibilityChange() {
        if (floatingListener != null) {
            // Recomputes the floating rectangle with the current system UI and player bar, then
            // pushes it to the listener; in playback mode nothing happens.
            int margin = getResources().getDimensionPixelSize(R.dimen.universal_call_video_consumer_margin);
            FloatingListener.layoutFloating(floatingListener, floatingRect, margin, systemUiHelper,
                    systemBarConfig, videoPlayerBar, getContext());
            floatingListener.updateBounds(floatingRect);
        }
    }

    @Override
    public Participant participant() {
        return participant;
    }

    public void paused() {
        // While paused, annotations switch to draw-and-drop mode; resumed switches back to pointer
        // mode.
        advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.DrawDrop);
    }

    public void resumed() {
        advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.Pointer);
    }

    public void setFilterBitmap(boolean enable) {
        if (log.d()) {
            log.d("setFilterBitmap(%b) %s", enable, who);
        }
        bitmapPaint.setFilterBitmap(enable);
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        if (log.d()) {
            log.d("setScaleType(%s) %s", scaleType, who);
        }
        this.scaleType = scaleType;
        // dst depends on the scale type, so it is recomputed before the redraw.
        updateScaling();
        invalidate();
    }

    public Bitmap snapshot() {
        Bitmap snap;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Returns a mutable copy of the current frame at its native resolution, so later
            // frames cannot change the snapshot.
            snap = bitmap.copy(bitmap.getConfig(), true);
        } else {
            int vw = getWidth();
            int vh = getHeight();
            // Without a frame, the view itself is rendered into a bitmap of its own size. If the
            // view has not been laid out yet, there is nothing to render, so null is returned.
            if (vw <= 0 || vh <= 0) {
                return null;
            }
            snap = Bitmap.createBitmap(vw, vh, Bitmap.Config.ARGB_8888);
            draw(new Canvas(snap));
        }
        return snap;
    }

    public void updateCameraZoom() {
        // The remote zoom is not applied during a pinch, so it cannot fight the user's gesture.
        if (remoteState != null && !scaleDetector.isScaling()) {
            scaleDetector.setZoomLevel(remoteState.getZoom());
        }
    }

    public void updatePosition() {
        boolean playback = CallUtils.needsVideoPlayback(session, call);

        // The cast assumes the parent is a FrameLayout; any other parent throws here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (playback) {
            params.gravity = Gravity.CENTER;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;

            // Going to full screen drops the floating listener, so touch handling switches to the
            // annotation path.
            if (floatingListener != null) {
                floatingListener.detach();
                floatingListener = null;
            }

            setLayoutParams(params);
            advancedAnnotationsWrapper.setAnchor(this);
            advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.Pointer);

            // The overlay is laid out over this view after the new layout params and anchor are
            // set, and before annotations resume.
            advancedAnnotationsWrapper.layoutOver(this, this);

            // enable live annotations
            advancedAnnotationsWrapper.resumeAnnotations(this);
        } else {
            int videoConsumerSize = getResources().getDimensionPixelSize(R.dimen.universal_call_video_consumer_size);
            int  videoConsumerMargin = getResources().getDimensionPixelSize(R.dimen.universal_call_video_consumer_margin);

            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
            params.width = videoConsumerSize;
            params.height = videoConsumerSize;

            setLayoutParams(params);

            // The floating listener is created once, so repeated calls in thumbnail mode keep the
            // position the user dragged it to.
            if (floatingListener == null) {
                floatingListener = new FloatingListener(this, true, session.config.role() == Session.Role.HOST);
                FloatingListener.layoutFloating(floatingListener, floatingRect, videoConsumerMargin, systemUiHelper,
                        systemBarConfig, videoPlayerBar, getContext());
                floatingListener.initBounds(floatingRect);
            }
        }
        // Thumbnail effects are on exactly when the view is not in playback mode.
        ViewUtils.applyThumbnailEffects(this, !playback);
    }
}
