/*
 * Stores call snapshots as randomly named JPEG files in a snapshots folder under the app cache
 * directory. It either writes already-encoded JPEG bytes or compresses a raw NV21 frame. It can
 * also rewrite a file's EXIF orientation to match the camera preview correction for the default
 * display. Every write goes through newSnapshotFile and getSnapshotDir, so the folder is recreated
 * on demand after clearSnapshots removes it.
 */
package com.lanmezo.universal.internal.layout;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.AsyncTask;
import android.view.Display;
import android.view.WindowManager;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import net.midanex.sdk.VideoModule;
import net.midanex.sdk.util.CameraUtils;
import net.midanex.sdk.util.Logger;

/**
 * Utility class to manage the directory used for temporary storage of snapshots.
 *
 */
public final class SnapshotFiles {

    private static final Logger log = Logger.get("SNAPSHOTS");

    /**
     * Clears snapshots from directory.
     * @param context session context
     */
    public static void clearSnapshots(final Context context) {
        // Deletion runs on AsyncTask's default serial executor, so the caller returns before the
        // files are gone.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Deletes the folder itself as well; the next snapshot recreates it.
                deleteRecursively(getSnapshotDir(context));
            }
        });
    }

    private static File getSnapshotDir(Context context) {
        final File dir = new File(context.getCacheDir(), "universal/snapshots/");
        // The result of mkdirs is ignored, so a folder that already exists is not an error.
        dir.mkdirs();
        return dir;
    }

    private static File newSnapshotFile(Context context) {
        // A random UUID name keeps snapshots from overwriting each other.
        return new File(getSnapshotDir(context), UUID.randomUUID().toString() + ".jpg");
    }

    /**
     * Depth-first: children are deleted before their directory, because a directory must be empty
     * to be deleted. Failures from delete are ignored.
     */
    private static void deleteRecursively(File file) {
        if (file.isDirectory() ) {
            File[] files = file .listFiles();
            for (File f: files) {
              deleteRecursively(f);
            }
          }
        file.delete();
    }

    /**
     * Creates snapshot file from encoded JPEG data.
     * @return snapshot file
     * @throws IOException if the file cannot be written
     */
    public static File saveJpeg(Context context, byte[] data) throws IOException {
        File file = newSnapshotFile(context);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Bytes are written unchanged, so the caller must pass data that is already JPEG.
            fos.write(data);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * Creates snapshot file by compressing an NV21 frame to JPEG.
     * @return snapshot file
     * @throws IOException if the file cannot be written
     */
    public static File saveYuvFrame(Context context, ByteBuffer data, Point imageSize) throws IOException {
        File file = newSnapshotFile(context);
        FileOutputStream fos = new FileOutputStream(file);
        try {
        // Rewinds so every byte from position 0 to the limit is copied, whatever earlier reads did
        // to the position.
        data.rewind();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        // NV21 needs width*height*3/2 bytes, e.g. 640x480 gives 460800. Null strides mean tightly
        // packed rows, and the crop rect covers the whole frame at quality 100.
        new YuvImage(bytes, ImageFormat.NV21, imageSize.x, imageSize.y, null).compressToJpeg(new Rect(0, 0, imageSize.x, imageSize.y), 100, fos);
        fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * Sets the exif orientation from the camera preview correction for the default display.
     *
     * @throws IOException if the exif data cannot be read or saved
     */
    public static void fixExifOrientation(Context context, File file, VideoModule.CameraSource cameraSource) throws IOException {

        ExifInterface exif = new ExifInterface(file.getAbsolutePath());

        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int correction = CameraUtils.getInternalPreviewCorrection(cameraSource, defaultDisplay);

        log.d("Snapshot correction: " + correction);

        int correctedOrientation;
        // The switch treats the correction as degrees. Only 0, 90, 180 and 270 map to rotations;
        // any other value falls back to ORIENTATION_NORMAL.
        switch (correction) {
        case 0:
            correctedOrientation = ExifInterface.ORIENTATION_NORMAL;
            break;
        case 90:
            correctedOrientation = ExifInterface.ORIENTATION_ROTATE_90;
            break;
        case 180:
            correctedOrientation = ExifInterface.ORIENTATION_ROTATE_180;
            break;
        case 270:
            correctedOrientation = ExifInterface.ORIENTATION_ROTATE_270;
            break;
        default:
            correctedOrientation = ExifInterface.ORIENTATION_NORMAL;
        }

        // -1 marks an absent tag. Only an explicit ORIENTATION_UNDEFINED triggers the warning, and
        // either way the tag is overwritten below.
        int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        if (exifOrientation == ExifInterface.ORIENTATION_UNDEFINED) {
            log.w("Snapshot exif orientation ignored, manual rotation required !");
        }

        log.d("Snapshot exif orientation: " + orientationName(exifOrientation) + " -> " + orientationName(correctedOrientation));
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(correctedOrientation));
        // saveAttributes rewrites the file in place with the new tag.
        exif.saveAttributes();

        // Reopens the file to log the orientation actually stored.
        ExifInterface exifConfirmed = new ExifInterface(file.getAbsolutePath());
        log.d("Snapshot exif orientation: " + orientationName(exifConfirmed.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)));
    }

    /**
     * Names are used only for logging. -1 from a missing tag, and any nonstandard value, give
     * UNKNOWN.
     */
    private static String orientationName(int orientation) {
        switch (orientation) {
        case ExifInterface.ORIENTATION_UNDEFINED:
            return "ORIENTATION_UNDEFINED";
        case ExifInterface.ORIENTATION_NORMAL:
            return "ORIENTATION_NORMAL";
        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            return "ORIENTATION_FLIP_HORIZONTAL left right reversed mirror";
        case ExifInterface.ORIENTATION_ROTATE_180:
            return "ORIENTATION_ROTATE_180";
        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            return "ORIENTATION_FLIP_VERTICAL upside down mirror";
        case ExifInterface.ORIENTATION_ROTATE_90:
            return "ORIENTATION_ROTATE_90 rotate 90 cw to right it";
        case ExifInterface.ORIENTATION_ROTATE_270:
            return "ORIENTATION_ROTATE_270 rotate 270 to right it";
        case ExifInterface.ORIENTATION_TRANSPOSE:
            return "ORIENTATION_TRANSPOSE flipped about top-left <--> bottom-right axis";
        case ExifInterface.ORIENTATION_TRANSVERSE:
            return "ORIENTATION_TRANSVERSE flipped about top-right <--> bottom-left axis";
        default:
            return "UNKNOWN";
        }
    }

}
