/*
 * Hosts the local video producer view and sizes itself from the active producer's preview size,
 * the call's video profile or the plain measure specs. OverlayRenderer draws a collimator and OCR
 * area on top of the children. configure must run before updateThumbnailLayout or layoutOverlay,
 * because those read the session, call, systemUiHelper, playerController and playerBar it stores.
 * updateThumbnailLayout switches between a full-screen view with no FloatingListener and a
 * bottom-right square thumbnail that owns one. While that FloatingListener exists, touches fall
 * through to normal view handling instead of annotations or camera gestures.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.R;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;
import com.lanmezo.universal.util.SystemUiHelper;

import javax.inject.Inject;

import net.midanex.sdk.Call;
import net.midanex.sdk.util.Dimension;

/**
 * Wraps the active video producer view and its overlay.
 */
public class MyVideoProducerWrapper extends FrameLayout {

    /**
     * Set through setActiveProducer; drives both measurement and touch routing, and null means
     * plain spec measurement with touches left to the framework.
     */
    private PausableProducer activeProducer;
    private MyVideoProducerCameraView cameraView;
    private Session session;
    private Call call;
    private SystemUiHelper systemUiHelper;
    private VideoRenderConfig playerController;
    private VideoPlayerBar playerBar;
    private FloatingListener overlay;
    /**
     * Attached in init, sized in onSizeChanged and drawn last in dispatchDraw; configure and
     * setOverlayEnabled switch it on or off.
     */
    private final OverlayRenderer overlayRenderer = new OverlayRenderer();
    @Inject AdvancedAnnotationsWrapper advancedAnnotations;

    /**
     * Reused on every onMeasure pass and holds the size later reported through
     * setMeasuredDimension.
     */
    private final Dimension measuredSize = new Dimension();
    /**
     * Passed to FloatingListener.layoutFloating, initBounds and updateBounds; the shown code never
     * writes it directly.
     */
    private final Rect bounds = new Rect();

    public MyVideoProducerWrapper(Context context) {
        super(context);
        init();
    }

    public MyVideoProducerWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoProducerWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In edit mode the renderer is not attached, injection is skipped and willNotDraw keeps
        // its default.
        if (isInEditMode()) return;
        // Clears the willNotDraw flag so this FrameLayout takes the full draw pass.
        setWillNotDraw(false);
        overlayRenderer.attach(this);
        SDKInjector.getSdkInjector().getCallComponent().inject(this);
    }

    /**
     * Only acts in thumbnail mode, when a FloatingListener exists; it re-attaches it with the
     * current collaborators and margin, then updates it with bounds.
     */
    public void layoutOverlay() {
        if (overlay != null) {
            int margin = getResources().getDimensionPixelSize(R.dimen.universal_call_video_producer_margin);
            FloatingListener.layoutFloating(overlay, bounds, margin, systemUiHelper, playerController, playerBar, getContext());
            overlay.updateBounds(bounds);
        }
    }

    public void updateThumbnailLayout() {
        // True gives a centered MATCH_PARENT view with the overlay released; false gives a
        // producerSize square at bottom-right with an overlay created once and reused on later
        // calls.
        boolean needsProducer = CallUtils.needsVideoProducer(session, call);
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (needsProducer) {
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (overlay != null) {
                // Released before the reference is dropped, so the next switch to thumbnail mode
                // builds a fresh FloatingListener.
                overlay.detach();
                overlay = null;
            }
            setLayoutParams(layoutParams);
        } else {
            int producerSize = getResources().getDimensionPixelSize(R.dimen.universal_call_video_producer_size);
            int margin = getResources().getDimensionPixelSize(R.dimen.universal_call_video_producer_margin);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.width = producerSize;
            layoutParams.height = producerSize;
            setLayoutParams(layoutParams);
            if (overlay == null) {
                // Requires configure to have set session; the third argument is true only for the
                // HOST role.
                overlay = new FloatingListener(this, true, session.config.role() == Session.Role.HOST);
                FloatingListener.layoutFloating(overlay, bounds, margin, systemUiHelper, playerController, playerBar, getContext());
                overlay.initBounds(bounds);
            }
        }
        // Thumbnail effects are on exactly when not in full-screen mode.
        ViewUtils.applyThumbnailEffects(this, !needsProducer);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Exceptions from drawing the children are logged and swallowed, so the overlay below is
        // still drawn on this frame.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            Universal.logger().e(e);
        }
        // Drawn after the children so it sits above the camera preview.
        overlayRenderer.draw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Assumes the inflated child with this id is a MyVideoProducerCameraView; onTouchEvent
        // compares it by identity with activeProducer.
        cameraView = (MyVideoProducerCameraView) findViewById(R.id.universal_video_producer_camera);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fields are read once into locals so every branch below sees the same producer and call.
        PausableProducer producer = this.activeProducer;
        Call call = this.call;
        if (producer == null) {
            // use provided specs
            net.midanex.sdk.util.ViewUtils.measureWithSpecs(measuredSize, widthMeasureSpec, heightMeasureSpec);
        } else {
            Point previewSize = producer.getPreviewSize();
            if (previewSize == null) {
                // Only the camera view, with a call present, falls back to the call's video
                // profile plus the portrait flag; any other producer without a preview size uses
                // the raw specs.
                if (producer instanceof MyVideoProducerCameraView && call != null) {
                    // apply the call's video profile
                    net.midanex.sdk.util.ViewUtils.measureWithVideoProfile(measuredSize, call.parameters().videoProfile(),
                            getResources().getBoolean(R.bool.universal_isPortrait), widthMeasureSpec, heightMeasureSpec);
                } else {
                    net.midanex.sdk.util.ViewUtils.measureWithSpecs(measuredSize, widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                net.midanex.sdk.util.ViewUtils.measureWithPreviewSize(measuredSize, previewSize, widthMeasureSpec, heightMeasureSpec);
            }
        }
        // Report size
        setMeasuredDimension(measuredSize.width, measuredSize.height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change re-enables the thumbnail overlay.
        if (overlay != null) overlay.setEnabled(true);
        overlayRenderer.setSize(w, h);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a FloatingListener exists, the framework handles the touch.
        if (overlay != null) return super.onTouchEvent(event);
        PausableProducer producer = this.activeProducer;
        // Touches are ignored unless a producer is set and started.
        if (producer == null || !producer.isStarted()) return super.onTouchEvent(event);
        // Annotations receive every touch on a started producer, even while it is paused.
        advancedAnnotations.processTouch(new AdvancedAnnotationsAPI.Touch(event), this);
        // Prevent touch handlers while paused
        if (!producer.isPaused()) {
            // Identity test: the inflated camera view uses its scale detector and returns at once,
            // while another CameraVideoProducer uses its own touch handler; any other producer is
            // simply consumed.
            if (producer == cameraView) {
                cameraView.scaleDetector.handleTouch(event);
                cameraView.scaleDetector.update();
                return true;
            } else if (producer instanceof CameraVideoProducer) {
                CameraVideoProducer cameraVideoProducer = (CameraVideoProducer) producer;
                ProducerTouchHandler touchHandler = cameraVideoProducer.touchHandler;
                touchHandler.handleTouch(event);
                touchHandler.update();
            }
        }
        // Consume the event
        return true;
    }

    public void setActiveProducer(PausableProducer activeProducer) {
        this.activeProducer = activeProducer;
    }

    /**
     * Stores the collaborators that layout and measurement read later. The use case's OCR values
     * are applied only when present, and the collimator visibility comes from the session
     * parameters.
     */
    public void configure(Call call, SystemUiHelper systemUiHelper, VideoRenderConfig playerController, Session session, VideoPlayerBar playerBar) {
        this.call = call;
        this.systemUiHelper = systemUiHelper;
        this.playerController = playerController;
        this.session = session;
        this.playerBar = playerBar;
        Usecase usecase = session.usecase;
        Float ocrRatio = usecase.ocrRatio();
        if (ocrRatio != null) {
            overlayRenderer.setOcrRatio(ocrRatio);
        }
        Float ocrSafeArea = usecase.ocrSafeArea();
        if (ocrSafeArea != null) {
            // Passed at half its value; for example 0.4 becomes 0.2.
            overlayRenderer.setOcrSafeArea(ocrSafeArea / 2);
        }
        overlayRenderer.setEnabled(session.parameters.showCollimator);
    }

    /**
     * Invalidates so the change shows on the next frame; configure does not invalidate.
     */
    public void setOverlayEnabled(boolean enabled) {
        overlayRenderer.setEnabled(enabled);
        invalidate();
    }
}
