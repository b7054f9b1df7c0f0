/*
 * Builds a row of call control buttons for either the local or the remote side of a call and keeps
 * each button's enabled and activated state in step with the call. build() must run first: it
 * stores the session and its remote state, then inflate() creates one CallButtonImageView per
 * requested type and puts a stop-sharing button in front of the first sharing button. update() is
 * then called with the current call. It walks the children and sets each button from the call's
 * audio, video, screenshare and recording modules plus the remote state. Clicks reach the
 * registered Listener with the button's type and the side the bar serves.
 */
package com.lanmezo.universal.internal.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanmezo.universal.R;
import com.lanmezo.universal.internal.model.GpsRequest;
import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.util.UiUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashSet;

import net.midanex.sdk.AudioModule;
import net.midanex.sdk.Call;
import net.midanex.sdk.RecordingModule;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;

public class CallButtonBar extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by hide() and show(), so the fade-out speeds up and the fade-in slows down, both with
     * a factor of 1.5.
     */
    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5f);
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5f);

    /**
     * Paint for the centered white label drawn over the bar in dispatchDraw(); init() sets it up
     * once.
     */
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;
    /**
     * Taken from the session in build() and read by update(); while it is null every remote flag
     * in update() evaluates to false.
     */
    private RemoteState remoteState;
    private String localLabel;
    private String remoteLabel;
    private Session session;
    /**
     * Decides which button list build() inflates, which label is drawn and which branch each case
     * in update() takes.
     */
    private boolean isRemote;

    public CallButtonBar(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("unused")
    public CallButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("unused")
    public CallButtonBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // In the layout editor there is no session, so a fixed sample set of buttons is inflated
        // to preview the bar.
        if (isInEditMode()) {
            inflate(
                CallButton.MICRO,
                CallButton.AUDIO_SOURCE,
                CallButton.VIDEO,
                CallButton.VIDEO_PAUSE_RESUME,
                CallButton.VIDEO_SOURCE,
                CallButton.FLASH,

                CallButton.SHARE_MEDIA,
                CallButton.HANGUP);
        }

        // labels
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(UiUtils.dp2px(14f, getResources()));

        localLabel = getContext().getString(R.string.universal_call_local_bar_label);
        remoteLabel = getContext().getString(R.string.universal_call_remote_bar_label);
    }

    /**
     * Returning false makes the buttons show pressed feedback at once, since the bar does not
     * scroll.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Must run before update(). It records the session and the remote state the session holds at
     * this moment, and lets the bar draw only on the remote side. It then rebuilds the children
     * from the session's remote or local button list.
     */
    public void build(Session session, boolean remote) {
        this.session = session;
        this.remoteState = session.remoteState;
        this.isRemote = remote;
        setWillNotDraw(!isRemote);
        inflate(remote ? session.buttonsRemote() : session.buttonsLocal());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Labels are drawn after the children so they appear on top of the buttons.
        super.dispatchDraw(canvas);
        int centerX = canvas.getWidth() / 2;
        // Full line height from ascent to descent, used to put the remote label's baseline one
        // line below the bar's bottom edge.
        float textHeight = labelPaint.descent() - labelPaint.ascent();

        if (isRemote) {
            if (!TextUtils.isEmpty(remoteLabel)) {
                canvas.drawText(remoteLabel, centerX, canvas.getHeight() + textHeight, labelPaint);
            }
        } else if (!TextUtils.isEmpty(localLabel)) {
            // The local label's baseline sits on the top edge, so its glyphs extend above the bar.
            canvas.drawText(localLabel, centerX, 0, labelPaint);
        }
    }

    /**
     * Linear scan that returns the first child whose type matches, or null when the bar holds no
     * such button.
     */
    public CallButtonImageView find(CallButton type) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CallButtonImageView && ((CallButtonImageView) child).getType() == type) {
                return ((CallButtonImageView) child);
            }
        }
        return null;
    }

    /**
     * Fades the bar out and sets it GONE only once the animation ends, so after the fade it takes
     * no space and gets no touches.
     */
    public void hide() {
        animate()
            .alpha(0f)
            .setInterpolator(ACCELERATE_INTERPOLATOR)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            })
            .start();
    }

    /**
     * Rebuilds the children from scratch; a null or empty list leaves the bar empty. Duplicate
     * types keep only their first position, and null entries are skipped. Unless SHARE_STOP was
     * requested itself, it is inserted once, just before the first sharing-related type: [MICRO,
     * SHARE_PHOTO, SNAPSHOT, HANGUP] yields MICRO, SHARE_STOP, SHARE_PHOTO, SNAPSHOT, HANGUP.
     */
    protected void inflate(CallButton... types) {
        removeAllViews();
        if (types == null || types.length == 0) {
            return;
        }
        Context c = getContext();
        EnumSet<CallButton> hasShareStop = EnumSet.of(
                CallButton.SHARE_MEDIA,
                CallButton.SHARE_PHOTO,
                CallButton.SHARE_PICTURE,
                CallButton.SCREENCAST,
                CallButton.SNAPSHOT
        );
        boolean shareStopAdded = false;
        // preserve order
        LinkedHashSet<CallButton> mutableTypes = new LinkedHashSet<>(Arrays.asList(types));
        for (CallButton type : mutableTypes) {
            if (type == null) {
                continue;
            }
            if (!shareStopAdded && hasShareStop.contains(type) && !mutableTypes.contains(CallButton.SHARE_STOP)) {
                addView(CallButton.SHARE_STOP.inflate(c, this));
                shareStopAdded = true;
            }
            // A type may inflate to null, and then no view is added for it.
            CallButtonImageView button = type.inflate(c, this);
            if (button != null) {
                addView(button);
            }
        }
    }

    public boolean isRemote() {
        return isRemote;
    }

    @Override
    public void onClick(View view) {
        // The click is first passed to HeapInternal, then ignored unless it came from a button and
        // a listener is set.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        if (!(view instanceof CallButtonImageView) || listener == null) {
            return;
        }
        CallButtonImageView btn = (CallButtonImageView) view;
        listener.onCallButtonClick(btn, btn.getType(), isRemote);
    }

    public void setOnCallButtonClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Removes the listener set by hide(), so this fade-in does not end by setting the bar GONE;
     * visibility is set at once so the fade-in can be seen.
     */
    public void show() {
        animate()
            .setListener(null)
            .alpha(1.0f)
            .setInterpolator(DECELERATE_INTERPOLATOR)
            .start();
        setVisibility(VISIBLE);
    }

    /**
     * Returns without change unless the call is ACTIVE, so the buttons keep their last state until
     * then. Each child button is matched on its type; remote-side flags come from remoteState and
     * local ones from the call's modules.
     */
    public void update(Call call) {
        if (call == null || call.status() != Call.Status.ACTIVE) {
            return;
        }

        AudioModule audio = call.audio();

        VideoModule video = call.video();
        VideoProducer producer = video.producer();
        // The producer's class identifies the video source: a camera sender, a camera preview (the
        // only case where cameraView is non-null), or a player view, which counts as degraded
        // video.
        boolean cameraSender = (producer instanceof CameraVideoProducer);
        boolean cameraPreview = (producer instanceof MyVideoProducerCameraView);
        MyVideoProducerCameraView cameraView = cameraPreview ? (MyVideoProducerCameraView) producer : null;
        ScreenshareModule screenshare = call.screenshare();
        RecordingModule recording = call.conference().recording();
        boolean isConference = call.isConference();

        boolean videoSending = video.isSending();
        boolean recordingRunning = recording.isRecording();
        // Screenshare also counts as active when ProgressivexImageView reports sending or
        // receiving.
        boolean screenshareSending = screenshare.isSending() || ProgressivexImageView.isSending();
        boolean screenshareReceiving = screenshare.isReceiving() || ProgressivexImageView.isReceiving();
        boolean videoReceiving = video.isReceiving();
        boolean degradedVideo = producer instanceof MyVideoProducerPlayerView;

        final boolean hasRemoteState = (null != remoteState);
        final boolean remoteHold = (hasRemoteState && remoteState.isOnHold());
        final boolean remoteVideoEnabled = (hasRemoteState && remoteState.isVideoEnabled());
        final boolean remoteVideoPaused = (hasRemoteState && remoteState.isVideoPaused());
        final boolean remoteFlashEnabled = (hasRemoteState && remoteState.isFlashEnabled());
        final boolean remoteScreenCapture = (hasRemoteState && remoteState.isScreenCapture());
        final boolean remoteGeoLoopback = (hasRemoteState && remoteState.isGeoLoopback());
        final boolean remoteFlashState = (hasRemoteState && remoteState.isFlashOn());

        // Media is shared out when a screenshare is sent or a player view is the producer while
        // sending, and shared in when a screenshare arrives or remote video carries a screen
        // capture. Either one disables the new-share buttons and enables SHARE_STOP: with a local
        // screenshare running, SHARE_MEDIA is disabled and SHARE_STOP enabled on the local bar.
        final boolean anySharing = screenshareSending || (videoSending && degradedVideo);
        final boolean anyReceiving = screenshareReceiving || (videoReceiving && remoteScreenCapture);
        final boolean mediaAllowed = anySharing || anyReceiving;

        boolean saveMediaAllowed = videoSending || videoReceiving || screenshareSending || screenshareReceiving;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof CallButtonImageView)) {
                continue;
            }

            CallButtonImageView button = (CallButtonImageView) child;
            switch (button.getType()) {
                case MICRO:
                    // On the remote bar the button is lit unless the remote side is on hold. On
                    // the local bar it is lit while the recorder is unmuted, and it keeps its old
                    // state while audio has not started.
                    if (isRemote) {
                        button.setActivated(!remoteHold);
                    } else if (audio.isStarted()) {
                        button.setActivated(!audio.isRecorderMuted());
                    }
                    button.setEnabled(true);
                    break;

                case VIDEO:
                    // While ProgressivexImageView runs, the button is disabled and its activated
                    // state is left as it was.
                    if (ProgressivexImageView.isRunning()) {
                        button.setEnabled(false);
                        break;
                    }

                    if (isRemote) {
                        button.setActivated(remoteVideoEnabled);
                    } else {
                        button.setActivated(videoSending);
                    }
                    // The local side cannot toggle video while a player view is the producer.
                    button.setEnabled(isRemote || !degradedVideo);
                    break;

                case VIDEO_SOURCE:
                    // Switching the local source needs camera-preview video to be sending.
                    button.setEnabled(isRemote ? remoteVideoEnabled : (videoSending && cameraPreview));
                    break;

                case AUDIO_SOURCE:
                    // Image level 0 shows the headset route and level 1 any other route; only the
                    // local side can change it.
                    button.setImageLevel(AudioModule.AudioRoute.HEADSET == audio.route() ? 0 : 1);
                    button.setEnabled(!isRemote);
                    break;

                case VIDEO_PAUSE_RESUME:
                    if (isRemote) {
                        button.setActivated(remoteVideoPaused);
                        button.setEnabled(remoteVideoEnabled);
                        break;
                    }

                    // Only camera producers can pause; the button is lit when such a producer also
                    // implements PausableProducer and reports paused.
                    boolean pausable = cameraPreview || cameraSender;
                    button.setActivated(
                            pausable
                                    && producer instanceof PausableProducer
                                    && ((PausableProducer) producer).isPaused()
                    );
                    button.setEnabled(pausable && videoSending);
                    break;

                case SHARE_MEDIA:
                    button.setEnabled(!mediaAllowed);
                    if (isRemote) {
                        button.setActivated(screenshareReceiving);
                    } else {
                        button.setActivated(screenshareSending);
                    }
                    break;

                case FLASH:
                    if (isRemote) {
                        button.setActivated(remoteFlashState);
                        button.setEnabled(remoteFlashEnabled && !remoteVideoPaused);
                    } else {
                        // cameraView is non-null exactly when cameraPreview is true, and each &&
                        // chain checks cameraPreview first.
                        button.setEnabled(cameraPreview && cameraView.isFlashAvailable() && !cameraView.isPaused());
                        button.setActivated(cameraPreview && cameraView.isFlashEnabled());
                    }
                    break;

                case ERASE:
                    boolean enabled;
                    // Erasing is open while any screenshare flows or the local producer is paused.
                    // Otherwise only a HOST may erase, and only over paused remote video or a
                    // remote screen capture in geo loopback.
                    if (screenshareSending || screenshareReceiving || (producer instanceof PausableProducer && ((PausableProducer) producer).isPaused())) {
                        enabled = true;
                    } else if (session != null && session.config.role() == Session.Role.HOST) {
                        enabled = (remoteVideoEnabled && remoteVideoPaused) || (remoteScreenCapture && remoteGeoLoopback);
                    } else {
                        enabled = false;
                    }

                    button.setEnabled(enabled);
                    break;

                case SHARE_STOP:
                    // Always shown lit; it is enabled on the remote bar while something is
                    // received and on the local bar while something is sent.
                    button.setActivated(true);
                    if (isRemote) {
                        button.setEnabled(anyReceiving);
                    } else {
                        button.setEnabled(anySharing);
                    }
                    break;

                case RECORDING_PAUSE_RESUME:
                    // Both states need a conference; enabling also needs recording to be started
                    // and not stopped.
                    button.setActivated(isConference && recordingRunning);
                    button.setEnabled(isConference && !recording.isStopped() && recording.isStarted());
                    break;

                case SHARE_PHOTO:
                    button.setEnabled(!mediaAllowed);
                    break;

                case SHARE_PICTURE:
                    button.setEnabled(!mediaAllowed);
                    break;

                case GEOLOCATION:
                    // Only the remote bar enables this button, and it is lit while the remote
                    // state holds an active GPS request.
                    button.setEnabled(isRemote);
                    GpsRequest request = hasRemoteState ? remoteState.getGpsRequest() : null;
                    button.setActivated(isRemote && (null != request && request.isActive()));
                    break;

                case SAVE_MEDIA:
                    // Any video or screenshare flow in either direction enables saving.
                    button.setEnabled(saveMediaAllowed);
                    break;

                case SNAPSHOT:
                    // Disabled on the remote bar while the local side shares its screen, and on
                    // the local bar while a screenshare is received. Otherwise the remote bar
                    // needs incoming video that is neither paused nor in geo loopback. The local
                    // bar needs sent video from a PausableProducer that is not paused.
                    if (isRemote && screenshareSending) {
                        button.setEnabled(false);
                    } else if (!isRemote && screenshareReceiving) {
                        button.setEnabled(false);
                    } else if (isRemote) {
                        button.setEnabled(videoReceiving && !remoteVideoPaused && !remoteGeoLoopback);
                    } else {
                        button.setEnabled(videoSending && producer instanceof PausableProducer && !((PausableProducer) producer).isPaused());
                    }
                    break;

                case SCREENCAST:
                    button.setEnabled(!mediaAllowed);
                    break;
                case MESSAGES:
                    button.setEnabled(true);
                    break;
                case HANGUP:
                    button.setEnabled(true);
                    break;
                // Types without a rule of their own are always enabled.
                default:
                    button.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Receives every button click with the button, its type and whether it came from the remote
     * bar.
     */
    public interface Listener {
        void onCallButtonClick(CallButtonImageView view, CallButton type, boolean remote);
    }
}
