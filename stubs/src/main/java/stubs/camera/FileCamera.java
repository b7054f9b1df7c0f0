// Stand-in for the phone's camera sensor: CameraX runs on its Camera2 implementation, and the frames its ImageAnalysis hands to the app's analyzer and the JPEG stills ImageCapture takes come from image files.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Named as CameraX's configuration provider in the manifest. Each camera that Camera2 opens is wrapped so that, while an
 * ImageAnalysis is attached to it, the analyzer the app set gets the pictures of {@link #show} one after another at
 * about 15 frames a second, as RGBA frames of the pictures' size; no picture shown, no frames. A still capture
 * (ImageCapture.takePicture) gets the picture last framed, or else the first shown, as a JPEG; none shown, no still.
 */
public final class FileCamera implements CameraXConfig.Provider {
    private static final long FRAME_INTERVAL_MS = 66;
    private static volatile List<File> pictures = new ArrayList<>();
    private static final Set<ImageAnalysis> analyses = ConcurrentHashMap.newKeySet();
    private static final Map<String, CameraInternal> cameras = new ConcurrentHashMap<>();
    private static final Map<CameraControlInternal, CameraControlInternal> controls = new ConcurrentHashMap<>();
    private static volatile File framed;

    /** What the camera sees from now on: these pictures in turn, round and round. */
    public static void show(List<File> files) {
        pictures = new CopyOnWriteArrayList<>(files);
        framed = null;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        CameraXConfig camera2 = Camera2Config.defaultConfig();
        CameraFactory.Provider real = camera2.getCameraFactoryProvider(null);
        CameraFactory.Provider provider = (context, threadConfig, selector, timeout, config, calculator) ->
                factory(real.newInstance(context, threadConfig, selector, timeout, config, calculator));
        return CameraXConfig.Builder.fromConfig(camera2).setCameraFactoryProvider(provider).build();
    }

    private static CameraFactory factory(CameraFactory real) {
        return (CameraFactory) Proxy.newProxyInstance(FileCamera.class.getClassLoader(), new Class<?>[]{CameraFactory.class},
                (proxy, method, args) -> {
                    Object result = call(real, method, args);
                    if (method.getName().equals("getCamera") && result instanceof CameraInternal) {
                        return cameras.computeIfAbsent((String) args[0], id -> camera((CameraInternal) result));
                    }
                    return result;
                });
    }

    private static CameraInternal camera(CameraInternal real) {
        return (CameraInternal) Proxy.newProxyInstance(FileCamera.class.getClassLoader(), new Class<?>[]{CameraInternal.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("attachUseCases")) {
                        for (Object useCase : (Collection<?>) args[0]) {
                            if (useCase instanceof ImageAnalysis && analyses.add((ImageAnalysis) useCase)) {
                                startFrames((ImageAnalysis) useCase);
                            }
                        }
                    } else if (method.getName().equals("detachUseCases")) {
                        for (Object useCase : (Collection<?>) args[0]) {
                            analyses.remove(useCase);
                        }
                    } else if (method.getName().equals("getCameraControlInternal")) {
                        return controls.computeIfAbsent((CameraControlInternal) call(real, method, args), FileCamera::control);
                    } else if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    } else if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    return call(real, method, args);
                });
    }

    /** The camera's control, whose still-capture requests are answered with pictures instead of the sensor's JPEGs. */
    private static CameraControlInternal control(CameraControlInternal real) {
        return (CameraControlInternal) Proxy.newProxyInstance(FileCamera.class.getClassLoader(), new Class<?>[]{CameraControlInternal.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("submitStillCaptureRequests")) {
                        List<?> configs = (List<?>) args[0];
                        for (Object config : configs) {
                            CameraXExecutors.mainThreadExecutor().execute(() -> still((CaptureConfig) config));
                        }
                        // The future is already complete when this returns, before any still has
                        // been handed over on the main thread. Camera2's control completes it only
                        // once the requests have actually been captured.
                        return Futures.immediateFuture(new ArrayList<Void>(Collections.nCopies(configs.size(), null)));
                    } else if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    } else if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    return call(real, method, args);
                });
    }

    /** Hands the picture, as a JPEG tagged as this request's, to the capture node that ImageCapture's pipeline reads from. */
    private static void still(CaptureConfig config) {
        List<File> shown = pictures;
        File file = framed != null ? framed : shown.isEmpty() ? null : shown.get(0);
        if (file == null) return;
        Bitmap picture;
        try (InputStream in = new FileInputStream(file)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        if (picture == null) return;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Object node = null;
        for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
            // Only onCaptureStarted is sent to each callback. Camera2 goes on to send
            // onCaptureCompleted with a capture result, or onCaptureFailed, and this method sends
            // neither.
            callback.onCaptureStarted(config.getId());
            if (node == null) node = captureNode(callback);
        }
        if (node == null) return;
        try {
            Method available = node.getClass().getDeclaredMethod("onImageProxyAvailable", ImageProxy.class);
            available.setAccessible(true);
            available.invoke(node, new Still(jpeg.toByteArray(), picture.getWidth(), picture.getHeight(), config.getTagBundle(), System.nanoTime()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CameraX's capture node changed", e);
        }
    }

    /** The capture node behind the request's callbacks (the callback it gives the request is its inner class). */
    private static Object captureNode(CameraCaptureCallback callback) {
        if (callback instanceof CameraCaptureCallbacks.ComboCameraCaptureCallback) {
            for (CameraCaptureCallback inner : ((CameraCaptureCallbacks.ComboCameraCaptureCallback) callback).getCallbacks()) {
                Object node = captureNode(inner);
                if (node != null) return node;
            }
            return null;
        }
        if (!callback.getClass().getName().startsWith("androidx.camera.core.imagecapture.CaptureNode$")) return null;
        try {
            return field(callback.getClass(), "this$0").get(callback);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object call(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The analyzer and executor the app gave ImageAnalysis.setAnalyzer, or null while none is set. */
    private static Object[] analyzerOf(ImageAnalysis analysis) throws ReflectiveOperationException {
        Object wrapper = field(ImageAnalysis.class, "mImageAnalysisAbstractAnalyzer").get(analysis);
        if (wrapper == null) return null;
        Object analyzer = field(wrapper.getClass(), "mSubscribedAnalyzer").get(wrapper);
        Object executor = field(wrapper.getClass(), "mUserExecutor").get(wrapper);
        return analyzer == null || executor == null ? null : new Object[]{analyzer, executor};
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void startFrames(ImageAnalysis analysis) {
        Thread thread = new Thread(() -> {
            int next = 0;
            AtomicBoolean busy = new AtomicBoolean(false);
            while (analyses.contains(analysis)) {
                try {
                    Thread.sleep(FRAME_INTERVAL_MS);
                    List<File> shown = pictures;
                    Object[] target = analyzerOf(analysis);
                    // Keep-only-latest: a frame that comes while the analyzer still holds the previous one is dropped.
                    if (shown.isEmpty() || target == null || busy.get()) continue;
                    Bitmap picture;
                    File file = shown.get(next++ % shown.size());
                    try (InputStream in = new FileInputStream(file)) {
                        picture = BitmapFactory.decodeStream(in);
                        framed = file;
                    } catch (IOException e) {
                        continue;
                    }
                    if (picture == null) continue;
                    busy.set(true);
                    Frame frame = new Frame(picture.copy(Bitmap.Config.ARGB_8888, false), System.nanoTime(), () -> busy.set(false));
                    ((Executor) target[1]).execute(() -> ((ImageAnalysis.Analyzer) target[0]).analyze(frame));
                } catch (InterruptedException e) {
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("CameraX's ImageAnalysis changed its fields", e);
                }
            }
        }, "FileCamera");
        thread.setDaemon(true);
        thread.start();
    }

    /** One JPEG still in a single plane, as ImageCapture's reader gives it. */
    private static final class Still implements ImageProxy {
        private final ByteBuffer bytes;
        private final int width;
        private final int height;
        private final ImageInfo info;
        private Rect cropRect;

        Still(byte[] jpeg, int width, int height, TagBundle tags, long timestamp) {
            this.bytes = ByteBuffer.wrap(jpeg);
            this.width = width;
            this.height = height;
            this.cropRect = new Rect(0, 0, width, height);
            this.info = new ImageInfo() {
                @Override public TagBundle getTagBundle() { return tags; }
                @Override public long getTimestamp() { return timestamp; }
                @Override public int getRotationDegrees() { return 0; }
                @Override public void populateExifData(ExifData.Builder exifBuilder) { exifBuilder.setOrientationDegrees(0); }
            };
        }

        /**
         * Closing does nothing here, so the JPEG bytes stay readable after close. A CameraX
         * ImageProxy's close instead releases the image it wraps back to its reader.
         */
        @Override public void close() { }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public Image getImage() { return new JpegImage(); }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return bytes; }
            }};
        }

        @Override public ImageInfo getImageInfo() { return info; }

        /** The still as the media Image behind it: the JPEG's bytes in its one plane. */
        private final class JpegImage extends Image {
            @Override public int getFormat() { return ImageFormat.JPEG; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return info.getTimestamp(); }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public void close() { }

            @Override
            public Plane[] getPlanes() {
                return new Plane[]{new Plane() {
                    @Override public int getRowStride() { return 0; }
                    @Override public int getPixelStride() { return 0; }
                    @Override public ByteBuffer getBuffer() { return bytes; }
                }};
            }
        }
    }

    /** One RGBA frame in a single plane, as ImageAnalysis gives with OUTPUT_IMAGE_FORMAT_RGBA_8888. */
    private static final class Frame implements ImageProxy {
        private final Bitmap bitmap;
        private final ByteBuffer pixels;
        private final Runnable onClose;
        private final ImageInfo info;
        private Rect cropRect;

        Frame(Bitmap bitmap, long timestamp, Runnable onClose) {
            this.bitmap = bitmap;
            this.onClose = onClose;
            this.pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(pixels);
            pixels.rewind();
            this.cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            this.info = new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return timestamp; }
                // As with stills, frames report rotation 0 whatever way the device is held.
                // CameraX reports the rotation the analyzer would need to turn the frame upright.
                @Override public int getRotationDegrees() { return 0; }
                @Override public void populateExifData(ExifData.Builder exifBuilder) { exifBuilder.setOrientationDegrees(0); }
            };
        }

        @Override public void close() { onClose.run(); }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        /**
         * The format reported here is FLEX_RGBA_8888. CameraX documents that
         * OUTPUT_IMAGE_FORMAT_RGBA_8888 frames come as PixelFormat.RGBA_8888, so an analyzer that
         * checks the format against that constant will not match these frames.
         */
        @Override public int getFormat() { return ImageFormat.FLEX_RGBA_8888; }
        @Override public int getHeight() { return bitmap.getHeight(); }
        @Override public int getWidth() { return bitmap.getWidth(); }
        @Override public Image getImage() { return null; }
        @Override public Bitmap toBitmap() { return bitmap; }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override public int getRowStride() { return bitmap.getWidth() * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return pixels; }
            }};
        }

        @Override public ImageInfo getImageInfo() { return info; }
    }
}
