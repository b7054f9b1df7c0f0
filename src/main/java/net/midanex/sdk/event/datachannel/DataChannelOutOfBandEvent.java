/*
 * An out-of-band data message received from uid on channel id.
 */
package net.midanex.sdk.event.datachannel;

public final class DataChannelOutOfBandEvent {
  private final int id;
  private final String uid;
  private final byte[] payload;

  public DataChannelOutOfBandEvent(int id, String uid, byte[] payload) {
    this.id = id;
    this.uid = uid;
    this.payload = payload;
  }

  public int id() { return id; }
  public String uid() { return uid; }
  public byte[] payload() { return payload; }

  @Override
  public String toString() {
    return "DataChannelOutOfBandEvent{" + "id=" + id + ", " + "uid=" + uid + ", " + "payload=" + payload + '}';
  }
}
