/*
 * Builds the permission request and the chooser intent used to capture a photo or video, or to
 * pick an existing file, for offline media. askPermission should report granted before
 * getCameraIntent is called. getCameraIntent creates both output targets up front: a file Uri for
 * video and a new MediaStore row for the photo. Both targets are returned with the chooser in an
 * IntentUri, so the caller can find what the capture app wrote.
 */
package com.lanmezo.universal.media.offline;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.lanmezo.universal.permission.PermissionsActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Camera {

    private static final int VIDEO_QUALITY_MID = 1;
    /**
     * The only type getOutputMediaFile turns into a path; any other value makes it return null.
     */
    private static final int MEDIA_TYPE_VIDEO = 3;


    public interface PermissionCallback {
        void onDenied();
        void onGranted();
    }

    /**
     * If camera and external-storage write permissions are both held, onGranted is called at once.
     * Otherwise PermissionsActivity is launched and its result is forwarded to the callback. The
     * showRationale flag is dropped.
     */
    public static void askPermission(Context activity, PermissionCallback callback) {
        String[] permission = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasPermissions(activity, permission)) {
            callback.onGranted();
        } else {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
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
            PermissionsActivity.startFromOffline(activity, cameraPermissionReceiver, permission);
        }
    }

    /**
     * The chooser's base action is GET_CONTENT for openable documents, and photo and video capture
     * are offered as extra choices. The index is used only in the MediaStore title.
     */
    public static IntentUri getCameraIntent(Context context, int index) {

        // Null when the storage state is null or the folder cannot be created; the video intent
        // then carries a null output extra.
        Uri fileUri = getOutputMediaFile(MEDIA_TYPE_VIDEO);
        Intent intentVid = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intentVid.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intentVid.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, VIDEO_QUALITY_MID);

        ContentValues values = new ContentValues();
        // For index 3 the title becomes picN3.
        values.put(MediaStore.Images.Media.TITLE, "pic" + "N" + index);
        values.put(MediaStore.Images.Media.DESCRIPTION, "offlinesg");
        // The row is inserted before any capture, so it exists even if the user picks another
        // option.
        Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intentImg = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentImg.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // Capture intents go in EXTRA_INITIAL_INTENTS, so they appear alongside the GET_CONTENT
        // handlers rather than replacing them.
        Intent[] intentArray = {intentImg, intentVid};
        chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an action");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        return new IntentUri(chooserIntent, imageUri, fileUri);
    }

    /**
     * The name is VID_ plus a yyyyMMdd_HHmmss timestamp and .mp4, so two calls in the same second
     * yield the same path. Returns null for a null storage state, a failed mkdirs or a non-video
     * type.
     */
    private static Uri getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        String state = Environment.getExternalStorageState();

        if (state == null) {
            return null;
        }

        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "SMW_VIDEO");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name

        if (type == MEDIA_TYPE_VIDEO) {
            return Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4"));
        } else {
            return null;
        }
    }

    /**
     * Returns false at the first permission not granted; an empty list returns true.
     */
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
}
