/*
 * Helpers of the call screens: the secure window flag, the hang-up prompt, toasts that survive a
 * missing looper, intents that something can handle, the clipboard, sizes and device names, and
 * the activity named in the manifest's meta-data.
 */
package com.lanmezo.universal.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanmezo.universal.R;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;

import java.util.Locale;

public final class Utils {

  private Utils() {}

  public static boolean hasJellyBean() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }

  /** Keeps the call screen out of screenshots and the recent apps' thumbnails. */
  public static void applySecureFlag(Activity activity) {
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  /** Asks before hanging up the call in progress. */
  public static void promptHangup(final Activity activity) {
    new AlertDialog.Builder(activity)
        .setIcon(R.drawable.universal_icon_call_hangup)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Call call = Rtcc.instance().call().get();
            if (call != null) call.hangup();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  /** Shows a toast from any thread. */
  public static void safeToast(final Context context, final int duration, final int text) {
    Runnable show = new Runnable() {
      @Override
      public void run() {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
      }
    };
    if (Looper.myLooper() == Looper.getMainLooper()) show.run();
    else new Handler(Looper.getMainLooper()).post(show);
  }

  /** intent when an activity can take it, else null. */
  public static Intent validateIntent(Context context, Intent intent) {
    return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
  }

  public static void copyToClipboard(Context context, String text) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
  }

  /** 1536 gives "1.5 KB". */
  public static String bytes2size(long bytes) {
    if (bytes < 1024) return bytes + " B";
    String[] units = {"KB", "MB", "GB", "TB"};
    double value = bytes;
    int unit = -1;
    while (value >= 1024 && unit < units.length - 1) {
      value /= 1024;
      unit++;
    }
    return String.format(Locale.US, "%.1f %s", value, units[unit]);
  }

  /** "Maker Model", the model alone when it starts with the maker's name. */
  public static String deviceName(Context context) {
    String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
    String model = Build.MODEL != null ? Build.MODEL : "";
    if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))) return model;
    return (manufacturer + " " + model).trim();
  }

  /** The activity class that the application's meta-data key names, or null. */
  public static Class<?> extractActivityClassFromMetaData(Context context, String key) {
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      String name = metaData != null ? metaData.getString(key) : null;
      if (name == null) return null;
      if (name.startsWith(".")) name = context.getPackageName() + name;
      return Class.forName(name);
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
      return null;
    }
  }

  /** True when the activity was brought back from the recent apps (its task is stale). */
  public static boolean isLaunchedFromRecents(Activity activity) {
    return (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
  }
}
