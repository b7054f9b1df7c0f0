/*
 * Posted when a scenario needs the user's display name.
 */
package com.lanmezo.universal.displayname;

public final class DisplayNameRequestEvent {
  private final DisplayName displayName;

  public DisplayNameRequestEvent(DisplayName displayName) {
    this.displayName = displayName;
  }

  public DisplayName displayName() {
    return displayName;
  }
}
