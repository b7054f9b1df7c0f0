// Stand-in for the native real-time engine (libRtcc) and the call server behind it: Java code that answers the SDK's calls.
package net.midanex.sdk;

import android.graphics.Bitmap;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine's entry points. It connects the user at once, registers it, and places or takes calls
 * with one remote party (the "agent" of {@link #server()}), which answers. In-band data that the app
 * sends is kept in the server; the server can send data, hang up, and share back. Callbacks go to
 * the Rtcc object given to nConnect, through the jni_* methods, as the native library does.
 */
public final class Jni {

  private Jni() {}

  /** The native library is this class: nothing to load. */
  public static void loadLibrary(String name) {
  }

  /** What the call server saw, and how a test plays the remote party. */
  public static final class Server {
    public static final int REMOTE_ID = 2;
    public static final String REMOTE_UID = "agent";
    public final List<String> inBand = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> outOfBand = Collections.synchronizedList(new ArrayList<String>());
    public final List<Integer> controls = Collections.synchronizedList(new ArrayList<Integer>());
    public volatile String appid, uid, pin, token, displayName;
    public volatile boolean recorderMuted, playerMuted, connected, audioStarted;
    public volatile int callId, localId, deadPartyTimeout, videoFrames, shareFrames;
    Object rtcc;

    /** The remote party sends an in-band message. */
    public void sendInBand(String message) {
      call(rtcc, "jni_dataChannelInBandCB", new Class<?>[]{byte[].class}, (Object) message.getBytes(StandardCharsets.UTF_8));
    }

    /** The remote party sends an out-of-band message on channel. */
    public void sendOutOfBand(int channel, String message) {
      call(rtcc, "jni_dataChannelCB", new Class<?>[]{int.class, String.class, byte[].class}, channel, REMOTE_UID, message.getBytes(StandardCharsets.UTF_8));
    }

    /** The remote party calls the user. */
    public void incomingCall() {
      callId++;
      call(rtcc, "jni_callCB", CALL_CB, 0x6100, callId, 0, REMOTE_UID);
    }

    /** The remote party hangs up. */
    public void hangup() {
      call(rtcc, "jni_callCB", CALL_CB, 0x7300, callId, 1, null);
    }

    /** The remote party starts (true) or stops sending video. */
    public void remoteVideo(boolean start) {
      call(rtcc, "jni_videoCB", new Class<?>[]{int.class, int.class}, start ? 0x9230 : 0x9240, 0);
    }

    public void reset() {
      inBand.clear();
      outOfBand.clear();
      controls.clear();
      connected = false;
      recorderMuted = playerMuted = audioStarted = false;
    }
  }

  private static final Server SERVER = new Server();
  private static final Class<?>[] EVENT_CB = {int.class, int.class, String.class};
  private static final Class<?>[] CALL_CB = {int.class, int.class, int.class, String.class};

  public static Server server() {
    return SERVER;
  }

  static void call(Object target, String name, Class<?>[] types, Object... args) {
    if (target == null) return;
    try {
      Method method = target.getClass().getDeclaredMethod(name, types);
      method.setAccessible(true);
      method.invoke(target, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("engine callback " + name, e);
    }
  }

  // ---- connection

  public static void nSetLoggerLevel(int level) {}

  /**
   * Every transport, protocol and feature flag is ignored, and the connection event goes back at
   * once on the caller's thread without any network exchange.
   */
  public static void nConnect(Object rtcc, int debug, int transport, int protocol, boolean usapTurnDisabled,
                              boolean localUdpDisabled, boolean attendeeSslPlugin, boolean advancedAnnotations) {
    SERVER.rtcc = rtcc;
    call(rtcc, "jni_eventCB", EVENT_CB, 0x1100, 0x11a7, null);
  }

  private static void authenticated() {
    SERVER.connected = true;
    SERVER.localId = 1;
    call(SERVER.rtcc, "jni_eventCB", EVENT_CB, 0x1100, 0x1120, null);
    call(SERVER.rtcc, "jni_eventCB", EVENT_CB, 0x1100, 0x11c0, null);
    call(SERVER.rtcc, "jni_userRegistrationCB", new Class<?>[]{int.class, int.class}, 0, SERVER.localId);
  }

  /**
   * Any appid and token are accepted, and success is reported at once with local id 1, so there is
   * no path by which authentication is refused.
   */
  public static void nAuthenticateInternal(String appid, String token, int deviceType, int clientId, int rollingLogs) {
    SERVER.appid = appid;
    SERVER.token = token;
    authenticated();
  }

  public static void nAuthenticateSixDigits(String appid, String uid, String pin, int deviceType, int clientId, int rollingLogs) {
    SERVER.appid = appid;
    SERVER.pin = uid;
    authenticated();
  }

  public static void nAuthenticateExternal(String appid, String uid, String pin, int deviceType, int clientId, int rollingLogs) {
    SERVER.appid = appid;
    SERVER.uid = uid;
    authenticated();
  }

  public static void nDisconnect() {
    SERVER.connected = false;
    call(SERVER.rtcc, "jni_eventCB", EVENT_CB, 0x1100, 0x1110, null);
  }

  public static void nDisconnectEnd() {
    SERVER.connected = false;
  }

  public static void nBrutalDisconnect() {}
  public static void nGoToForeground() {}
  public static void nGoToBackground() {}
  public static void nSetStartupDetails(String api, String hardware, String version) {}
  public static void nSetOssData(String packageName, String hap) {}

  public static void nSetDisplayName(String displayName) {
    SERVER.displayName = displayName;
  }

  // ---- calls

  private static void startCall(int param) {
    SERVER.callId++;
    int id = SERVER.callId;
    call(SERVER.rtcc, "jni_callCB", CALL_CB, 0x6100, id, param, Server.REMOTE_UID);
    answered(id);
  }

  private static void answered(int id) {
    try {
      Class<?> type = Class.forName("net.midanex.sdk.Participant", true, SERVER.rtcc.getClass().getClassLoader());
      Constructor<?> constructor = type.getConstructor(int.class, String.class, String.class, boolean.class);
      Object list = Array.newInstance(type, 2);
      Array.set(list, 0, constructor.newInstance(SERVER.localId, "me", SERVER.displayName, true));
      Array.set(list, 1, constructor.newInstance(Server.REMOTE_ID, Server.REMOTE_UID, "Agent", true));
      call(SERVER.rtcc, "jni_participantsCB", new Class<?>[]{int.class, list.getClass()}, SERVER.localId, list);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    call(SERVER.rtcc, "jni_callCB", CALL_CB, 0x7100, id, 0x7104, null);
  }

  /**
   * None of the arguments are used. Every call reaches the one fixed remote party, which answers
   * at once with the user and itself as participants.
   */
  public static void nCallCreate(String uid, boolean video, boolean audio, int profile) {
    startCall(1);
  }

  public static void nCallJoin(String mpid, boolean video, boolean audio, int profile) {
    startCall(1);
  }

  /** control: 0 accept, 1 deny, 2 hangup, 3/4 start/stop share, 5/6 start/stop video, 7-10 recording. */
  public static void nCallControl(int id, int control) {
    SERVER.controls.add(control);
    switch (control) {
      case 0: answered(id); break;
      case 1: call(SERVER.rtcc, "jni_callCB", CALL_CB, 0x7300, id, 3, null); break;
      case 2: call(SERVER.rtcc, "jni_callCB", CALL_CB, 0x7300, id, 0, null); break;
      case 3: call(SERVER.rtcc, "jni_shareCB", new Class<?>[]{int.class, int.class}, 0x9303, 1); break;
      case 4: call(SERVER.rtcc, "jni_shareCB", new Class<?>[]{int.class, int.class}, 0x9304, 1); break;
      case 5: call(SERVER.rtcc, "jni_videoCB", new Class<?>[]{int.class, int.class}, 0x9230, 1); break;
      case 6: call(SERVER.rtcc, "jni_videoCB", new Class<?>[]{int.class, int.class}, 0x9240, 1); break;
      default: break;
    }
  }

  public static void nParticipantControl(int callId, int userId, int action, boolean value) {
    SERVER.controls.add(100 + action);
  }

  /**
   * Frames are only counted here, and no media is sent anywhere.
   */
  public static void nPushVideoFrame(int callId, int width, int height) { SERVER.videoFrames++; }
  public static void nPushScreenshareFrame(int callId, int width, int height) { SERVER.shareFrames++; }
  public static void nPushProgressivexFrame(int callId, int width, int height) { SERVER.shareFrames++; }
  public static void nCallGetProgressivexFrame(Object frameCache) {}
  /** Swaps the red and blue bytes of each pixel of an ARGB_8888 bitmap in place, as the native code does. */
  public static void nConvertBGR2RGB(Object bitmap) {
    Bitmap frame = (Bitmap) bitmap;
    ByteBuffer pixels = ByteBuffer.allocate(frame.getByteCount());
    frame.copyPixelsToBuffer(pixels);
    byte[] bytes = pixels.array();
    for (int i = 0; i + 3 < bytes.length; i += 4) {
      byte red = bytes[i];
      bytes[i] = bytes[i + 2];
      bytes[i + 2] = red;
    }
    pixels.rewind();
    frame.copyPixelsFromBuffer(pixels);
  }

  // ---- audio

  public static void nStartAudio(int frequency, int frameLength) { SERVER.audioStarted = true; }
  /**
   * Audio, mute and recording calls only set flags on the server object; no sound is captured or
   * played.
   */
  public static void nStopAudio() { SERVER.audioStarted = false; }
  public static void nMuteRecording(boolean muted) { SERVER.recorderMuted = muted; }
  public static void nMutePlaying(boolean muted) { SERVER.playerMuted = muted; }
  public static void nStartRecording(String url, int mode) {}

  // ---- data channel

  public static int nDataChannelSend(byte[] payload, int channel, String uid) {
    // The payload is kept in the server's list rather than sent, and the returned value is that
    // list's size.
    SERVER.outOfBand.add(uid + ":" + new String(payload, StandardCharsets.UTF_8));
    return SERVER.outOfBand.size();
  }

  public static void nDataChannelAck(int channel, int sequence, String uid) {
    SERVER.outOfBand.add(uid + ":ack:" + sequence);
  }

  public static boolean nDataChannelSendInBand(byte[] payload) {
    SERVER.inBand.add(new String(payload, StandardCharsets.UTF_8));
    return true;
  }

  // ---- presence, roster, meeting points, acd, utils

  public static boolean nPresenceGet(String[] uids) { return SERVER.connected; }
  /**
   * These send nothing and only report whether the stub marks itself connected.
   */
  public static boolean nPresenceGetRoster() { return SERVER.connected; }
  public static boolean nPresenceSet(int presence) { return SERVER.connected; }
  public static boolean nRosterAdd(String[] uids) { return SERVER.connected; }
  public static boolean nRosterClear() { return SERVER.connected; }
  public static boolean nRosterRemove(String[] uids) { return SERVER.connected; }
  /**
   * Meeting point and ACD calls do nothing, so no callback ever follows them.
   */
  public static void nControlMeetingPoint(String mpid, int control, String other) {}
  public static void nDeleteMeetingPoint(String mpid) {}
  public static void nGetMeetingPoint(String mpid) {}
  public static void nUpdateMeetingPoint(String mpid, String title, String location, int startTime, int endTime) {}
  public static void nAcdCancel() {}
  /**
   * The timeout is only stored; nothing here ever drops a silent party.
   */
  public static void nSetDeadPartyTimeout(int seconds) { SERVER.deadPartyTimeout = seconds; }
}
