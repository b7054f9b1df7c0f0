/*
 * The presence a user shows to the others; the engine takes its ordinal.
 */
package com.lanmezo.universal.internal.presence;

public enum PresenceStatus {
  OFFLINE,
  ONLINE,
  BUSY,
  AWAY
}
