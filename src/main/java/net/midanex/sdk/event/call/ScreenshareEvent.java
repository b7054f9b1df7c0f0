/*
 * Posted when the call starts or stops sending or receiving a screenshare.
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;

public final class ScreenshareEvent {
  private final Call call;
  /**
   * Each event carries both directions, so a receiver learns the full screenshare state from a
   * single event.
   */
  private final boolean isSending;
  private final boolean isReceiving;

  public ScreenshareEvent(Call call, boolean isSending, boolean isReceiving) {
    this.call = call;
    this.isSending = isSending;
    this.isReceiving = isReceiving;
  }

  public Call call() { return call; }
  public boolean isSending() { return isSending; }
  public boolean isReceiving() { return isReceiving; }

  @Override
  public String toString() {
    // Prints both flags with the call, for logging.
    return "ScreenshareEvent{" + "call=" + call + ", " + "isSending=" + isSending + ", " + "isReceiving=" + isReceiving + '}';
  }
}
