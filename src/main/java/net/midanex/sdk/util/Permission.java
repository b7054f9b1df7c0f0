/*
 * Android permissions that the SDK modules require; isGranted checks one against a context.
 */
package net.midanex.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public enum Permission {
  INTERNET(Manifest.permission.INTERNET),
  RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
  MODIFY_AUDIO_SETTINGS(Manifest.permission.MODIFY_AUDIO_SETTINGS),
  BLUETOOTH(Manifest.permission.BLUETOOTH),
  CAMERA(Manifest.permission.CAMERA);

  /**
   * The manifest permission string, also used in the message of Preconditions.enforcePermissions.
   */
  public final String value;

  Permission(String value) {
    this.value = value;
  }

  public boolean isGranted(Context context) {
    // checkCallingOrSelfPermission checks the calling process during an IPC and this app
    // otherwise; any result other than PERMISSION_GRANTED counts as missing.
    return context.checkCallingOrSelfPermission(value) == PackageManager.PERMISSION_GRANTED;
  }
}
