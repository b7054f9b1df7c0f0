/*
 * Exports locally saved pictures into the public Pictures area of shared storage, either as each
 * picture is saved or in a batch from pending exports. A single instance holds the application
 * context and an optional override directory. On API 29 and later, a saved picture is written
 * straight into MediaStore. Otherwise, and for every batch, the work first requires storage
 * permissions that are declared in the manifest and granted. It then runs on the AsyncTask pool,
 * moving the image and optionally the metadata file, posting a MediaExportEvent per result on the
 * Rtcc bus, and optionally triggering a media scan.
 */
package com.lanmezo.universal.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.permission.PermissionsActivity;
import com.lanmezo.universal.util.Feature;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Utils;

public final class MediaExporter {

    private static final Logger logger = Logger.get("MediaExporter");
    /**
     * Both permissions must be declared and granted before any permission-gated export job runs.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    /**
     * volatile makes the double-checked initialisation in instance() publish a fully built object
     * to other threads.
     */
    private static volatile MediaExporter instance;
    private final Context context;
    private File overrideRoot;

    private MediaExporter(Context context) {
        // Keeps only the application context, so the singleton does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    private static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The context passed on the first call creates the instance. Later calls ignore their argument
     * and return the same object.
     */
    public static MediaExporter instance(Context context) {
        if (null == instance) {
            synchronized (MediaExporter.class) {
                if (null == instance) {
                    instance = new MediaExporter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    static boolean isExternalStorageReadable() {
        final String state = Environment.getExternalStorageState();
        // Read-only media counts as readable here but, below, not as writable.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Wraps work so it can be handed to the permission flow and run later on AsyncTask's shared
     * executor, off the calling thread.
     */
    private abstract static class BackgroundJob {

        abstract void doInBackground();

        private void execute() {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    doInBackground();
                }
            });
        }
    }

    /**
     * Runs the job at most once. It runs at once when both permissions are granted, or after the
     * user grants them through PermissionsActivity. It never runs when they are denied (a toast is
     * shown) or missing from the manifest (only logged, by isPermissionInManifest).
     */
    private void executeInBackgroundAfterPermission(final BackgroundJob job) {
        //Ensure that requested permissions are declared in manifest.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (!isPermissionInManifest(permission)) {
                return;
            }
        }
        //Ensure that permissions are granted and continue.
        if (hasPermissions(context, REQUIRED_PERMISSIONS)) {
            job.execute();
        } else {
            PermissionsActivity.start(context, new PermissionsActivity.PermissionsResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                protected void onPermissionsDenied(boolean dontAsk) {
                    Toast.makeText(context, R.string.universal_media_export_permission_required, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onPermissionsGranted() {
                    job.execute();
                }
            }, REQUIRED_PERMISSIONS);
        }
    }

    /**
     * Moves the source files into shared storage. With a metadata pathName, the last path segment
     * becomes the base file name: pathName "a/b/shot" with JPG gives Pictures/a/b/shot.jpg, with
     * shot.meta beside it. Without one, files keep their names inside getExportDirectory(). When
     * isMetaExport is false, the metadata file is deleted, and the returned Media still points at
     * that deleted path.
     */
    private Media export(Media source, Metadata metadata, boolean isMetaExport) throws IOException {
        if (null != metadata && !TextUtils.isEmpty(metadata.pathName)) { //is named with relative path
            // Obtain file from relative metadata path.
            File destination = relativeToPictures(metadata.pathName);
            File directory = destination.getParentFile();
            directory.mkdirs(); //ensure that the directory is available
            // Stays empty for any extension value not matched below, leaving the file with no
            // suffix.
            String extension = "";
            switch (metadata.extension()) {
                case JPG:
                    extension = ".jpg";
                    break;
                case PNG:
                    extension = ".png";
                    break;
            }
            String filename = destination.getName() + extension;
            logger.d("Exporting image [%s] -> [%s][%s]", source.image().getAbsolutePath(), directory.getAbsolutePath(),
                    filename);
            File image = source.moveImageTo(directory, filename);
            File metadata2 = source.metadata();
            if (isMetaExport) {
                String metaFilename = destination.getName() + ".meta";
                logger.d("Exporting metadata [%s] -> [%s][%s]", source.metadata().getAbsolutePath(), directory
                        .getAbsolutePath(), metaFilename);
                metadata2 = source.moveMetadataTo(directory, metaFilename);
            } else {
                metadata2.delete();
            }
            return new Media(image, metadata2);
        } else { // not named -> export to default directory
            final File directory = getExportDirectory();
            directory.mkdirs(); //ensure that the directory is available
            File image;
            logger.d("Exporting image [%s] -> [dir] [%s]", source.image().getAbsolutePath(), directory.getAbsolutePath());
            image = source.moveImageTo(directory);
            File metadata2 = source.metadata();
            if (isMetaExport) {
                logger.d("Exporting metadata [%s] -> [dir] [%s]", source.metadata().getAbsolutePath(), directory
                        .getAbsolutePath());
                metadata2 = source.moveMetadataTo(directory);
            } else {
                metadata2.delete();
            }
            return new Media(image, metadata2);
        }
    }

    /**
     * Precedence is overrideDirectory(), then the non-empty resource string
     * universal_feature_media_export_directory, then the app name. The last two resolve under
     * public Pictures, while the override is used as given.
     */
    private File getExportDirectory() {
        File directory;
        if (null != overrideRoot) {
            directory = overrideRoot;
        } else {
            Resources resources = context.getResources();
            String defaultDirectory = resources.getString(R.string.universal_feature_media_export_directory);
            if (!TextUtils.isEmpty(defaultDirectory)) {
                directory = relativeToPictures(defaultDirectory);
            } else {
                String appName = Utils.appName(context);
                // Each run of characters other than letters, digits, underscore, dot and space
                // becomes one underscore, so "My App/Pro!" gives "My App_Pro_".
                directory = relativeToPictures(appName.replaceAll("[^\\w. ]+", "_"));
            }
        }
        return directory;
    }

    /**
     * Reads the app's own requested permissions. A lookup failure and an absent entry both log and
     * return false.
     */
    private boolean isPermissionInManifest(String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager
                    .GET_PERMISSIONS);
            String[] requestedPermissions = info.requestedPermissions;
            if (null != requestedPermissions) {
                for (String requestedPermission : requestedPermissions) {
                    if (permission.equals(requestedPermission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.e(e);
        }
        logger.e("Missing requested permission in AndroidManifest.xml: " + permission);
        return false;
    }

    private static File relativeToPictures(String filename) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), filename);
    }

    private void scanFiles(String... paths) {
        // Null MIME types let the scanner infer each type from the file extension; completion is
        // only logged.
        MediaScannerConnection.scanFile(context, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                logger.d("onScanCompleted() called with: path = [" + path + "], uri = [" + uri + "]");
            }
        });
    }

    /**
     * Processes every pending export from Universal.media().exports(). The list is read off the
     * main thread, and an empty list returns before any permission prompt.
     */
    void check() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final List<Media> mediaList = Universal.media().exports();
                if (mediaList.isEmpty()) {
                    return;
                }
                executeInBackgroundAfterPermission(new BackgroundJob() {
                    @Override
                    void doInBackground() {
                        // Feature flags are read on each run, so resources decide whether metadata
                        // travels with the image and whether the media scanner is told about new
                        // files.
                        final boolean isMetaExport = context.getResources().getBoolean(R.bool.universal_feature_media_export_meta);
                        final boolean scanEnabled = context.getResources().getBoolean(R.bool.universal_feature_media_export_scan);
                        List<String> paths = new ArrayList<>(mediaList.size());
                        for (final Media source : mediaList) {
                            String json = CallUtils.readFileText(source.metadata());
                            Metadata metadata = Metadata.fromJson(json);
                            // A failure on one item is logged and skipped. Its path is not
                            // scanned, and the remaining items still export.
                            try {
                                Media result = export(source, metadata, isMetaExport);
                                Rtcc.instance().bus().post(new MediaExportEvent(result, metadata));
                                paths.add(result.image().getAbsolutePath());
                            } catch (IOException e) {
                                logger.e(e);
                            }
                        }
                        if (scanEnabled && !paths.isEmpty()) {
                            scanFiles(paths.toArray(new String[0]));
                        }
                    }
                });
            }
        });
    }

    @Event
    public final void onMediaSavedEvent(final MediaSavedEvent event) {
        final Metadata metadata = event.metadata();
        // Only pictures stored locally are exported, and only when the MEDIA_EXPORT feature is
        // enabled for this context.
        if (metadata.storage() != Metadata.Storage.LOCAL) {
            return;
        }
        if (!Feature.MEDIA_EXPORT.isEnabled(context)) {
            return;
        }
        // From API 29 the picture is written through MediaStore without the permission flow and
        // without metadata export. This branch runs on the thread that delivered the event and
        // leaves the source files in place.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            String extension = "";
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            switch (metadata.extension()) {
                case JPG:
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    extension = ".jpg";
                    break;
                case PNG:
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    extension = ".png";
                    format = Bitmap.CompressFormat.PNG;
                    break;
            }
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, metadata.filename + extension);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // insert returns the content Uri of a new row in the Pictures collection, named
            // filename plus extension.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri))) {
                Bitmap bitmap = BitmapFactory.decodeFile(event.media().image().getAbsolutePath());
                if (null == bitmap) {
                    throw new IOException("Cannot decode " + event.media().image().getAbsolutePath());
                }
                // The saved image is decoded to a Bitmap and re-encoded in the format matching its
                // extension at quality 100 into the new entry.
                bitmap.compress(format, 100, Objects.requireNonNull(outputStream));
            } catch (FileNotFoundException e) {
                logger.e(e);
            } catch (IOException e) {
                logger.e(e);
            }

        } else {
            // Below API 29 the event's media is moved by export and one MediaExportEvent is
            // posted. Its image path is scanned only when scanning is enabled.
            executeInBackgroundAfterPermission(new BackgroundJob() {
                @Override
                void doInBackground() {
                    final boolean isMetaExport = context.getResources().getBoolean(R.bool.universal_feature_media_export_meta);
                    final boolean scanEnabled = context.getResources().getBoolean(R.bool.universal_feature_media_export_scan);
                    final Media source = event.media();
                    try {
                        Media result = export(source, metadata, isMetaExport);
                        Rtcc.instance().bus().post(new MediaExportEvent(result, metadata));
                        if (scanEnabled) {
                            scanFiles(result.image().getAbsolutePath());
                        }
                    } catch (IOException e) {
                        logger.e(e);
                    }
                }
            });
        }
    }

    /**
     * Affects only exports without a pathName, since named exports always resolve under public
     * Pictures.
     */
    public void overrideDirectory(File directory) {
        this.overrideRoot = directory;
    }
}
