/*
 * Turns USB attach, detach and permission broadcasts for UVC devices into calls on a
 * DeviceReceiverCallback. DeviceManager owns the receiver, registers it with the shared filter in
 * start and unregisters it in stop.
 */
package com.lanmezo.uvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 *  Intent handling logic.
 *
 */
public class DeviceReceiver extends BroadcastReceiver {

  /**
   * This action is used in the PendingIntent built by DeviceManager.requestPermission, so
   * permission results reach this receiver.
   */
  static final String ACTION_USB_PERMISSION = "com.lanmezo.uvc.USB_PERMISSION";
  private final DeviceReceiverCallback callback;

  private static final IntentFilter INTENT_FILTER = new IntentFilter() {
    {
      addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
      addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
      addAction(ACTION_USB_PERMISSION);
    }
  };

  public DeviceReceiver(final DeviceReceiverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // Every handled action carries the device in EXTRA_DEVICE, and intents without it are dropped.
    final UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

    if (usbDevice == null) {
      return;
    }

    // String.valueOf turns a null action into "null", so the switch below never gets a null.
    final String action = String.valueOf(intent.getAction());

    if (!Device.isUvc(usbDevice)) {
      return;
    }

    switch (action) {
      case UsbManager.ACTION_USB_DEVICE_ATTACHED: {
        callback.onDeviceAttached(usbDevice);
      }
      break;

      case UsbManager.ACTION_USB_DEVICE_DETACHED: {
        callback.onDeviceDetached(usbDevice);
      }
      break;

      case ACTION_USB_PERMISSION: {
        // A missing grant extra counts as a denial.
        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
          callback.onPermissionGranted(usbDevice);
        } else {
          callback.onPermissionDenied(usbDevice);
        }
      }
      break;
    }
  }

  public void register(final Context context) {
    context.registerReceiver(this, INTENT_FILTER);
  }

  public void unregister(final Context context) {
    context.unregisterReceiver(this);
  }

  interface DeviceReceiverCallback {

    void onDeviceAttached(final UsbDevice device);

    void onDeviceDetached(final UsbDevice device);

    void onPermissionDenied(final UsbDevice device);

    void onPermissionGranted(final UsbDevice device);
  }
}
