/*
 * Whether ARCore can run on this device.
 */
package com.lanmezo.universal.ar;

public enum ArCoreState {
  UNKNOWN,
  SUPPORTED,
  UNSUPPORTED
}
