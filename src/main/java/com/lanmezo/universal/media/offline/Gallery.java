/*
 * Requests storage read access, builds a picker intent filtered by one of the PICK_ constants, and
 * turns the picker's result into a list of Uris. parseResult gathers Uris from the multi-select
 * ClipData, or else from the single data Uri. Downloads-provider documents are rewritten
 * through uriForDownloadFolder, which queries the known downloads tables and otherwise copies the
 * document into the app's cache.
 */
package com.lanmezo.universal.media.offline;

import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;

import androidx.core.content.ContextCompat;

import com.lanmezo.universal.permission.PermissionsActivity;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class Gallery {
    /**
     * Selector values for getGalleryIntent; any other value falls back to the same mime list as
     * PICK_FILES.
     */
    public static final int PICK_PICTURE = 0;
    public static final int PICK_VIDEO = 1;
    public static final int PICK_MEDIA = 2;
    public static final int PICK_FILES = 3;

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    /**
     * Same flow as the camera variant but only for READ_EXTERNAL_STORAGE: onGranted at once when
     * held, otherwise PermissionsActivity relays the outcome.
     */
    public static void askPermission(Context activity, PermissionCallback callback) {
        String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
        } else {
            PermissionsActivity.PermissionsResultReceiver cameraPermissionReceiver = new PermissionsActivity.PermissionsResultReceiver(new Handler()) {
                @Override
                protected void onPermissionsDenied(boolean showRationale) {
                    callback.onDenied();
                }

                @Override
                protected void onPermissionsGranted() {
                    callback.onGranted();
                }
            };
            PermissionsActivity.startFromOffline(activity, cameraPermissionReceiver, permissions);
        }
    }

    public static Intent getGalleryIntent(int media) {

        Intent pickGallery = new Intent(Intent.ACTION_PICK);
        pickGallery.setType("*/*");

        String[] mimeTypes;
        switch (media) {
            case PICK_PICTURE:
                mimeTypes = new String[]{"image/*"};
                break;
            case PICK_VIDEO:
                mimeTypes = new String[]{"video/*"};
                break;
            case PICK_MEDIA:
                mimeTypes = new String[]{"image/*", "video/*"};
                break;
            case PICK_FILES:
            default:
                mimeTypes = new String[]{"image/*", "video/*", "file/*", "application/*", "text/*"};
        }

        pickGallery.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // Multiple selection is why results may arrive in ClipData rather than in getData.
        pickGallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickGallery.setAction(Intent.ACTION_GET_CONTENT);

        return pickGallery;
    }

    private static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            int res = ContextCompat.checkSelfPermission(context, permission);
            //PackageManager.PERMISSION_GRANTED
            if (res != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty list when the result has neither ClipData nor data. ClipData items are
     * used when present, otherwise the data Uri if present.
     */
    public static List<Uri> parseResult(Context context, Intent resultIntent) {
        List<Uri> uriList = new LinkedList<>();

        ClipData mClipData = resultIntent.getClipData();
        if (mClipData != null) {
            for (int i = 0; i < mClipData.getItemCount(); i++) {
                ClipData.Item item = mClipData.getItemAt(i);
                Uri uri = item.getUri();

                // Downloads documents are rewritten into a path or a cache-file Uri; other Uris
                // are added unchanged.
                if (FileUtils.isDownloadsDocument(uri)) {
                    uri = uriForDownloadFolder(context, uri);
                }

                uriList.add(uri);
            }
        }

        Uri uri = resultIntent.getData();
        if (uri != null && mClipData == null) {
            if (FileUtils.isDownloadsDocument(uri)) {
                uri = uriForDownloadFolder(context, uri);
            }

            uriList.add(uri);
        }

        return uriList;
    }

    /**
     * Ids of the form raw:<path> return the path after the four-character prefix, so
     * raw:/sdcard/a.pdf gives /sdcard/a.pdf.
     */
    private static Uri uriForDownloadFolder(Context context, Uri fileUri) {
        final String id = DocumentsContract.getDocumentId(fileUri);
        if (id != null && id.startsWith("raw:")) {
            return Uri.parse(id.substring(4));
        }

        String[] contentUriPrefixesToTry = new String[]{
                "content://downloads/public_downloads",
                "content://downloads/my_downloads",
                "content://downloads/all_downloads"
        };
        Uri testUri;
        String filePath;
        // The numeric document id (for example 42) is appended to each prefix in turn. The first
        // table whose data column is non-null wins, and a lookup exception just moves on to the
        // next prefix.
        for (String contentUriPrefix : contentUriPrefixesToTry) {
            try {
                testUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                filePath = FileUtils.getDataColumn(context, testUri, null, null);
                if (filePath != null) {
                    return Uri.parse(filePath);
                }
            } catch (Exception ignore) {
            }
        }

        // Fall back to copying the document into the cache directory
        filePath = null;
        // When no table answers, the document is copied into a generated file in the document
        // cache directory, and that file's absolute path is returned as a Uri.
        String fileName = FileUtils.getFileName(context, fileUri);
        File cacheDir = FileUtils.getDocumentCacheDir(context);
        File file = FileUtils.generateFileName(fileName, cacheDir);

        if (file != null) {
            filePath = file.getAbsolutePath();
            FileUtils.saveFileFromUri(context, fileUri, filePath);
        }

        return file != null && file.exists() ? Uri.parse(filePath) : fileUri;
    }
}
