/*
 * Reads the orientation of a JPEG from its EXIF data.
 */
package net.midanex.sdk;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

final class Exif {

  private Exif() {}

  /** The rotation in degrees (0, 90, 180 or 270). */
  static int getOrientation(byte[] jpeg) {
    try {
      ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
      return exif.getRotationDegrees();
    } catch (IOException | RuntimeException e) {
      return 0;
    }
  }
}
