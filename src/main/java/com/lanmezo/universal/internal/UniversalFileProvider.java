/*
 * The file provider that shares the SDK's picture files with the camera app; its authority is the
 * app's package name followed by ".universal.fileprovider".
 */
package com.lanmezo.universal.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

public class UniversalFileProvider extends FileProvider {

  private static final int READ_WRITE = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

  public static String getAuthority(Context context) {
    return context.getPackageName() + ".universal.fileprovider";
  }

  /** Lets every app that can take intent read and write uri. */
  public static void grantReadWritePermission(Context context, Intent intent, Uri uri) {
    if (uri == null) return;
    for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
      context.grantUriPermission(info.activityInfo.packageName, uri, READ_WRITE);
    }
  }

  public static void revokeReadWritePermission(Context context, Uri uri) {
    if (uri != null) context.revokeUriPermission(uri, READ_WRITE);
  }
}
