/*
 * Chooses which runtime permissions a call needs, based on whether the app runs as an instant app
 * and whether the device is on Android R (API 30) or later. hasRequiredPermissions checks that
 * whole list against the current grants. PermissionsActivity uses hasGrantedPermissions to read a
 * request's results.
 */
package com.lanmezo.universal.permission;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import androidx.core.content.ContextCompat;

import com.lanmezo.libraries.pratik.InstantAppWrapper;

public final class Permissions {

    public static final String[] REQUIRED_PERMISSIONS = new String[] {
            permission.INTERNET,
            permission.CAMERA,
            permission.RECORD_AUDIO,
    };

    /**
     * Adds READ_PHONE_STATE for installed apps on API 30 and above; neither instant-app list
     * includes it.
     */
    public static final String[] REQUIRED_PERMISSIONS30 = new String[] {
            permission.INTERNET,
            permission.CAMERA,
            permission.RECORD_AUDIO,
            permission.READ_PHONE_STATE,
    };

    public static final String[] REQUIRED_PERMISSIONS_INSTANTAPP = new String[] {
            permission.INTERNET,
            permission.CAMERA,
            permission.RECORD_AUDIO
    };

    public static final String[] REQUIRED_PERMISSIONS30_INSTANTAPP = new String[] {
            permission.INTERNET,
            permission.CAMERA,
            permission.RECORD_AUDIO
    };

    /**
     * The instant-app check comes first. Example: on API 30 an instant app gets
     * REQUIRED_PERMISSIONS30_INSTANTAPP with no phone-state permission, while an installed app on
     * API 29 gets REQUIRED_PERMISSIONS.
     */
    public static String[] getPermissionList(Context pContext) {
        if (VERSION.SDK_INT >= VERSION_CODES.R && InstantAppWrapper.isInstantApp(pContext)) {
            return REQUIRED_PERMISSIONS30_INSTANTAPP;
        }
        if (InstantAppWrapper.isInstantApp(pContext)) {
            return REQUIRED_PERMISSIONS_INSTANTAPP;
        }
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            return REQUIRED_PERMISSIONS30;
        }
        return REQUIRED_PERMISSIONS;
    }

    /**
     * Only PERMISSION_DENIED counts as failure, so an empty results array returns true.
     */
    static boolean hasGrantedPermissions(int[] results) {
        for (int result : results) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first permission that is not granted.
     */
    public static boolean hasRequiredPermissions(Context context) {
        final String[] permissions = getPermissionList(context);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
