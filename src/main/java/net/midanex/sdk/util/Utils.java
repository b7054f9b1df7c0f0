/*
 * Small helpers of the SDK and its callers: argument checks, closing streams, API level tests,
 * facts about the app, and the generated suffix of a user.
 */
package net.midanex.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Closeable;
import java.io.IOException;
import java.security.SecureRandom;

public final class Utils {

  private Utils() {}

  /**
   * api and version delegate to the internal Utils, while packageName reads the context directly.
   */
  public static int api() { return net.midanex.sdk.internal.util.Utils.api(); }
  public static String version(Context context) { return net.midanex.sdk.internal.util.Utils.version(context); }
  public static String packageName(Context context) { return context.getPackageName(); }

  /**
   * True for a call with no arguments or a null array; an array holding only null entries still
   * counts as non-empty.
   */
  public static boolean isVarargsNullOrEmpty(Object... values) {
    return values == null || values.length == 0;
  }

  public static void closeSilently(Closeable closeable) {
    // null is ignored and an IOException from close is swallowed; any other exception still
    // propagates.
    if (closeable == null) return;
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }

  /**
   * Each has* check compares the running SDK_INT with one version code and is true on that release
   * and every later one.
   */
  public static boolean hasJellyBean() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN; }
  public static boolean hasKitKat() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT; }
  public static boolean hasNougat() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N; }
  public static boolean hasOreo() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }

  public static String appName(Context context) {
    CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
    return label != null ? label.toString() : context.getPackageName();
  }

  /**
   * Shared by appVersionName and appVersionCode; when the package is not found it yields null,
   * which they turn into null and 0.
   */
  private static PackageInfo packageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static String appVersionName(Context context) {
    PackageInfo info = packageInfo(context);
    return info != null ? info.versionName : null;
  }

  public static int appVersionCode(Context context) {
    PackageInfo info = packageInfo(context);
    return info != null ? info.versionCode : 0;
  }

  /** The suffix given, or a new random one of 6 digits when it is empty. */
  public static String safeSuffix(String suffix) {
    // A suffix of only whitespace counts as empty, but a non-empty one is returned untrimmed, e.g.
    // " ab " stays " ab ".
    if (suffix != null && !suffix.trim().isEmpty()) return suffix;
    // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits, e.g. 4217 becomes
    // 004217.
    return String.format(java.util.Locale.US, "%06d", new SecureRandom().nextInt(1000000));
  }
}
