/*
 * Holds an open UsbDeviceConnection for one device and caches its interfaces by interface id and
 * alternate setting. The constructor opens the connection and parses bus and device numbers from
 * the device path. Methods that need the connection are synchronized and throw
 * IllegalStateException once it is closed or failed to open. The device and manager are held
 * weakly, so the id getters fall back to 0 or "" after collection.
 */
package com.lanmezo.uvc;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

final class UsbControlBlock {

  private static final String TAG = "UsbControlBlock";
  private static final boolean DEBUG = BuildConfig.DEBUG;
  private final WeakReference<UsbManager> mWeakManager;    // USBManager instance weak reference
  private final WeakReference<UsbDevice> mWeakDevice;    // UsbDevice instance weak reference
  /**
   * Outer key is the interface id; inner key is the alternate setting.
   */
  private final SparseArray<SparseArray<UsbInterface>> mInterfaces = new SparseArray<SparseArray<UsbInterface>>();
  private final int mBusNum;
  private final int mDevNum;
  private UsbDeviceConnection mConnection;    // UsbDeviceConnection

  /**
   * this class needs permission to access USB device before constructing
   *
   * @param device UsbDevice
   * @param manager UsbManager
   */
  UsbControlBlock(final UsbDevice device, final UsbManager manager) {
    mWeakManager = new WeakReference<UsbManager>(manager);
    mWeakDevice = new WeakReference<UsbDevice>(device);

    // openDevice returns null when the device cannot be opened; the object is still built, and
    // later connection methods throw.
    mConnection = manager.openDevice(device);

    final String name = device.getDeviceName();

    // A name like "/dev/bus/usb/001/002" gives busnum 1 and devnum 2 from the last two segments;
    // an empty or null name leaves both at 0.
    final String[] v = !TextUtils.isEmpty(name) ? name.split("/") : null;

    int busnum = 0;
    int devnum = 0;

    if (v != null) {
      busnum = Integer.parseInt(v[v.length - 2]);
      devnum = Integer.parseInt(v[v.length - 1]);
    }

    mBusNum = busnum;
    mDevNum = devnum;

    if (mConnection == null) {
      Log.e(TAG, "could not connect to device " + name);
    }
  }

  private synchronized void checkConnection() throws IllegalStateException {
    if (mConnection == null) {
      throw new IllegalStateException("already closed");
    }
  }

  synchronized void claimInterface(final UsbInterface interface1) {
    claimInterface(interface1, true);
  }

  /**
   * Releases every cached interface before closing; once mConnection is null, further calls do
   * nothing.
   */
  synchronized void close() {
    if (mConnection != null) {
      for (int i = 0, n = mInterfaces.size(); i < n; i++) {
        final SparseArray<UsbInterface> intfs = mInterfaces.valueAt(i);

        if (intfs != null) {
          for (int j = 0, m = intfs.size(); j < m; j++) {
            final UsbInterface intf = intfs.valueAt(j);
            mConnection.releaseInterface(intf);
          }

          intfs.clear();
        }
      }

      mInterfaces.clear();
      mConnection.close();
      mConnection = null;
    }
  }

  int getBusNum() {
    return mBusNum;
  }

  synchronized UsbDeviceConnection getConnection() {
    return mConnection;
  }

  int getDevNum() {
    return mDevNum;
  }

  UsbDevice getDevice() {
    return mWeakDevice.get();
  }

  int getDeviceId() {
    final UsbDevice device = mWeakDevice.get();

    return device != null ? device.getDeviceId() : 0;
  }

  String getDeviceName() {
    final UsbDevice device = mWeakDevice.get();

    return device != null ? device.getDeviceName() : "";
  }

  synchronized int getFileDescriptor() throws IllegalStateException {
    checkConnection();
    return mConnection.getFileDescriptor();
  }

  /**
   * get interface
   *
   * @param interface_id interface id
   * @return UsbInterface
   * @throws IllegalStateException if not device not opened or already closed
   */
  synchronized UsbInterface getInterface(final int interface_id) throws IllegalStateException {
    // Uses alternate setting 0.
    return getInterface(interface_id, 0);
  }

  int getProductId() {
    final UsbDevice device = mWeakDevice.get();

    return device != null ? device.getProductId() : 0;
  }

  synchronized byte[] getRawDescriptors() throws IllegalStateException {
    checkConnection();
    return mConnection.getRawDescriptors();
  }

  int getVenderId() {
    final UsbDevice device = mWeakDevice.get();

    return device != null ? device.getVendorId() : 0;
  }

  /**
   * release interface
   *
   * @param intf UsbInterface to release
   * @throws IllegalStateException if not device not opened or already closed
   */
  synchronized void releaseInterface(final UsbInterface intf) throws IllegalStateException {
    // Removes the interface from the cache, and drops the id's inner map when it becomes empty,
    // before releasing it on the connection.
    checkConnection();

    SparseArray<UsbInterface> intfs = mInterfaces.get(intf.getId());

    if (intfs != null) {
      final int idx = intfs.indexOfValue(intf);
      intfs.removeAt(idx);

      if (intfs.size() == 0) {
        mInterfaces.remove(intf.getId());
      }
    }

    mConnection.releaseInterface(intf);
  }

  /**
   * With force true, claimInterface detaches a kernel driver bound to the interface.
   */
  synchronized void claimInterface(final UsbInterface intf, final boolean force) {
    checkConnection();
    mConnection.claimInterface(intf, force);
  }

  /**
   * Checks the cache first. On a miss it scans the device's interfaces for a matching id and
   * alternate setting and caches a match. It returns null when none matches, but an empty inner
   * map is still left for that id.
   */
  synchronized UsbInterface getInterface(final int interface_id, final int altsetting)
      throws IllegalStateException {
    checkConnection();

    SparseArray<UsbInterface> intfs = mInterfaces.get(interface_id);

    if (intfs == null) {
      intfs = new SparseArray<UsbInterface>();
      mInterfaces.put(interface_id, intfs);
    }

    UsbInterface intf = intfs.get(altsetting);

    if (intf == null) {
      final UsbDevice device = mWeakDevice.get();

      for (int i = 0, n = device.getInterfaceCount(); i < n; i++) {
        final UsbInterface temp = device.getInterface(i);

        if ((temp.getId() == interface_id) && (temp.getAlternateSetting() == altsetting)) {
          intf = temp;
          break;
        }
      }

      if (intf != null) {
        intfs.append(altsetting, intf);
      }
    }

    return intf;
  }
}
