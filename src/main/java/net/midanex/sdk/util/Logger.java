/*
 * Leveled logger of the SDK. Each internal area has its own Logger (Logger.get(Internal.X)); a level
 * change is reported to the listeners, which is how the native engine follows the verbosity.
 */
package net.midanex.sdk.util;

import android.util.Log;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {

  /**
   * Each constant names one internal logger, tagged "Rtcc." plus the constant's name, e.g.
   * Rtcc.EVENT_BUS.
   */
  public enum Internal {
    ENGINE, NATIVE, EVENT_BUS, AUDIO, MEETING_POINT, PRESENCE, RECORDING, ROSTER, SCREENSHARE_CONSUMER,
    SCREENSHARE_PRODUCER, SCREEN_SHARE, VIDEO_CONSUMER, VIDEO_PRODUCER, UNIVERSAL
  }

  public interface Listener {
    void onLoggerLevelChanged(Logger logger, int level);
  }

  /**
   * Both caches are guarded by the class lock of the synchronized get methods and are kept apart,
   * so get("Rtcc.ENGINE") makes an instance distinct from get(Internal.ENGINE).
   */
  private static final Map<Internal, Logger> LOGGERS = new EnumMap<>(Internal.class);

  private static final java.util.Map<String, Logger> NAMED = new java.util.HashMap<>();

  /** A logger of the app's own, by name. */
  public static synchronized Logger get(String name) {
    Logger logger = NAMED.get(name);
    if (logger == null) {
      logger = new Logger(name);
      NAMED.put(name, logger);
    }
    return logger;
  }

  public static synchronized Logger get(Internal internal) {
    Logger logger = LOGGERS.get(internal);
    if (logger == null) {
      logger = new Logger("Rtcc." + internal.name());
      LOGGERS.put(internal, logger);
    }
    return logger;
  }

  /** Sets the level of every internal logger. */
  public static synchronized void setLevelAll(int level) {
    // Goes through get(internal), so it creates any internal logger not made yet; named loggers
    // keep their level.
    for (Internal internal : Internal.values()) get(internal).setLevel(level);
  }

  private final String tag;
  /**
   * volatile, so a level set on one thread is seen by logging threads without a lock; it starts at
   * Log.INFO, so v() and d() stay false until the level is lowered.
   */
  private volatile int level = Log.INFO;
  /**
   * The copy-on-write list lets setLevel iterate while listeners are added or removed on other
   * threads, and addIfAbsent keeps a listener from being registered twice.
   */
  private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  public Logger(String tag) {
    this.tag = tag;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    // Listeners hear only real changes; setting the current level again notifies nobody.
    if (this.level != level) {
      this.level = level;
      for (Listener listener : listeners) listener.onLoggerLevelChanged(this, level);
    }
  }

  public void addListener(Listener listener) {
    listeners.addIfAbsent(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  /**
   * Android levels rise from VERBOSE to ERROR, so a call logs when the logger's level is at or
   * below the call's own level: at WARN, w() and e() are true and i() is false.
   */
  public boolean v() { return level <= Log.VERBOSE; }
  public boolean d() { return level <= Log.DEBUG; }
  public boolean i() { return level <= Log.INFO; }
  public boolean w() { return level <= Log.WARN; }
  public boolean e() { return level <= Log.ERROR; }

  /**
   * The level check comes first, so arguments are never formatted for a suppressed message.
   */
  public void v(String msg, Object... args) { if (v()) Log.v(tag, format(msg, args)); }
  public void d(String msg, Object... args) { if (d()) Log.d(tag, format(msg, args)); }
  public void i(String msg, Object... args) { if (i()) Log.i(tag, format(msg, args)); }
  public void w(String msg, Object... args) { if (w()) Log.w(tag, format(msg, args)); }
  public void e(String msg, Object... args) { if (e()) Log.e(tag, format(msg, args)); }
  public void e(Throwable t, String msg, Object... args) { if (e()) Log.e(tag, format(msg, args), t); }
  public void e(Throwable t) { if (e()) Log.e(tag, String.valueOf(t), t); }
  public void w(Throwable t) { if (w()) Log.w(tag, String.valueOf(t), t); }
  public void d(Throwable t) { if (d()) Log.d(tag, String.valueOf(t), t); }

  private static String format(String msg, Object... args) {
    if (msg == null) return "null";
    // With no args, msg is returned as is, so a literal % in it is never parsed as a format
    // specifier.
    if (args == null || args.length == 0) return msg;
    try {
      // Locale.US keeps numbers independent of the device locale; if the specifiers don't fit the
      // arguments, String.format throws and the unformatted msg is logged instead.
      return String.format(Locale.US, msg, args);
    } catch (RuntimeException e) {
      return msg;
    }
  }
}
