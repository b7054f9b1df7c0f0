/*
 * An in-band data message received during the call.
 */
package net.midanex.sdk.event.datachannel;

import net.midanex.sdk.Call;

public final class DataChannelInBandEvent {
  private final Call call;
  /**
   * Kept as given, without a copy, so a receiver that changes the array changes it for every other
   * receiver of this event.
   */
  private final byte[] payload;

  public DataChannelInBandEvent(Call call, byte[] payload) {
    this.call = call;
    this.payload = payload;
  }

  public Call call() { return call; }
  public byte[] payload() { return payload; }

  @Override
  public String toString() {
    // Array concatenation prints the array's type and hash, not the payload bytes.
    return "DataChannelInBandEvent{" + "call=" + call + ", " + "payload=" + payload + '}';
  }
}
