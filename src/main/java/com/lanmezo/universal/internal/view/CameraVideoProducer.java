/*
 * A USB (UVC) camera as the call's video producer. Its frames come from the camera's driver
 * through the preview texture; it holds, zooms and takes snapshots like the built-in camera.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.model.Session;
import com.lanmezo.uvc.Device;

import net.midanex.sdk.Call;
import net.midanex.sdk.Sink;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;

/**
 * This producer opens no camera itself. Frames reach the call only through onFrame, which its
 * caller invokes, and through takeSnapshot.
 */
public class CameraVideoProducer implements VideoProducer, PausableProducer {

  final ProducerTouchHandler touchHandler;
  private final Context context;
  private final Device device;
  private final Session session;
  /**
   * Stays VGA until onBind copies the call's profile or setProfile replaces it.
   */
  private VideoModule.Profile profile = VideoModule.Profile.VGA;
  private Sink.Video sink;
  private TextureView preview;
  private SurfaceTexture previewTexture;
  private boolean started;
  private boolean paused;
  private float zoom = 1f;
  private Context screen;

  public CameraVideoProducer(Context context, Device device, Session session) {
    // The field keeps the application context, while touchHandler receives the context exactly as
    // it was passed in.
    this.context = context.getApplicationContext();
    this.device = device;
    this.session = session;
    this.touchHandler = new ProducerTouchHandler(context, this);
  }

  public Device getDevice() {
    return device;
  }

  public void setProfile(VideoModule.Profile profile) {
    this.profile = profile;
  }

  /** Shows the camera's picture in preview. */
  public void attachPreview(TextureView preview, SurfaceTexture texture) {
    this.preview = preview;
    this.previewTexture = texture;
  }

  public SurfaceTexture getPreviewTexture() {
    return previewTexture;
  }

  @Override
  public Point getPreviewSize() {
    // Returns x = profile.high and y = profile.low. It is null while the device is disconnected,
    // whether or not the producer has started.
    return device.isConnected() ? new Point(profile.high, profile.low) : null;
  }

  @Override
  public void onBind(Call call, Sink.Video sink) {
    this.sink = sink;
    // A non-null call's profile overrides any earlier setProfile. With a null call, the current
    // profile is kept.
    if (call != null) profile = call.parameters().videoProfile();
  }

  @Override
  public void onStart() {
    started = true;
    // Starting always clears hold. onStop leaves paused unchanged, so the reset happens here.
    paused = false;
  }

  @Override
  public void onStop() {
    started = false;
  }

  @Override
  public void onUnbind() {
    started = false;
    sink = null;
  }

  @Override
  public boolean isStarted() {
    return started;
  }

  @Override
  public boolean isPaused() {
    return paused;
  }

  @Override
  public void pause() {
    // Guarded so STARTED_HOLD is sent once per hold and only while the producer is started.
    if (started && !paused) {
      paused = true;
      DataChannelAction.STARTED_HOLD.send();
    }
  }

  @Override
  public void resume() {
    // resume does not check started, so a producer stopped while on hold still leaves hold and
    // sends STOPPED_HOLD.
    if (paused) {
      paused = false;
      DataChannelAction.STOPPED_HOLD.send();
    }
  }

  /** Pushes a frame of the camera into the call (not while on hold). */
  public void onFrame(Bitmap frame) {
    // Frames are dropped while stopped, on hold, unbound or null.
    if (started && !paused && sink != null && frame != null) sink.push(frame);
  }

  /** Sends the current picture as a snapshot. */
  public void takeSnapshot() {
    // getBitmap gives the drawn content of the preview, or null when its texture is not available.
    Bitmap frame = preview != null ? preview.getBitmap() : null;
    // Unlike onFrame, this push is not gated on started or paused. It needs only a picture and a
    // sink.
    if (frame != null && sink != null) {
      sink.push(frame);
      DataChannelAction.STARTED_SNAPSHOT.send();
    }
  }

  public boolean isZoomable() {
    // Zoom here scales the preview view rather than the camera, so it is offered whenever the
    // device is connected.
    return device.isConnected();
  }

  public boolean isZoomAvailable() {
    return isZoomable();
  }

  public float getZoom() {
    return zoom;
  }

  public void setZoom(float zoom) {
    // The value is clamped to the ScaleDetector range before scaling the preview view on both
    // axes. The field keeps the clamped value even without a preview.
    this.zoom = Math.max(ScaleDetector.MIN_ZOOM, Math.min(ScaleDetector.MAX_ZOOM, zoom));
    if (preview != null) {
      preview.setScaleX(this.zoom);
      preview.setScaleY(this.zoom);
    }
  }

  public void resetZoom() {
    setZoom(1f);
  }

  /** The screen showing this producer; its touches go through touchHandler. */
  public void attach(Context context) {
    this.screen = context;
  }

  public boolean isFlashAvailable() {
    return false;
  }

  public boolean isFlashEnabled() {
    return false;
  }
}
