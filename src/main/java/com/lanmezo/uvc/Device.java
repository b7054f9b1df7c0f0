/*
 * A USB video class (UVC) camera plugged into the device: its permission, and the connection
 * opened to it.
 */
package com.lanmezo.uvc;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

/**
 * Wraps one UsbDevice that the static isUvc test picks out as a camera, and holds the one
 * connection opened to it. Permission calls go through the DeviceManager that built it, which also
 * gives connect the UsbManager. The four synchronized methods share the connection field: it is
 * set only by connect and cleared only by disconnect.
 */
public class Device {

  /** A device with a video interface (class 14, or a miscellaneous device announcing one). */
  public static boolean isUvc(UsbDevice usbDevice) {
    if (usbDevice == null) return false;
    // The first interface of video class returns true; only when none has it does the device's own
    // class decide.
    for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
      UsbInterface usbInterface = usbDevice.getInterface(i);
      if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) return true;
    }
    return usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_VIDEO;
  }

  /** True when device stands for usbDevice. */
  public static boolean corresponds(Device device, UsbDevice usbDevice) {
    // Two objects match when the system device names, which are unique among the attached devices,
    // are equal; a null on either side gives false.
    return device != null && usbDevice != null && device.usbDevice.getDeviceName().equals(usbDevice.getDeviceName());
  }

  private final DeviceManager manager;
  private final UsbDevice usbDevice;
  private UsbDeviceConnection connection;

  Device(DeviceManager manager, UsbDevice usbDevice) {
    this.manager = manager;
    this.usbDevice = usbDevice;
  }

  public UsbDevice getDevice() {
    return usbDevice;
  }

  public String getDeviceName() {
    return usbDevice.getDeviceName();
  }

  public boolean hasPermission() {
    return manager.hasPermission(usbDevice);
  }

  public void requestPermission() {
    manager.requestPermission(usbDevice);
  }

  /**
   * A second call while connected does nothing; when openDevice returns null the field stays null,
   * so a later call tries again.
   */
  public synchronized void connect() throws IOException {
    if (connection != null) return;
    connection = manager.getUsbManager().openDevice(usbDevice);
    if (connection == null) throw new IOException("USB camera " + usbDevice.getDeviceName() + " not opened");
  }

  public synchronized void disconnect() {
    if (connection != null) {
      connection.close();
      connection = null;
    }
  }

  public synchronized boolean isConnected() {
    return connection != null;
  }

  /**
   * Null before connect succeeds and after disconnect.
   */
  public synchronized UsbDeviceConnection getConnection() {
    return connection;
  }
}
