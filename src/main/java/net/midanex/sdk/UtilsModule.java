/*
 * Engine settings: the dead-party timeout after which a silent party counts as gone.
 */
package net.midanex.sdk;

public class UtilsModule {

  interface Native {
    Native JNI = new Native() {
      @Override
      public void setDeadPartyTimeout(int seconds) {
        Jni.nSetDeadPartyTimeout(seconds);
      }
    };

    void setDeadPartyTimeout(int seconds);
  }

  /**
   * Native.JNI forwards to Jni; any other Native passed to the constructor receives the calls
   * instead.
   */
  private final Native nativeInterface;
  /**
   * The last value set through this module, 0 before the first call; it is not read back from the
   * engine.
   */
  private int deadPartyTimeout;

  UtilsModule(Native nativeInterface) {
    this.nativeInterface = nativeInterface;
  }

  public void setDeadPartyTimeout(int seconds) {
    // Stored before the native call, so deadPartyTimeout() reports the new value even while the
    // engine is still applying it.
    this.deadPartyTimeout = seconds;
    nativeInterface.setDeadPartyTimeout(seconds);
  }

  public int deadPartyTimeout() {
    return deadPartyTimeout;
  }
}
