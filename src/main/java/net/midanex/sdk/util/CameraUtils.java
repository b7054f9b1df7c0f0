/*
 * Orientation of camera pictures against the display.
 */
package net.midanex.sdk.util;

import android.view.Display;
import android.view.Surface;

import net.midanex.sdk.VideoModule;

public final class CameraUtils {

  private CameraUtils() {}

  /**
   * The rotation in degrees that turns a picture of the camera upright on the display: the
   * camera sensor is mounted at 90 degrees (270 for the front one), less the display's rotation.
   */
  public static int getInternalPreviewCorrection(VideoModule.CameraSource source, Display display) {
    int degrees;
    switch (display != null ? display.getRotation() : Surface.ROTATION_0) {
      case Surface.ROTATION_90: degrees = 90; break;
      case Surface.ROTATION_180: degrees = 180; break;
      case Surface.ROTATION_270: degrees = 270; break;
      default: degrees = 0; break;
    }
    if (source == VideoModule.CameraSource.FRONT) {
      return (360 - (270 + degrees) % 360) % 360;
    }
    return (90 - degrees + 360) % 360;
  }
}
