/*
 * The camera as the call's video producer. Its preview is shown in this view; while the call sends
 * video each preview frame goes to the call's video sink. It switches between the front and back
 * cameras, holds (keeps its last frame), zooms, lights the flash, takes snapshots (a frame saved
 * to a file) and full-resolution pictures.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;

import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

import net.midanex.sdk.Call;
import net.midanex.sdk.Sink;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;
import net.midanex.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Uses the deprecated android.hardware.Camera API. onBind takes the call and sink, onStart opens
 * the camera, onStop closes it, and onUnbind stops and forgets both. Frames arrive through the
 * camera's preview callback into onFrame.
 */
@SuppressWarnings("deprecation")
public class MyVideoProducerCameraView extends TextureView implements VideoProducer, PausableProducer, ScaleDetector.Listener {

  private static final Logger log = Logger.get(Logger.Internal.VIDEO_PRODUCER);

  /** Told when the camera starts, stops, holds, resumes and when a snapshot file is ready. */
  public interface CameraCallback {
    void onCameraStart();

    void onCameraStop();

    void onCameraPause();

    void onCameraResume();

    void onSnapshotTaken(File file);
  }

  public static void shutdownLiveQr() {
  }

  /**
   * These three fields are package-visible. The call component's inject sets them when a component
   * exists, and init creates scaleDetector.
   */
  AdvancedAnnotationsWrapper advancedAnnotationsWrapper;
  ViewGroup advancedAnnotationsContainer;
  ScaleDetector scaleDetector;

  private CameraCallback callback;
  private Call call;
  private Sink.Video sink;
  private Camera camera;
  /**
   * FRONT and VGA stay in effect until onBind reads the call's parameters or the setters change
   * them.
   */
  private VideoModule.CameraSource source = VideoModule.CameraSource.FRONT;
  private VideoModule.Profile profile = VideoModule.Profile.VGA;
  private boolean started;
  private boolean paused;
  private boolean flashEnabled;
  private float zoom = 1f;
  /**
   * Holds the latest bitmap. onFrame returns early while paused, so this keeps the frame from
   * before the hold.
   */
  private Bitmap lastFrame;
  /**
   * Set when requestSnapshot finds no frame. The next usable preview frame saves the snapshot and
   * clears the flag.
   */
  private boolean snapshotRequested;

  public MyVideoProducerCameraView(Context context) {
    super(context);
    init();
  }

  public MyVideoProducerCameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // In the layout editor, no detector is created and nothing is injected.
    if (isInEditMode()) return;
    scaleDetector = new ScaleDetector(getContext(), this);
    // Without a call component, the injected fields stay null.
    if (SDKInjector.getSdkInjector().getCallComponent() != null) {
      SDKInjector.getSdkInjector().getCallComponent().inject(this);
    }
  }

  public void setOnCameraCallback(CameraCallback callback) {
    this.callback = callback;
  }

  // ---- VideoProducer

  @Override
  public void onBind(Call call, Sink.Video sink) {
    this.call = call;
    this.sink = sink;
    if (call != null) {
      profile = call.parameters().videoProfile();
      // The source taken from the call replaces the current one directly, without the camera-side
      // message that setSource sends.
      source = call.parameters().cameraSource();
    }
  }

  @Override
  public void onStart() {
    // Repeated starts are ignored. started becomes true and the callback fires even if openCamera
    // finds or opens no camera.
    if (started) return;
    started = true;
    paused = false;
    openCamera();
    if (callback != null) callback.onCameraStart();
  }

  @Override
  public void onStop() {
    if (!started) return;
    started = false;
    closeCamera();
    if (callback != null) callback.onCameraStop();
  }

  @Override
  public void onUnbind() {
    // onStop runs first, so the camera is closed before the call and sink are dropped.
    onStop();
    call = null;
    sink = null;
  }

  @Override
  public boolean isStarted() {
    return started;
  }

  // ---- PausableProducer

  @Override
  public boolean isPaused() {
    return paused;
  }

  @Override
  public void pause() {
    // Hold applies only to a started producer, and STARTED_HOLD is sent once per hold.
    if (!started || paused) return;
    paused = true;
    DataChannelAction.STARTED_HOLD.send();
    if (callback != null) callback.onCameraPause();
  }

  @Override
  public void resume() {
    if (!paused) return;
    paused = false;
    DataChannelAction.STOPPED_HOLD.send();
    if (callback != null) callback.onCameraResume();
  }

  @Override
  public android.graphics.Point getPreviewSize() {
    // Depends on started, not on an open camera. The point is null while stopped.
    return started ? new android.graphics.Point(profile.high, profile.low) : null;
  }

  // ---- camera

  public VideoModule.CameraSource getSource() {
    return source;
  }

  /** Switches to the camera of source; the remote side is told which one is in use. */
  public void setSource(VideoModule.CameraSource source) {
    // A null source or the current source is ignored and sends no message.
    if (source == null || source == this.source) return;
    this.source = source;
    if (started) {
      // The camera is reopened only while started. Otherwise the next onStart opens the new
      // source.
      closeCamera();
      openCamera();
    }
    (source == VideoModule.CameraSource.FRONT ? DataChannelAction.SETTED_CAMERA_FRONT : DataChannelAction.SETTED_CAMERA_REAR).send();
  }

  public void setProfile(VideoModule.Profile profile) {
    this.profile = profile;
    if (camera != null) applyParameters();
  }

  private int cameraId() {
    // Picks the first camera facing the requested way. If none does, camera 0 is used, so a device
    // with only a back camera opens id 0 for FRONT. -1 means there are no cameras at all.
    int facing = source == VideoModule.CameraSource.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
      Camera.getCameraInfo(id, info);
      if (info.facing == facing) return id;
    }
    return Camera.getNumberOfCameras() > 0 ? 0 : -1;
  }

  private void openCamera() {
    int id = cameraId();
    if (id < 0) {
      log.w("No camera");
      return;
    }
    try {
      camera = Camera.open(id);
      applyParameters();
      SurfaceTexture texture = getSurfaceTexture();
      // getSurfaceTexture is null until the view's surface exists, and in that case no texture is
      // set here.
      if (texture != null) camera.setPreviewTexture(texture);
      camera.setPreviewCallback(new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
          onFrame(data, camera);
        }
      });
      camera.startPreview();
    } catch (IOException | RuntimeException e) {
      log.e("Camera %d not opened: %s", id, e);
      if (camera != null) camera.release();
      camera = null;
    }
  }

  private void closeCamera() {
    // The field is cleared before release, so checks of camera != null elsewhere stop using a
    // camera that is being closed.
    Camera camera = this.camera;
    this.camera = null;
    if (camera != null) {
      // The callback is removed before stopping, so onFrame is not called with a camera that is
      // about to be released.
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
    }
  }

  private void applyParameters() {
    try {
      Camera.Parameters parameters = camera.getParameters();
      // Width is profile.high and height is profile.low. If the camera rejects this size,
      // setParameters throws and the flash and zoom settings in the same call are dropped with it.
      parameters.setPreviewSize(profile.high, profile.low);
      if (isFlashAvailable()) {
        parameters.setFlashMode(flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
      }
      if (parameters.isZoomSupported()) {
        // Maps the zoom factor linearly onto the camera's zoom indexes. With getMaxZoom 30 and a
        // zoom halfway between 1 and MAX_ZOOM, the index is 15.
        parameters.setZoom(Math.round((zoom - 1f) / (ScaleDetector.MAX_ZOOM - 1f) * parameters.getMaxZoom()));
      }
      camera.setParameters(parameters);
    } catch (RuntimeException e) {
      log.w("Camera parameters: %s", e);
    }
  }

  private void onFrame(byte[] data, Camera camera) {
    // While on hold, nothing is drawn into lastFrame and nothing is pushed, and a pending snapshot
    // waits.
    if (paused || data == null) return;
    Camera.Size size = camera.getParameters().getPreviewSize();
    // The bitmap of the drawn preview is preferred, because it is already in RGB.
    Bitmap bitmap = getBitmap();
    // without a drawn preview (the view not on screen) the frame comes from the preview data
    if (bitmap == null && camera.getParameters().getPreviewFormat() == android.graphics.ImageFormat.NV21) bitmap = nv21ToBitmap(data, size.width, size.height);
    // lastFrame changes only when some bitmap was produced, so a failed conversion keeps the
    // previous frame.
    if (bitmap != null) lastFrame = bitmap;
    // Raw preview bytes are pushed only while the call is sending video. The row stride equals the
    // width, the rotation is 0, and the format is the camera's.
    if (sink != null && call != null && call.video().isSending()) {
      sink.push(java.nio.ByteBuffer.wrap(data), size.width, size.height, size.width, 0, camera.getParameters().getPreviewFormat());
    }
    // Serves a deferred requestSnapshot with the frame just taken.
    if (snapshotRequested && lastFrame != null) {
      snapshotRequested = false;
      saveSnapshot(lastFrame);
    }
  }

  private static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
    // NV21 is a full Y plane followed by interleaved V and U at a quarter of the resolution, so
    // 640x480 needs 460800 bytes. A shorter buffer gives null.
    if (data.length < width * height * 3 / 2) return null;
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      // Each chroma row serves two image rows, which is why y is halved.
      int uv = width * height + (y >> 1) * width;
      for (int x = 0; x < width; x++) {
        int luma = Math.max(0, (data[y * width + x] & 0xff) - 16) * 1192;
        // x & ~1 rounds x down to an even number, so each pair of pixels shares one V,U pair, with
        // V stored first.
        int v = (data[uv + (x & ~1)] & 0xff) - 128;
        int u = (data[uv + (x & ~1) + 1] & 0xff) - 128;
        // Integer fixed-point conversion. Each channel is clamped to 0..262143, which is 18 bits.
        int r = Math.min(262143, Math.max(0, luma + 1634 * v));
        int g = Math.min(262143, Math.max(0, luma - 833 * v - 400 * u));
        int b = Math.min(262143, Math.max(0, luma + 2066 * u));
        // Each shift takes the top 8 of the 18 bits: r << 6 moves them to bits 16 to 23, g >> 2 to
        // bits 8 to 15, and b >> 10 to bits 0 to 7, with alpha opaque.
        pixels[y * width + x] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
      }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }

  // ---- flash and zoom

  public boolean isFlashAvailable() {
    // Returns false while no camera is open, even if the hardware has a torch.
    if (camera == null) return false;
    List<String> modes = camera.getParameters().getSupportedFlashModes();
    return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
  }

  public boolean isFlashEnabled() {
    return flashEnabled;
  }

  public void setFlashEnabled(boolean enabled) {
    // The flag is kept without a camera, and openCamera's applyParameters applies it at the next
    // open. The message is sent in both cases.
    flashEnabled = enabled;
    if (camera != null) applyParameters();
    (enabled ? DataChannelAction.STARTED_LIGHT : DataChannelAction.STOPPED_LIGHT).send();
  }

  public boolean isZoomAvailable() {
    return camera != null && camera.getParameters().isZoomSupported();
  }

  /** zoom: 1 (none) to 4. */
  public void setZoom(float zoom) {
    this.zoom = Math.max(ScaleDetector.MIN_ZOOM, Math.min(ScaleDetector.MAX_ZOOM, zoom));
    // Keeps the detector in step, so the next pinch starts from this zoom.
    scaleDetector.setZoomLevel(this.zoom);
    if (camera != null) applyParameters();
    // The zoom is sent as hex of the factor times 100. For example, 2.5 gives 250, sent as "fa".
    DataChannelAction.ZOOMED_CAMERA.send(Integer.toHexString(Math.round(this.zoom * 100)));
  }

  public void resetZoom() {
    setZoom(1f);
  }

  @Override
  public void onScale(float percentage) {
    // The detector's value is used directly as the zoom factor and is clamped by setZoom.
    setZoom(percentage);
  }

  public void onRequestFocus() {
    if (camera == null) return;
    try {
      // Failures of autoFocus are only logged.
      camera.autoFocus(null);
    } catch (RuntimeException e) {
      log.w("Focus: %s", e);
    }
  }

  // ---- pictures

  /** The last frame of the preview, or null. */
  public Bitmap snapshot() {
    // Prefers the drawn preview and falls back to lastFrame when the view has no surface.
    Bitmap bitmap = getBitmap();
    return bitmap != null ? bitmap : lastFrame;
  }

  /** Saves the next frame to a file, then tells onSnapshotTaken. */
  public void requestSnapshot() {
    Bitmap bitmap = snapshot();
    // The snapshot is saved now if a frame exists. Otherwise it waits for onFrame, which needs an
    // open camera and no hold.
    if (bitmap != null) saveSnapshot(bitmap);
    else snapshotRequested = true;
  }

  private void saveSnapshot(Bitmap bitmap) {
    // Saved to the cache directory under a name built from the current time in milliseconds, at
    // JPEG quality 90.
    File file = new File(getContext().getCacheDir(), "snapshot-" + System.currentTimeMillis() + ".jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      log.e("Snapshot not saved: %s", e);
      return;
    }
    // The message and the callback follow only after a successful write.
    DataChannelAction.STARTED_SNAPSHOT.send();
    if (callback != null) callback.onSnapshotTaken(file);
  }

  /** A picture of at most maxPixels megapixels, with a thumbnail. */
  public void picture(int maxPixels, final PictureCallback pictureCallback) {
    Bitmap frame = snapshot();
    if (frame == null) {
      pictureCallback.onPictureError();
      return;
    }
    // Pixels are scaled by the square root of the ratio, and the sizes are truncated. For example,
    // maxPixels 2 turns a 4000x3000 frame (12 MP) into 1632x1224, just under 2 MP. A value below 1
    // counts as 1.
    long max = Math.max(1, maxPixels) * 1000000L;
    long pixels = (long) frame.getWidth() * frame.getHeight();
    Bitmap picture = frame;
    if (pixels > max) {
      double scale = Math.sqrt(max / (double) pixels);
      picture = Bitmap.createScaledBitmap(frame, (int) (frame.getWidth() * scale), (int) (frame.getHeight() * scale), true);
    }
    // The thumbnail is one eighth of each side, and never smaller than 1 pixel.
    int thumbWidth = Math.max(1, picture.getWidth() / 8);
    int thumbHeight = Math.max(1, picture.getHeight() / 8);
    Bitmap thumbnail = Bitmap.createScaledBitmap(picture, thumbWidth, thumbHeight, true);
    // Each picture gets a fresh random UUID string as its id.
    pictureCallback.onPictureTaken(picture, thumbnail, UUID.randomUUID().toString());
  }

  /** The given agent asks for text recognition on the current frame; none is available here. */
  public void requestOcr(int agent) {
    // Every request is answered with OCR_ERROR.
    log.w("OCR requested by %d: not available", agent);
    DataChannelAction.OCR_ERROR.send();
  }

  public void startLiveQr() {
  }

  public void stopLiveQr() {
  }
}
