/*
 * Plays a video file from a Uri into this TextureView with a muted MediaPlayer, and acts as a
 * call's video producer by pushing downscaled bitmaps of the rendered view to the bound video
 * sink. Call lifecycle callbacks (onBind, onStart, onStop, onUnbind) and surface callbacks both
 * lead to startRendering and stopRendering, which create or tear down the player and a FramePusher
 * running on its own HandlerThread. The pusher reads sink, previewSize, isRendering and isPaused
 * from the view on each tick. Player listeners advance mpState and apply seek and pause values
 * kept by onSurfaceTextureDestroyed or restore(). Playback changes are reported through
 * DataChannelAction messages and PlayerCallback, posted to the UI thread.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewParent;
import android.widget.Toast;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.R;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.model.CallParameters;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import net.midanex.sdk.Call;
import net.midanex.sdk.Jni;
import net.midanex.sdk.Sink;
import net.midanex.sdk.VideoProducer;
import net.midanex.sdk.util.Dimension;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.ScaleType;

public class MyVideoProducerPlayerView extends TextureView implements VideoProducer, PausableProducer,
    TextureView.SurfaceTextureListener, MediaPlayerController {

  private static final Logger log = Logger.get(Logger.Internal.VIDEO_PRODUCER);

  /**
   * Every constructor calls this; in a layout editor it returns before injection, so
   * advancedAnnotationsWrapper stays null there.
   */
  private void init() {

    if (isInEditMode()) {
      return;
    }

    // Identifies this instance in the startRendering log line.
    who = com.lanmezo.universal.util.ViewUtils.whoami(this);

    setSurfaceTextureListener(this);

    SDKInjector.getSdkInjector().getCallComponent().inject(this);
  }

  // Grabs frames from the view on a background thread and pushes them to the video sink.
  private static class FramePusher extends Handler {

    /**
     * Starts the background thread and queues the first FRAME_UPDATE at once; each update then
     * schedules the next, so the loop keeps running until stop() clears the queue.
     */
    public static FramePusher create(MyVideoProducerPlayerView owner) {
      HandlerThread thread = new HandlerThread("VideoPlayerHandlerThread");
      thread.start();
      final FramePusher pusher = new FramePusher(thread, owner);
      pusher.sendEmptyMessage(FRAME_UPDATE);
      return pusher;
    }

    /**
     * Converts frames per second into a delay in milliseconds, e.g. 15 fps gives 1000/15 = 66.67,
     * truncated to 66.
     */
    public void applyFramerate(Call.Parameters parameters) {
      frameDelay = (long) (1000F / parameters.videoFramerate());
    }

    /**
     * Drops any queued frame update so no further capture is scheduled; later calls send nothing
     * more because stopped is already set.
     */
    public void stop() {
      removeCallbacksAndMessages(null);
      if (!stopped) {
        sendEmptyMessage(STOP_HANDLER);
        stopped = true;
      }
    }

    @Override
    public void handleMessage(Message msg) {
      if (stopped && msg.what != STOP_HANDLER) {
        return;
      }
      switch (msg.what) {
        case FRAME_UPDATE: {
          // The view is held weakly so this looper does not keep it alive; once it is collected
          // the loop ends itself.
          MyVideoProducerPlayerView view = viewRef.get();
          if (view == null) {
            stop();
            return;
          }
          long now = SystemClock.elapsedRealtime();
          boolean pushed = false;
          // Copied into locals once so the whole tick works with one sink and size even if the
          // view clears them meanwhile.
          Sink.Video sink = view.sink;
          Point previewSize = view.previewSize;
          try {
            if (view.isRendering && sink != null && previewSize != null) {
              // We don't want to push a frame close to the view size. More like 640x480 max.
              final int w = view.getWidth(), h = view.getHeight();

              // Just looking for something small but proportionately the same.
              final float scale = Math.min(640F / Math.max(w, h), 480F / Math.min(w, h));
              // For a 1920x1080 view the scale is min(640/1920, 480/1080) = min(0.333, 0.444) =
              // 0.333, giving 640x360; a 1080x1920 view gives 360x640.
              final int newWidth = (int)(w * scale), newHeight = (int)(h * scale);

              // The previous bitmap is reused only when it is still live and exactly the target
              // size, otherwise a new ARGB_8888 one is allocated; getBitmap draws the view scaled
              // into it.
              lock.lock();
              try {
                if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() == newWidth && bitmap
                    .getHeight() == newHeight) {
                  bitmap = view.getBitmap(bitmap);
                } else {
                  bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                  bitmap = view.getBitmap(bitmap);
                }
              } finally {
                lock.unlock();
              }

              pushed = sink.push(bitmap);
            }
          } catch (Exception ex) {
            // Any capture or push failure is only logged, and the loop still schedules the next
            // tick below.
            log.e(ex.getMessage());
          }
          // While paused the view is polled every 200 ms. After a successful push the capture time
          // is subtracted, e.g. frameDelay 66 and a 20 ms capture wait 46 ms, while a capture
          // longer than the delay gives 0.
          long delay = view.isPaused ? 200 : frameDelay;
          if (pushed) {
            delay = Math.max(0, delay - (SystemClock.elapsedRealtime() - now));
          }
          sendEmptyMessageDelayed(FRAME_UPDATE, delay);
          break;
        }
        // Frees the shared bitmap, ends the thread's looper and drops the view reference.
        case STOP_HANDLER: {
          lock.lock();
          try {
            if (bitmap != null) {
              bitmap.recycle();
              bitmap = null;
            }
          } finally {
            lock.unlock();
          }
          thread.quit();
          viewRef.clear();
          break;
        }
        default: {
          super.handleMessage(msg);
        }
      }
    }

    /**
     * Binding to the thread's looper makes handleMessage run on that background thread, not the UI
     * thread.
     */
    private FramePusher(HandlerThread thread, MyVideoProducerPlayerView owner) {
      super(thread.getLooper());
      this.thread = thread;
      this.lock = owner.lock;
      viewRef = new WeakReference<>(owner);
    }

    /**
     * Used until applyFramerate sets a value from the call parameters.
     */
    private long frameDelay = 30;
    private final WeakReference<MyVideoProducerPlayerView> viewRef;
    private final HandlerThread thread;
    private final ReentrantLock lock;
    private Bitmap bitmap;
    private boolean stopped;

    private static final int FRAME_UPDATE = 0x1;
    private static final int STOP_HANDLER = 0x2;
  }

  /**
   * Returns 0 whenever the player is not ready, including before preparation finishes.
   */
  @Override
  public int getCurrentPosition() {
    if (!isMediaPlayerReady(mediaPlayer)) {
      return 0;
    }
    return mediaPlayer.getCurrentPosition();
  }

  @Override
  public int getDuration() {
    if (!isMediaPlayerReady(mediaPlayer)) {
      return 0;
    }
    return mediaPlayer.getDuration();
  }

  @Override
  public boolean isPlaying() {
    return isMediaPlayerReady(mediaPlayer) && mediaPlayer.isPlaying();
  }

  @Override
  public void pause() {
    log.d("pause()");
    mediaPlayerPause();
  }

  @Override
  public void resume() {
    log.d("resume()");
    mediaPlayerResume();
  }

  @Override
  public void seekTo(int pos) {
    log.d("seekTo(%d)", pos);
    if (!isMediaPlayerReady(mediaPlayer)) {
      return;
    }
    mediaPlayer.seekTo(pos);
  }

  /**
   * Only notifies the callback on the UI thread; the actual seek arrives later through seekTo.
   */
  @Override
  public void startSeek() {
    log.d("startSeek()");
    post(new Runnable() {
      @Override
      public void run() {
        playerCallback.onSeekStarted();
      }
    });
  }

  @Override
  public Point getPreviewSize() {
    return previewSize;
  }

  @Override
  public boolean isStarted() {
    return isStarted;
  }

  @Override
  public boolean isPaused() {
    return isPaused;
  }

  // VideoProducer //////////////////////////////////////////////////////////////////////////////

  @Override
  public void onBind(Call call, Sink.Video sink) {
    log.d("onBind()");

    this.call = call;
    this.sink = sink;
    this.parameters = call.parameters();
  }

  /**
   * isStarted must be set before the player is prepared, because onPrepared destroys the player
   * when it finds isStarted false.
   */
  @Override
  public void onStart() {
    log.d("onStart()");

    isStarted = true;
    isPaused = false;

    advancedAnnotationsWrapper.setAnchor(this);
    advancedAnnotationsWrapper.layoutOver(MyVideoProducerPlayerView.this, this);
    advancedAnnotationsWrapper.resumeAnnotations(MyVideoProducerPlayerView.this);

    CapabilityManager.getInstance().applyScreenshareCapabilities();

    startRendering();
  }

  /**
   * Clearing the restore values after teardown makes the next start play from the beginning unless
   * restore() is called again.
   */
  @Override
  public void onStop() {
    log.d("onStop()");

    isStarted = false;
    isPaused = false;

    CapabilityManager.getInstance().applyNoGaCapabilities();

    stopRendering();

    restored = false;
    restoredPaused = false;
    restoredSeekTo = 0;
  }

  /**
   * parameters returns to defaults rather than null so later applyFramerate calls still have an
   * object; the layout request lets onMeasure drop the cleared previewSize.
   */
  @Override
  public void onUnbind() {
    log.d("onUnbind()");

    isStarted = false;
    isPaused = false;
    parameters = new Call.Parameters();
    call = null;
    sink = null;
    previewSize = null;

    postRequestLayout();
  }

  // SurfaceTextureListener /////////////////////////////////////////////////////////////////////

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    log.d("onSurfaceTextureAvailable(%d, %d)", width, height);

    // MediaPlayer needs a Surface, so the texture is wrapped here; rendering starts now if a uri
    // is already loaded.
    this.surface = new Surface(surface);

    startRendering();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    log.d("onSurfaceTextureSizeChanged(%d, %d)", width, height);
  }

  /**
   * Position and paused state are saved before the player is destroyed, so the next onPrepared
   * resumes from the same point. Returning true lets the TextureView release the texture.
   */
  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    log.d("onSurfaceTextureDestroyed()");

    if (isMediaPlayerReady(mediaPlayer)) {
      restored = true;
      restoredSeekTo = mediaPlayer.getCurrentPosition();
      restoredPaused = !mediaPlayer.isPlaying();
    }

    Surface oldSurface = this.surface;
    this.surface = null;

    stopRendering();

    if (oldSurface != null) {
      oldSurface.release();
    }

    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  /**
   * IDLE and PREPARING are excluded because MediaPlayer does not allow position, duration or seek
   * calls before it is prepared; isStarted and isRendering must also hold.
   */
  private boolean isMediaPlayerReady(MediaPlayer mp) {
    return mp != null && isStarted && isRendering && (mpState != PlayerState.IDLE && mpState != PlayerState.PREPARING);
  }

  /**
   * The pusher is stopped before the player is released so no further frames are captured from a
   * dead player; then all playback flags and previewSize are reset.
   */
  private void mediaPlayerDestroy() {
    log.d("mediaPlayerDestroy()");

    hideBar();

    if (senderHandler != null) {
      senderHandler.stop();
      senderHandler = null;
    }

    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }

    isRendering = false;
    isPaused = false;
    previewSize = null;
    mpState = PlayerState.IDLE;

    DataChannelAction.STOPPED_PLAYER.send();

    post(new Runnable() {
      @Override
      public void run() {
        playerCallback.onStopped();
      }
    });
  }

  /**
   * Volume 0 mutes local playback. prepareAsync returns at once and preparation finishes in
   * preparedListener; if any step throws, isRendering stays false and no pusher or start message
   * is created.
   */
  private void mediaPlayerInit() {
    log.d("mediaPlayerInit()");
    try {
      mpState = PlayerState.IDLE;
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setVolume(0.0f, 0.0f);
      mediaPlayer.setOnCompletionListener(completionListener);
      mediaPlayer.setOnPreparedListener(preparedListener);
      mediaPlayer.setOnErrorListener(errorListener);
      mediaPlayer.setOnInfoListener(infoListener);
      mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
      mediaPlayer.setDataSource(getContext().getApplicationContext(), uri);
      mediaPlayer.setSurface(surface);
      mediaPlayer.setLooping(false);
      mediaPlayer.prepareAsync();
      mpState = PlayerState.PREPARING;
    }
    catch (Exception e) {
      log.e("Error while creating the MediaPlayer", e);
      if (mediaPlayer != null) {
        mediaPlayer.release();
        mediaPlayer = null;
      }
      mpState = PlayerState.IDLE;
      return;
    }

    // Set before preparation completes, so a second startRendering call does not build another
    // player.
    isRendering = true;

    // The pusher starts now but pushes nothing until videoSizeChangedListener supplies
    // previewSize.
    senderHandler = FramePusher.create(this);
    senderHandler.applyFramerate(parameters);

    DataChannelAction.STARTED_PLAYER.send();

    post(new Runnable() {
      @Override
      public void run() {
        playerCallback.onReady();
      }
    });
  }

  /**
   * Pausing switches annotations to DrawDrop mode and minimal capabilities; mediaPlayerResume
   * switches back to Pointer mode and video-only capabilities.
   */
  private void mediaPlayerPause() {
    log.d("mediaPlayerPause()");
    if (!isMediaPlayerReady(mediaPlayer)) {
      return;
    }
    isPaused = true;

    CapabilityManager.getInstance().applyMinimalCapabilities();

    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }

    advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.DrawDrop);
    mpState = PlayerState.PAUSED;

    DataChannelAction.PAUSED_PLAYER.send();

    post(new Runnable() {
      @Override
      public void run() {
        playerCallback.onPaused();
      }
    });
  }

  private void mediaPlayerResume() {
    log.d("mediaPlayerResume()");
    if (!isMediaPlayerReady(mediaPlayer)) {
      return;
    }
    isPaused = false;

    CapabilityManager.getInstance().applyVideoOnlyCapabilities();

    if (!mediaPlayer.isPlaying()) {
      try {
        mediaPlayer.start();
      }
      catch (RuntimeException e) {
        // If start fails, the user gets a toast and unloadUri tears rendering down.
        Toast.makeText(getContext(), R.string.universal_call_error_video_file, Toast.LENGTH_SHORT).show();
        unloadUri();
        return;
      }
    }

    advancedAnnotationsWrapper.selectStandaloneMode(this, AdvancedAnnotationsAPI.StandaloneMode.Pointer);
    mpState = PlayerState.STARTED;

    showBar();

    DataChannelAction.RESUMED_PLAYER.send();

    post(new Runnable() {
      @Override
      public void run() {
        playerCallback.onResumed();
      }
    });
  }

  /**
   * Posted so it runs on the UI thread even when called from player callbacks.
   */
  private void postRequestLayout() {
    post(new Runnable() {
      @Override
      public void run() {
        requestLayout();
      }
    });
  }

  /**
   * Does nothing unless the call is started and a player exists; it then rebuilds the player for
   * the current uri.
   */
  private void restartRendering() {
    log.d("restartRendering()");

    if (isStarted && isRendering) {
      stopRendering();
      startRendering();
    }
  }

  private void startRendering() {
    log.d("startRendering() " + who);

    // A player is built only when a surface exists, none is running and a uri is set; whichever of
    // these arrives last triggers the start.
    if (surface != null && !isRendering && uri != null) {
      mediaPlayerInit();

      post(new Runnable() {
        @Override
        public void run() {
          updateScaling();
          requestLayout();
        }
      });
    }
  }

  private void stopRendering() {
    log.d("stopRendering()");

    if (!isRendering) {
      return;
    }

    mediaPlayerDestroy();

    post(new Runnable() {
      @Override
      public void run() {
        requestLayout();
      }
    });
  }

  /**
   * src is the whole view. dst is computed by applyScalingTo from the video size and view size
   * with FIT scaling, and the matrix maps src onto dst. With no video size yet, source and view
   * sizes are the same.
   */
  private void updateScaling() {
    src.right = getWidth();
    src.bottom = getHeight();

    Point previewSize = this.previewSize;
    float sourceWidth = previewSize == null ? src.right : previewSize.x;
    float sourceHeight = previewSize == null ? src.bottom : previewSize.y;

    net.midanex.sdk.util.ViewUtils.applyScalingTo(scaleType, dst, sourceWidth, sourceHeight, src.right, src.bottom);
    matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
    setTransform(matrix);
  }

  // Window attachment //////////////////////////////////////////////////////////////////////////

  @Override
  protected void onAttachedToWindow() {
    log.d("onAttachedToWindow()");
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    log.d("onDetachedFromWindow()");
    super.onDetachedFromWindow();
  }

  // View ///////////////////////////////////////////////////////////////////////////////////////

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Point previewSize = this.previewSize;
    if (previewSize != null) {
      net.midanex.sdk.util.ViewUtils.measureWithPreviewSize(measureDim, previewSize, widthMeasureSpec, heightMeasureSpec);
    }
    else {
      net.midanex.sdk.util.ViewUtils.measureWithSpecs(measureDim, widthMeasureSpec, heightMeasureSpec);
    }
    setMeasuredDimension(measureDim.width, measureDim.height);
  }

  /**
   * The transform and the annotation overlay both depend on the view size, so both are redone on
   * every resize.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateScaling();
    if (!isInEditMode()) {
      advancedAnnotationsWrapper.layoutOver(MyVideoProducerPlayerView.this, this);
    }
  }

  public MyVideoProducerPlayerView(Context context) {
    super(context);
    init();
  }

  public MyVideoProducerPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MyVideoProducerPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Starts as default parameters so applyFramerate has an object before any onBind.
   */
  private Call.Parameters parameters = new Call.Parameters();
  private Sink.Video sink;
  private Call call;

  // Player Controller
  private Surface surface;
  private VideoPlayerBar bar;
  private MediaPlayer mediaPlayer;
  private FramePusher senderHandler;
  private Uri uri;
  private String who;

  /**
   * isPaused follows pause and resume, isRendering is true while a player exists, and isStarted is
   * true between onStart and onStop or onUnbind.
   */
  private boolean isPaused;
  private boolean isRendering;
  private boolean isStarted;

  private final Matrix matrix = new Matrix();
  private final RectF src = new RectF();
  private final RectF dst = new RectF();

  @Inject
  AdvancedAnnotationsWrapper advancedAnnotationsWrapper;

  private final Dimension measureDim = new Dimension();
  private final ReentrantLock lock = new ReentrantLock();
  private final ScaleType scaleType = ScaleType.FIT;
  private Point previewSize;

  /**
   * Values applied by onPrepared to the next player, set either by onSurfaceTextureDestroyed or by
   * restore().
   */
  private boolean restored;
  private int restoredSeekTo;
  private boolean restoredPaused;

  private PlayerCallback playerCallback;
  /**
   * Tracks the player's progress so isMediaPlayerReady can refuse calls before preparation.
   */
  private PlayerState mpState = PlayerState.IDLE;

  /**
   * Returns a copy of the pusher's last captured frame, or null if there is no pusher or frame.
   * The copy is mutable only when the parent is a MyVideoProducerWrapper, and is passed through
   * Jni.nConvertBGR2RGB before returning.
   */
  public Bitmap snapshot() {
    if (senderHandler == null) {
      return null;
    }
    Bitmap result;
    lock.lock();
    try {
      Bitmap bitmap = senderHandler.bitmap;

      if (bitmap == null || bitmap.isRecycled()) {
        return null;
      }

      ViewParent parent = getParent();
      result = bitmap.copy(bitmap.getConfig(), parent instanceof MyVideoProducerWrapper);
    } finally {
      lock.unlock();
    }
    Jni.nConvertBGR2RGB(result);
    return result;
  }

  public void resetState() {
    restored = false;
    restoredSeekTo = 0;
    restoredPaused = false;
  }

  /**
   * Ignores a null state or one without a uri; the stored seek and paused values are consumed by
   * onPrepared after loadUri starts a player.
   */
  public void restore(CallParameters.VideoPlayer state) {
    if (state == null || state.uri == null) {
      return;
    }
    restored = true;
    restoredSeekTo = state.seek;
    restoredPaused = state.paused;

    loadUri(state.uri);
  }

  /**
   * Returns null when no uri is loaded; without a ready player the state records position 0 and
   * playing.
   */
  public CallParameters.VideoPlayer saveState() {
    if (uri == null) {
      return null;
    }
    CallParameters.VideoPlayer state = new CallParameters.VideoPlayer();
    state.uri = uri;

    if (isMediaPlayerReady(mediaPlayer)) {
      state.seek = getCurrentPosition();
      state.paused = !isPlaying();
    }
    else {
      state.seek = 0;
      state.paused = false;
    }

    return state;
  }

  /**
   * Replaces the uri and either rebuilds the running player or tries a fresh start.
   */
  public void loadUri(Uri uri) {
    log.d("loadUri(%s)", uri);
    this.uri = uri;
    if (isRendering) {
      restartRendering();
    }
    else {
      startRendering();
    }
  }

  /**
   * The uri is cleared only when a player is running; otherwise it stays set.
   */
  public void unloadUri() {
    log.d("unloadUri()");
    if (uri != null && isRendering) {
      uri = null;
      stopRendering();
    }
  }

  /**
   * The bar is a view, so a call from another thread re-posts this method to the UI thread, where
   * readiness is checked again.
   */
  public void showBar() {
    log.d("showBar()");
    if (!isMediaPlayerReady(mediaPlayer) || bar == null) {
      return;
    }

    if (Looper.getMainLooper() == Looper.myLooper()) {
      bar.show();
    }
    else {
      post(new Runnable() {
        @Override
        public void run() {
          showBar();
        }
      });
    }
  }

  public void hideBar() {
    log.d("hideBar()");
    if (bar == null) {
      return;
    }

    if (Looper.getMainLooper() == Looper.myLooper()) {
      bar.hide();
    }
    else {
      post(new Runnable() {
        @Override
        public void run() {
          hideBar();
        }
      });
    }
  }

  /**
   * The bar copies this view's visibility and gets this view as its controller.
   */
  public void setVideoPlayerBar(VideoPlayerBar bar) {
    this.bar = bar;
    this.bar.setVisibility(getVisibility());
    this.bar.setMediaPlayerController(this);
  }

  public void setOnPlayerCallback(PlayerCallback playerCallback) {
    this.playerCallback = playerCallback;
  }

  /**
   * Keeps the attached bar's visibility matched to this view.
   */
  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (this.bar != null) {
      this.bar.setVisibility(visibility);
    }
  }

  /**
   * The target is clamped to 0..duration, e.g. position 5000 with -8000 seeks to 0, and position
   * 58000 with +10000 on a 60000 ms video seeks to 60000.
   */
  public void seekToRelative(int ms) {
    log.d("seekToRelative(%d)", ms);
    if (!isMediaPlayerReady(mediaPlayer)) {
      return;
    }
    mediaPlayer.seekTo(Math.max(0, Math.min(mediaPlayer.getCurrentPosition() + ms, mediaPlayer.getDuration())));
  }

  /**
   * Looping is off, so on completion playback is paused and rewound to the start instead of
   * stopping.
   */
  private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(MediaPlayer mp) {
      log.d("onCompletion()");

      pause();
      seekTo(0);
    }
  };

  /**
   * If the call stopped or rendering ended while preparing, the player is discarded. A paused
   * restore still starts playback before pausing, so both RESUMED_PLAYER and PAUSED_PLAYER are
   * sent; seekTo works here because mpState is already PREPARED.
   */
  private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
    @Override
    public void onPrepared(MediaPlayer mp) {
      log.d("onPrepared()");
      mpState = PlayerState.PREPARED;
      if (!isStarted || !isRendering) {
        mediaPlayerDestroy();
        return;
      }

      if (restored) {
        log.d("use restored values (seek:%d, paused:%b)", restoredSeekTo, restoredPaused);
        seekTo(restoredSeekTo);
        if (restoredPaused) {
          mediaPlayerResume();
          mediaPlayerPause();
        }
        else {
          mediaPlayerResume();
        }
      }
      else {
        mediaPlayerResume();
      }
    }
  };

  /**
   * Any player error runs the full onStop teardown. Returning true marks the error as handled, so
   * MediaPlayer does not also call the completion listener.
   */
  private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
      log.d("onError(what:" + what + " extra:" + extra);
      onStop();
      return true;
    }
  };

  /**
   * Returning false marks every info event as unhandled.
   */
  private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
      return false;
    }
  };

  /**
   * The first size report sets previewSize, which lets the pusher start pushing frames and
   * onMeasure size to the video.
   */
  private final MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
      log.d("onVideoSizeChanged(width:" + width + " height:" + height);
      previewSize = new Point(width, height);
      postRequestLayout();
    }
  };

  // Enumeration //////////////////////////////////////////////////////////////////////////

  private enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED
  }

  /**
   * Every method is invoked on the UI thread through post.
   */
  public interface PlayerCallback {
    public void onPaused();
    public void onStopped();
    public void onResumed();
    public void onReady();
    public void onSeekStarted();
  }
}
