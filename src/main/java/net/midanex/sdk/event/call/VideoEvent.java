/*
 * Posted when the call starts or stops sending or receiving video.
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;

public final class VideoEvent {
  private final Call call;
  /**
   * Each event carries both directions; VideoModule builds it from isSending and isReceiving after
   * each change it accepts.
   */
  private final boolean isSending;
  private final boolean isReceiving;

  public VideoEvent(Call call, boolean isSending, boolean isReceiving) {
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
    return "VideoEvent{" + "call=" + call + ", " + "isSending=" + isSending + ", " + "isReceiving=" + isReceiving + '}';
  }
}
