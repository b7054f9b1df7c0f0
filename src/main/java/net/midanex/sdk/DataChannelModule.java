/*
 * Data messages between the parties: out-of-band ones (to one uid, on a numbered channel, with an
 * acknowledgement) and in-band ones that travel with the call's media. Received ones are posted as
 * DataChannelOutOfBandEvent and DataChannelInBandEvent.
 */
package net.midanex.sdk;

import net.midanex.sdk.event.datachannel.DataChannelInBandEvent;
import net.midanex.sdk.event.datachannel.DataChannelOutOfBandEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.util.Logger;

import java.nio.charset.StandardCharsets;

public class DataChannelModule {

  private static final Logger log = Logger.get(Logger.Internal.ENGINE);

  interface Native {
    Native JNI = new Native() {
      @Override
      public int send(byte[] payload, int channel, String uid) {
        return Jni.nDataChannelSend(payload, channel, uid);
      }

      @Override
      public boolean sendInBand(byte[] payload) {
        return Jni.nDataChannelSendInBand(payload);
      }
    };

    int send(byte[] payload, int channel, String uid);

    boolean sendInBand(byte[] payload);
  }

  private final Rtcc rtcc;
  private final Native nativeInterface;

  DataChannelModule(Rtcc rtcc, Native nativeInterface) {
    this.rtcc = rtcc;
    this.nativeInterface = nativeInterface;
  }

  public static String payloadToString(byte[] payload) {
    return payload == null ? "null" : new String(payload, StandardCharsets.UTF_8);
  }

  /** Sends payload to uid on channel; false when it could not be sent. */
  public boolean send(byte[] payload, int channel, String uid) {
    if (payload == null || uid == null) return false;
    if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
    return nativeInterface.send(payload, channel, uid) >= 0;
  }

  /** Sends payload to the other parties of the call in progress. */
  public boolean sendInBand(byte[] payload) {
    if (payload == null) return false;
    if (!Preconditions.enforceCallStatus(log, rtcc.call().get(), Call.Status.ACTIVE)) return false;
    return nativeInterface.sendInBand(payload);
  }

  public boolean sendInBand(String payload) {
    return payload != null && sendInBand(payload.getBytes(StandardCharsets.UTF_8));
  }

  /** Acknowledges message sequence on channel to uid. */
  public void ack(int channel, int sequence, String uid) {
    Jni.nDataChannelAck(channel, sequence, uid);
  }

  void handleOutBand(int channel, String uid, byte[] payload) {
    rtcc.bus.post(new DataChannelOutOfBandEvent(channel, uid, payload));
  }

  void handleInBand(byte[] payload) {
    rtcc.bus.post(new DataChannelInBandEvent(rtcc.call().get(), payload));
  }

  void handleAck(int channel, int sequence, String uid) {
    log.d("ack channel=%d sequence=%d uid=%s", channel, sequence, uid);
  }
}
