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

  /** Acknowledges the message with sequence id to its sender. */
  public void ack(int id) {
    net.midanex.sdk.Rtcc.instance().dataChannel().ack(this.id, id, uid);
  }

  @Override
  public String toString() {
    return "DataChannelOutOfBandEvent{" + "id=" + id + ", " + "uid=" + uid + ", " + "payload=" + payload + '}';
  }
}
