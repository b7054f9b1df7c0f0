/*
 * Tracks at most one attached UVC USB camera and passes its attach, detach and permission events
 * on to registered listeners. A DeviceReceiver delivers system broadcasts through the
 * DeviceReceiverCallback methods. start registers that receiver and scans devices that are already
 * plugged in; stop unregisters it and runs a detach for the current device. When permission is
 * already held, or is granted later, the Device is connected before listeners hear of the grant,
 * and a failed connect is handled as a detach. One process-wide instance comes from instance(),
 * and in an instant app the manager does nothing.
 */
package com.lanmezo.uvc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanmezo.libraries.pratik.InstantAppWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles UVC device detection.
 * Expected usage:
 * 1. Register a new DeviceListener.
 * 2. Call start method.
 * 3. Call stop method when done.
 *
 */
public class DeviceManager implements DeviceReceiver.DeviceReceiverCallback {

  private final static String TAG = "DeviceManager";

  /**
   * Uses Locale.US so the numeric ids are never localized; a null manufacturer or product name
   * prints as "null".
   */
  public static String usbDeviceToString(final UsbDevice usbDevice) {
    final String manufacturer = usbDevice.getManufacturerName();
    final String product = usbDevice.getProductName();

    return String.format(
        Locale.US,
        "UsbDevice{id=%d, name=%s, vendor=%d, product=%d, class=%d, subclass=%d, protocol=%d, manufacturer=%s, productName=%s}",
        usbDevice.getDeviceId(),
        usbDevice.getDeviceName(),
        usbDevice.getVendorId(),
        usbDevice.getProductId(),
        usbDevice.getDeviceClass(),
        usbDevice.getDeviceSubclass(),
        usbDevice.getDeviceProtocol(),
        manufacturer,
        product
    );
  }

  /**
   * Logs every USB device the system knows at debug level, whether it is UVC or not.
   */
  private void dumpUsbDevices() {
    for (final UsbDevice usbDevice : usbManager.getDeviceList().values()) {
      Log.d("DeviceManager", usbDeviceToString(usbDevice));
    }
  }

  /**
   * The first UVC device found is posted to the handler instead of being handled directly, so
   * listeners hear of it after start returns. The loop stops after one device because the manager
   * tracks a single device.
   */
  private void findAlreadyAttachedDevice() {
    if (hasDevice()) {
      return;
    }

    for (final UsbDevice usbDevice : usbManager.getDeviceList().values()) {
      if (Device.isUvc(usbDevice)) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            onDeviceAttached(usbDevice);
          }
        });
        break;
      }
    }
  }

  /**
   * Double-checked lazy creation on the volatile field, keeping only the application context; the
   * context passed on later calls is ignored.
   */
  public static DeviceManager instance(final Context context) {
    if (singleton == null) {
      synchronized (DeviceManager.class) {
        if (singleton == null) {
          singleton = new DeviceManager(context.getApplicationContext());
        }
      }
    }
    return singleton;
  }

  private static volatile DeviceManager singleton;

  private final List<DeviceListener> listeners = new ArrayList<>();
  /**
   * When true, usbManager and handler stay null, and start and stop return at once.
   */
  private final boolean isInstantApp;
  /**
   * Set by start and cleared by stop; it keeps the receiver from being registered twice.
   */
  private boolean isStarted = false;
  /**
   * The single tracked device, or null when none is attached.
   */
  private Device device;
  private final Context context;
  private final DeviceReceiver receiver = new DeviceReceiver(this);
  private UsbManager usbManager;
  private Handler handler;

  private DeviceManager(final Context context) {
    this.context = context;

    isInstantApp = InstantAppWrapper.isInstantApp(context);

    if (isInstantApp) {
      return;
    }

    usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    // Bound to the constructing thread's looper; it defers the attach found during start.
    handler = new Handler(Looper.myLooper());
  }

  public void addDeviceListener(final DeviceListener listener) {
    listeners.add(listener);
  }

  public Device getDevice() {
    return device;
  }

  public UsbManager getUsbManager() {
    return usbManager;
  }

  public boolean hasDevice() {
    return device != null;
  }

  boolean hasPermission(final UsbDevice usbDevice) {
    return usbManager.hasPermission(usbDevice);
  }

  public boolean isStarted() {
    return isStarted;
  }

  /**
   * A second camera is ignored while one is tracked. Listeners are iterated over a copy so they
   * can add or remove themselves inside the callback. If permission is already held, the device
   * goes straight to the granted path and is connected.
   */
  @Override
  public void onDeviceAttached(final UsbDevice usbDevice) {
    if (hasDevice()) {
      return;
    }

    device = new Device(this, usbDevice);

    for (final DeviceListener listener : new ArrayList<>(listeners)) {
      listener.onDeviceAttached(device);
    }

    if (device.hasPermission()) {
      onPermissionGranted(usbDevice);
    }
  }

  /**
   * Other devices are ignored. The field is cleared before listeners run, so hasDevice is false
   * inside their callbacks, and the connection closes only after they have been told.
   */
  @Override
  public void onDeviceDetached(final UsbDevice usbDevice) {
    if (!Device.corresponds(device, usbDevice)) {
      return;
    }

    final Device current = device;

    device = null;

    for (final DeviceListener listener : new ArrayList<>(listeners)) {
      listener.onDeviceDetached(current);
    }

    if (current.isConnected()) {
      current.disconnect();
    }
  }

  /**
   * The device stays tracked after a denial, so a later grant can still connect it.
   */
  @Override
  public void onPermissionDenied(final UsbDevice usbDevice) {
    if (!Device.corresponds(device, usbDevice)) {
      return;
    }

    for (final DeviceListener listener : new ArrayList<>(listeners)) {
      listener.onDevicePermissionDenied(device);
    }
  }

  /**
   * Connects before notifying listeners, so they only see a grant for an open device. If connect
   * fails, the device is dropped through the detach path and no grant is reported.
   */
  @Override
  public void onPermissionGranted(final UsbDevice usbDevice) {
    if (!Device.corresponds(device, usbDevice)) {
      return;
    }

    try {
      device.connect();
    } catch (Exception exception) {
      Log.e("DeviceManager", "Unable to open USB camera", exception);
      onDeviceDetached(usbDevice);
      return;
    }

    for (final DeviceListener listener : new ArrayList<>(listeners)) {
      listener.onDevicePermissionGranted(device);
    }
  }

  public void removeDeviceListener(final DeviceListener listener) {
    listeners.remove(listener);
  }

  /**
   * The answer comes back as an ACTION_USB_PERMISSION broadcast that the receiver routes to
   * onPermissionGranted or onPermissionDenied, so start must have registered it.
   */
  void requestPermission(final UsbDevice usbDevice) {
    usbManager.requestPermission(
        usbDevice,
        PendingIntent.getBroadcast(
            context,
            0,
            new Intent(DeviceReceiver.ACTION_USB_PERMISSION),
            0
        )
    );
  }

  /**
   * Start the UVC device manager, this methods detects currently plugged UVC device and
   * future uvc devices attach/detach events.
   */
  public void start() {
    if (isInstantApp) {
      return;
    }

    if (isStarted) {
      return;
    }

    isStarted = true;

    // The receiver is registered before the scan; if the same device is reported twice,
    // onDeviceAttached ignores the second report.
    receiver.register(context);

    dumpUsbDevices();
    findAlreadyAttachedDevice();
  }

  public void stop() {
    if (isInstantApp) {
      return;
    }

    if (!isStarted) {
      return;
    }

    receiver.unregister(context);

    // The synthetic detach notifies listeners, disconnects the device and leaves the field null
    // for the next start.
    if (device != null) {
      onDeviceDetached(device.getDevice());
    }

    isStarted = false;
  }
}
