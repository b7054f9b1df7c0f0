/*
 * Engine-side helpers: device facts sent to the engine at startup, the install id, uid clean-up,
 * the local IP, and the check of the native libraries for the device's ABI.
 */
package net.midanex.sdk.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import net.midanex.sdk.util.Logger;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class Utils {

  private static final String PREFS = "net.midanex.sdk";
  private static final String KEY_INSTALL_ID = "install_id";

  private Utils() {}

  public static int api() {
    return Build.VERSION.SDK_INT;
  }

  public static String hardware() {
    return Build.MANUFACTURER + " " + Build.MODEL;
  }

  public static String version(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  public static String packageName(Context context) {
    return context.getPackageName();
  }

  /** A random id kept for the life of the installation. */
  public static int installId(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    int id = prefs.getInt(KEY_INSTALL_ID, 0);
    if (id == 0) {
      id = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
      prefs.edit().putInt(KEY_INSTALL_ID, id).apply();
    }
    return id;
  }

  /** 2 for a tablet (large screen), 1 for a phone. */
  public static int findDeviceType(Context context) {
    int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
  }

  /** Trims the uids, drops the empty ones and the duplicates. */
  public static String[] consolidateUidInput(String[] uids, Logger log) {
    List<String> result = new ArrayList<>();
    if (uids != null) {
      for (String uid : uids) {
        if (TextUtils.isEmpty(uid)) {
          log.w("Empty uid ignored");
          continue;
        }
        String trimmed = uid.trim();
        if (!trimmed.isEmpty() && !result.contains(trimmed)) result.add(trimmed);
      }
    }
    return result.toArray(new String[0]);
  }

  public static String getLocalIp(Logger log) {
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
        }
      }
    } catch (Exception e) {
      log.e("getLocalIp() %s", e.getMessage());
    }
    return null;
  }

  /** Logs the native libraries that the app ships for another ABI than the device's. */
  public static void detectMissingNativeLibsFromAbi(Context context) {
    String dir = context.getApplicationInfo().nativeLibraryDir;
    if (dir == null || !new File(dir, "libRtcc.so").exists()) {
      Logger.get(Logger.Internal.NATIVE).w("libRtcc.so not found in %s for ABI %s", dir, Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "?");
    }
  }

  public static RuntimeException throwAbiIncompatibilityError(Context context, UnsatisfiedLinkError e) {
    String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "unknown";
    return new RuntimeException("Rtcc native library cannot be loaded for ABI " + abi, e);
  }
}
