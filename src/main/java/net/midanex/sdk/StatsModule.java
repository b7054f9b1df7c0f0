/*
 * Network statistics of the connection, as the engine reports them.
 */
package net.midanex.sdk;

public class StatsModule {

  interface Native {
    Native JNI = new Native() {
      @Override
      public String stats() {
        return Jni.nStats();
      }
    };

    String stats();
  }

  private final Rtcc rtcc;
  private final Native nativeInterface;

  StatsModule(Rtcc rtcc, Native nativeInterface) {
    this.rtcc = rtcc;
    this.nativeInterface = nativeInterface;
  }

  /** The engine's statistics as text, or null when not connected. */
  public String get() {
    return rtcc.status() == Rtcc.Status.CONNECTED ? nativeInterface.stats() : null;
  }
}
