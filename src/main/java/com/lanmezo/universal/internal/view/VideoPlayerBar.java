/*
 * Playback control bar whose play/pause button and seek bar drive a MediaPlayerController. show
 * fades the bar in and starts an AutoHideHandler tick that refreshes the icon and progress about
 * once a second. Each tick is aligned to whole seconds of playback position. The handler never
 * hides the bar; only hide fades it out and sets GONE. setMediaPlayerController must be called
 * before show or any user input, since those use the controller directly. During a seek-bar drag,
 * the seeking flag freezes progress updates, ticks and hiding.
 */
package com.lanmezo.universal.internal.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanmezo.universal.R;

import java.lang.ref.WeakReference;

public class VideoPlayerBar extends LinearLayout {

    /**
     * Shared 1.5-factor interpolators: hide accelerates out and show decelerates in.
     */
    public static final AccelerateInterpolator hideInterpolator = new AccelerateInterpolator(1.5f);
    public static final DecelerateInterpolator showInterpolator = new DecelerateInterpolator(1.5f);

    private AutoHideHandler hideHandler;
    private AppCompatImageView playPauseButton;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; it blocks hide and progress
     * refresh.
     */
    private boolean seeking;
    private SeekBar progressBar;
    private MediaPlayerController mediaController;
    /**
     * Tracks the logical state, not the animation; hide sets it to false before the fade finishes.
     */
    private boolean controlsVisible;
    private VisibilityListener listener;

    public VideoPlayerBar(Context context) {
        super(context);
        initViews();
    }

    public VideoPlayerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoPlayerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setCallback(VisibilityListener callback) {
        this.listener = callback;
    }

    public void setMediaPlayerController(MediaPlayerController controller) {
        this.mediaController = controller;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.universal_view_video_player_bar, this, true);
        playPauseButton = (AppCompatImageView) findViewById(R.id.universal_video_player_play_pause);
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
                show();
            }
        });
        progressBar = (SeekBar) findViewById(R.id.universal_video_player_progress);
        progressBar.setOnSeekBarChangeListener(onSeekListener);
        // No handler is created in edit mode.
        if (isInEditMode()) return;
        hideHandler = new AutoHideHandler(this);
    }

    private void updatePlayPauseIcon() {
        // Activated means the controller is not playing.
        playPauseButton.setActivated(!mediaController.isPlaying());
    }

    /**
     * Progress is in thousandths of the duration. For example, position 30000 with duration 120000
     * gives 250. The long math avoids int overflow once position exceeds about 2147483. It returns
     * the raw position for tick alignment, or 0 when skipped.
     */
    private int updateProgress() {
        if (mediaController == null || seeking) return 0;
        int position = mediaController.getCurrentPosition();
        int duration = mediaController.getDuration();
        if (duration > 0) {
            long pos = 1000L * position / duration;
            progressBar.setProgress((int) pos);
        } else {
            progressBar.setProgress(0);
        }
        return position;
    }

    public void hide() {
        // Ignored while dragging or when already hidden; the pending tick is cancelled and GONE is
        // applied only when the fade ends.
        if (controlsVisible && !seeking) {
            hideHandler.removeMessages(HIDE_DELAY_MSG);
            controlsVisible = false;
            animate().alpha(0).setInterpolator(hideInterpolator).setListener(new Animator.AnimatorListener() {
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
            }).start();
        }
    }

    public boolean isControlsVisible() {
        return controlsVisible;
    }

    public void show() {
        // Progress refreshes only on the hidden-to-shown change, while the icon and tick refresh
        // on every call.
        if (!controlsVisible) {
            updateProgress();
            controlsVisible = true;
        }
        updatePlayPauseIcon();
        hideHandler.sendEmptyMessage(HIDE_DELAY_MSG);
        // Clearing the listener stops a cancelled hide animation from setting GONE after the
        // fade-in starts.
        animate().setListener(null).alpha(1).setInterpolator(showInterpolator).start();
        setVisibility(VISIBLE);
        if (listener != null) {
            // Notified on every call, including repeated calls while already shown.
            listener.onShown();
        }
    }

    private static final int HIDE_DELAY_MSG = 1;

    private static class AutoHideHandler extends Handler {

        private final WeakReference<VideoPlayerBar> playerBarRef;

        public AutoHideHandler(VideoPlayerBar playerBar) {
            this.playerBarRef = new WeakReference<VideoPlayerBar>(playerBar);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != HIDE_DELAY_MSG) return;
            // Pending ticks are dropped first, so repeated sendEmptyMessage calls never stack into
            // several loops.
            removeMessages(HIDE_DELAY_MSG);
            VideoPlayerBar playerBar = playerBarRef.get();
            if (playerBar == null) return;
            playerBar.updatePlayPauseIcon();
            int position = playerBar.updateProgress();
            if (!playerBar.seeking && playerBar.controlsVisible) {
                // While playing, the delay aims at the next whole second of position: position
                // 12300 gives 1000 minus 300, so 700 ms. When paused, it is a flat 1000 ms. The
                // loop stops when dragging or hidden.
                sendMessageDelayed(obtainMessage(HIDE_DELAY_MSG), 1000 - (playerBar.mediaController.isPlaying() ? position % 1000 : 0));
            }
        }
    }

    private SeekBar.OnSeekBarChangeListener onSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; programmatic setProgress calls from updateProgress are
            // ignored.
            if (!fromUser) return;
            // Converts thousandths back to milliseconds: progress 250 with duration 120000 gives
            // 30000.
            long newPosition = (long) mediaController.getDuration() * progress / 1000L;
            mediaController.seekTo((int) newPosition);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            show();
            mediaController.startSeek();
            // show has just queued a tick, so it is removed again to freeze updates during the
            // drag.
            hideHandler.removeMessages(HIDE_DELAY_MSG);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Cleared first, because updateProgress returns early while seeking is true.
            seeking = false;
            updateProgress();
            updatePlayPauseIcon();
            show();
            hideHandler.sendEmptyMessage(HIDE_DELAY_MSG);
        }
    };

    private void togglePlayback() {
        // Flips playback from the controller's current state, then syncs the icon to it.
        if (mediaController.isPlaying()) {
            mediaController.pause();
        } else {
            mediaController.resume();
        }
        updatePlayPauseIcon();
    }

    public interface VisibilityListener {
        void onShown();
    }
}
