/*
 * A request for the user's display name; the UI stores the name in the session config, then
 * accept posts a DisplayNameResultEvent.
 */
package com.lanmezo.universal.displayname;

import net.midanex.sdk.Rtcc;

public final class DisplayName {

  public static final class Builder {
    private final String defaultName;

    public Builder(String defaultName) {
      this.defaultName = defaultName;
    }

    public DisplayName build() {
      return new DisplayName(defaultName);
    }
  }

  private final String defaultName;

  private DisplayName(String defaultName) {
    this.defaultName = defaultName;
  }

  /** The name proposed to the user. */
  public String defaultName() {
    return defaultName;
  }

  public void accept() {
    Rtcc.instance().bus().post(new DisplayNameResultEvent(this));
  }
}
