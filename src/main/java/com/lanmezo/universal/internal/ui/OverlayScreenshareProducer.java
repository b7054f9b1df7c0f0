/*
 * Captures the device screen through MediaProjection into an ImageReader and pushes each frame to
 * an Rtcc screenshare sink, keeping a full-screen, non-touchable overlay window attached while
 * capture runs. A process-wide singleton is prepared by start, which needs the overlay permission
 * and the projection result. The SDK then drives it through onBind, onStart, onStop and onUnbind.
 * A change in the overlay view's size, such as a rotation, restarts capture at the new display
 * size. Window work goes through the shared UI handler, while frames arrive on a dedicated handler
 * thread inside ScreencastCapture.
 */
package com.lanmezo.universal.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.view.ViewUtils;
import com.lanmezo.universal.util.UiUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.Semaphore;

import net.midanex.sdk.Call;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.ScreenshareProducer;
import net.midanex.sdk.Sink;
import net.midanex.sdk.util.Utils;

public class OverlayScreenshareProducer implements ScreenshareProducer {

    private final WindowManager windowManager;
    private final ScreencastCapture capture;
    /**
     * Set in onStart and cleared in onStop; refreshOverlay does nothing while it is false.
     */
    private boolean started;
    private final OverlayView overlayView;
    private final Handler mainHandler;

    private static volatile OverlayScreenshareProducer instance;

    private class OverlayView extends View {
        public OverlayView(Context context) {
            super(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            onOverlayAttached();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Point screenSize = UiUtils.getScreenSize(windowManager);
            setMeasuredDimension(screenSize.x, screenSize.y);
        }

        @Override
        protected void onSizeChanged(int widthSize, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(widthSize, height, oldWidth, oldHeight);
            restartCapture(widthSize, height, oldWidth, oldHeight);
        }
    }

    /**
     * Re-adds the overlay on the UI handler, reusing its current window params when it has them
     * and building fresh ones otherwise.
     */
    static void refreshOverlay() {
        if (instance == null || !instance.started) {
            return;
        }
        instance.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = instance.overlayView.getLayoutParams();
                final WindowManager.LayoutParams params = lp instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) lp : instance.createLayoutParams();
                ViewUtils.removeViewSilently(instance.windowManager, instance.overlayView, true);
                ViewUtils.addViewSilently(instance.windowManager, instance.overlayView, params);
            }
        });
    }

    /**
     * TYPE_APPLICATION_OVERLAY on Oreo and later, and the older system overlay type before that.
     */
    private static int overlayType() {
        return Utils.hasOreo() ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        final Point screenSize = UiUtils.getScreenSize(windowManager);
        // Not focusable and not touchable, so the overlay never takes input from the apps beneath
        // it, while the layout flags let it cover the whole screen.
        final int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                screenSize.x,
                screenSize.y,
                overlayType(),
                flags,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.START | Gravity.TOP;
        return params;
    }

    /**
     * Everything is built from the application context, because the singleton lives on after the
     * activity that first asked for it.
     */
    private OverlayScreenshareProducer(Context context) {
        final Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        mainHandler = Universal.uiHandler();
        overlayView = new OverlayView(app);
        capture = new ScreencastCapture(app);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void onBind(Call call, Sink.Screenshare sink) {
        capture.setSink(sink);
        capture.setProfile(call.parameters().shareProfile());
    }

    @Override
    public void onStart() {
        // started is set before capture is attempted, and it stays true even if capture.start
        // returns false.
        started = true;
        CapabilityManager.getInstance().applyDefaultCapabilitiesWithGa();
        startScreencast();
    }

    @Override
    public void onStop() {
        stopScreencast();
        started = false;
        CapabilityManager.getInstance().applyNoFlashCapabilities();
    }

    @Override
    public void onUnbind() {
        capture.clearSink();
    }

    /**
     * Forgets the stored projection result, so later starts do nothing until start supplies a new
     * one.
     */
    public static void clearProjection(final Context context) {
        final OverlayScreenshareProducer instance = getInstance(context);
        instance.capture.clearProjection();
    }

    private void stopScreencast() {
        // Only a capture that was actually running sends STOPPED_SCREENCAST and removes the
        // overlay.
        if (!capture.stop()) {
            return;
        }
        DataChannelAction.STOPPED_SCREENCAST.send();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.removeViewSilently(windowManager, overlayView, false);
            }
        });
    }

    /**
     * Double-checked locking on the volatile field; the first caller's context decides which
     * application context is used.
     */
    public static OverlayScreenshareProducer getInstance(final Context context) {
        if (instance == null) {
            synchronized (OverlayScreenshareProducer.class) {
                if (instance == null) {
                    instance = new OverlayScreenshareProducer(context);
                }
            }
        }
        return instance;
    }

    private void startScreencast() {
        // When capture does not start, because there is no projection result or it is already
        // running, nothing is sent and no overlay is added.
        if (!capture.start()) {
            return;
        }
        DataChannelAction.STARTED_SCREENCAST.send();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.addViewSilently(windowManager, overlayView, createLayoutParams());
            }
        });
    }

    public void onOverlayAttached() {

    }

    public static void start(final Context context,
                             final int resultCode,
                             final Intent data,
                             final ScreenshareModule module) {
        final OverlayScreenshareProducer instance = OverlayScreenshareProducer.getInstance(context);
        // Without the overlay permission, a notification is shown and the projection result is not
        // stored, so the producer is not registered. With the permission, the notification is
        // cleared, the result is stored and the instance is handed to the module.
        if (!UiUtils.canDrawOverlays(context)) {
            UniversalNotification.OVERLAY_PERMISSION_REQUIRED.show(context);
            return;
        }
        UniversalNotification.OVERLAY_PERMISSION_REQUIRED.cancel(context);
        instance.capture.setProjection(resultCode, data);
        module.producer(instance);
    }

    private void restartCapture(final int newWidth, final int newHeight, final int oldWidth, final int oldHeight) {
        // Skips the first layout from 0x0 and any change to 0x0; only a real size change, such as
        // 1080x2340 to 2340x1080, restarts capture.
        if (!(newWidth != 0 && newHeight != 0) || !(oldWidth != 0 && oldHeight != 0)) {
            return;
        }
        capture.restart();
    }

    /**
     * Owns the projection, virtual display, image reader and frame thread. start creates them as a
     * set and stop releases them as a set, and lock keeps frame delivery from running during that
     * release.
     */
    private static class ScreencastCapture {
        private final Context context;
        private Sink.Screenshare sink;
        private ScreenshareModule.Profile profile;
        private final Object lock = new Object();
        private boolean running;
        /**
         * resultCode and resultData hold the screen-capture consent result; a non-null resultData
         * is what counts as having a projection.
         */
        private int resultCode;
        private Intent resultData;
        private MediaProjection projection;
        private ImageReader imageReader;
        private Handler handler;
        private HandlerThread handlerThread;
        private VirtualDisplay virtualDisplay;

        public ScreencastCapture(final Context context) {
            this.context = context;
        }

        /**
         * Returns false without a stored result or when already running. The capture size comes
         * from the display's real metrics capped by computeCaptureSize, and the projection is
         * created again from the stored result on every start.
         */
        public boolean start() {
            if (!hasProjection() || running) {
                return false;
            }
            final DisplayMetrics metrics = new DisplayMetrics();
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            final Point captureSize = computeCaptureSize(metrics, profile);
            final int width = captureSize.x;
            final int height = captureSize.y;

            handlerThread = new HandlerThread("ScreencastHandlerThread");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
            final MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = projectionManager.getMediaProjection(resultCode, resultData);

            // A two-image buffer, so one frame can be held while the next one is written.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {

                private final Semaphore permits = new Semaphore(1);

                @Override
                public void onImageAvailable(final ImageReader reader) {
                    synchronized (lock) {
                        Semaphore permit = null;
                        try {
                            Image image = reader.acquireLatestImage();
                            try {
                                if (image == null) {
                                    return;
                                }
                                // Frames are pushed only while running, along with the first
                                // plane's row stride, because RGBA rows can be padded beyond four
                                // bytes per pixel.
                                if (running && permits.tryAcquire()) {
                                    permit = permits;
                                    final int frameHeight = reader.getHeight();
                                    final int frameWidth = reader.getWidth();
                                    final Image.Plane plane = image.getPlanes()[0];
                                    final ByteBuffer byteBuffer = plane.getBuffer();
                                    if (sink != null && byteBuffer != null) {
                                        sink.push(byteBuffer, frameWidth, frameHeight, plane.getRowStride(), 0, 3);
                                    }
                                }
                            } finally {
                                if (image != null) {
                                    image.close();
                                }
                            }
                        } catch (Exception e) {
                            // A failure is logged and that frame is dropped; later frames are
                            // still handled.
                            Universal.logger().e(e);
                        } finally {
                            if (permit != null) {
                                permit.release();
                            }
                        }
                    }
                }
            }, handler);
            // The virtual display renders into the reader's surface at the capture size but at the
            // real screen density.
            virtualDisplay = projection.createVirtualDisplay(
                    "universal_screencast",
                    width,
                    height,
                    metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(),
                    null,
                    null);
            running = true;

            return true;
        }

        /**
         * Returns false if not running. running is cleared and the listener detached first, then
         * everything is released under lock, so a frame callback waiting on lock finds running
         * false and pushes nothing.
         */
        public boolean stop() {
            if (!running) {
                return false;
            }
            running = false;
            imageReader.setOnImageAvailableListener(null, null);
            synchronized (lock) {
                virtualDisplay.release();
                virtualDisplay = null;
                projection.stop();
                projection = null;
                imageReader.close();
                imageReader = null;
                handlerThread.quit();
                handlerThread = null;
                handler = null;
                return true;
            }
        }

        public void clearProjection() {
            resultCode = 0;
            resultData = null;
        }

        public void setSink(Sink.Screenshare sink) {
            this.sink = sink;
        }

        public void clearSink() {
            this.sink = null;
        }

        /**
         * Returns false without a projection result; otherwise it stops any running capture and
         * starts again, which re-reads the display metrics. The result of start is not checked.
         */
        public boolean restart() {
            if (!hasProjection()) {
                return false;
            }
            if (running) {
                stop();
            }
            start();
            return true;
        }

        /*
         * Displays with more pixels than the profile allows (at most 1920 x 1080)
         * are scaled against that pixel budget.
         */
        private static Point computeCaptureSize(final DisplayMetrics metrics, ScreenshareModule.Profile profile) {
            final int displayWidth = metrics.widthPixels;
            final int displayHeight = metrics.heightPixels;
            final int fullHdPixels = 1920 * 1080;
            // With a 1280 by 720 profile the threshold drops to 921,600 pixels, so even a 1280 by
            // 800 display, at 1,024,000 pixels, goes through scaling.
            final int maxPixels = profile == null ? fullHdPixels : Math.min(fullHdPixels, profile.high * profile.low);
            if (displayWidth * displayHeight > maxPixels) {
                double scale = Sink.scalingFactor(displayWidth, displayHeight, maxPixels);
                return new Point((int) (displayWidth * scale), (int) (displayHeight * scale));
            }
            return new Point(displayWidth, displayHeight);
        }

        public void setProjection(final int resultCode, final Intent data) {
            this.resultCode = resultCode;
            resultData = data;
        }

        public boolean hasProjection() {
            return resultData != null;
        }

        public void setProfile(ScreenshareModule.Profile profile) {
            this.profile = profile;
        }

    }

}
