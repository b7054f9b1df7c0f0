/*
 * Told when a USB camera is plugged in or out, and when the user allows or refuses its use.
 */
package com.lanmezo.uvc;

public interface DeviceListener {
  void onDeviceAttached(Device device);

  void onDeviceDetached(Device device);

  void onDevicePermissionGranted(Device device);

  void onDevicePermissionDenied(Device device);
}
