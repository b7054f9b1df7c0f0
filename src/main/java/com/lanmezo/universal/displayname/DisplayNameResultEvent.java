/*
 * Posted when the user has given (or skipped) the display name.
 */
package com.lanmezo.universal.displayname;

public final class DisplayNameResultEvent {
  private final DisplayName displayName;

  public DisplayNameResultEvent(DisplayName displayName) {
    this.displayName = displayName;
  }

  public DisplayName displayName() {
    return displayName;
  }
}
