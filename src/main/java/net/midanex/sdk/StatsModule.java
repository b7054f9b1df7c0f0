/*
 * The statistics module the engine is built with.
 */
package net.midanex.sdk;

public class StatsModule {

  interface Native {
    Native JNI = new Native() {
    };
  }

  StatsModule(Rtcc rtcc, Native nativeInterface) {
  }
}
