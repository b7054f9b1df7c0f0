/*
 * Tells whether the app runs as an instant app.
 */
package com.lanmezo.libraries.pratik;

import android.content.Context;

public final class InstantAppWrapper {

  private InstantAppWrapper() {}

  public static boolean isInstantApp(Context context) {
    return context.getPackageManager().isInstantApp();
  }
}
