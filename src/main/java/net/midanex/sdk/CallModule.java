/*
 * Creates calls and follows the one in progress from the engine's call callbacks: creation,
 * status changes, end, audio, video and share starts and stops.
 */
package net.midanex.sdk;

import net.midanex.sdk.event.call.VideoProfileEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.util.Logger;

/**
 * Holds at most one call: call is set when the engine reports a creation and cleared in end. Each
 * callback reads it once into a local or looks it up by id.
 */
public class CallModule {

  private static final Logger log = Logger.get(Logger.Internal.ENGINE);

  /**
   * Engine entry points for starting calls, behind an interface so the constructor can take
   * another implementation.
   */
  interface Native {
    Native JNI = new Native() {
      @Override
      public void create(String uid, boolean video, boolean audio, int profile) {
        Jni.nCallCreate(uid, video, audio, profile);
      }

      @Override
      public void join(String mpid, boolean video, boolean audio, int profile) {
        Jni.nCallJoin(mpid, video, audio, profile);
      }
    };

    void create(String uid, boolean video, boolean audio, int profile);

    void join(String mpid, boolean video, boolean audio, int profile);
  }

  private final Rtcc rtcc;
  private final Native nativeInterface;
  /**
   * volatile, so callbacks and public getters see the latest call without locking.
   */
  volatile Call call;
  /**
   * The parameters of an outgoing call, kept from create until the engine's creation callback,
   * which uses them and clears them.
   */
  private Call.Parameters pendingParameters;

  CallModule(Rtcc rtcc, Native nativeInterface) {
    this.rtcc = rtcc;
    this.nativeInterface = nativeInterface;
  }

  /** The call in progress, or null. */
  public Call get() {
    return call;
  }

  public boolean isConference() {
    Call call = this.call;
    return call != null && call.isConference();
  }

  /** Calls the user uid. */
  public void create(String uid, Call.Parameters parameters) {
    if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return;
    if (!Preconditions.enforceNoCall(log, rtcc)) return;
    pendingParameters = parameters != null ? parameters : new Call.Parameters();
    // The video profile goes to the engine as its ordinal, the same numbering that
    // handleVideoProfile maps back through Profile.values().
    nativeInterface.create(uid, pendingParameters.video(), pendingParameters.audio(), pendingParameters.videoProfile().ordinal());
  }

  /** Calls into a meeting point. */
  public void create(MeetingPoint meetingPoint, Call.Parameters parameters) {
    if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return;
    if (!Preconditions.enforceNoCall(log, rtcc)) return;
    pendingParameters = parameters != null ? parameters : new Call.Parameters();
    nativeInterface.join(meetingPoint.id(), pendingParameters.video(), pendingParameters.audio(), pendingParameters.videoProfile().ordinal());
  }

  /** cmd: 0x6100 created (param incoming 0 / outgoing 1, str the remote uid), 0x7100 status, 0x7300 end (param the reason), 0x7500 info. */
  void handle(int cmd, int id, int param, String str) {
    switch (cmd) {
      // 24832 is 0x6100. An outgoing call (param 1) takes the parameters saved by create, and Call
      // falls back to defaults if none were saved. pendingParameters is cleared either way, so a
      // later call cannot reuse them.
      case 24832: {
        Call.Parameters parameters = param == 1 ? pendingParameters : new Call.Parameters();
        pendingParameters = null;
        call = new Call(rtcc, Call.Native.JNI, id, param == 0, str, parameters);
        // CREATING is posted directly because a new Call already starts in that status, and
        // updateStatus drops an unchanged status.
        rtcc.bus.post(new net.midanex.sdk.event.call.StatusEvent(call, Call.Status.CREATING));
        // An incoming call (param 0) moves straight on to RINGING, which posts a second
        // StatusEvent.
        if (param == 0) call.updateStatus(Call.Status.RINGING);
        break;
      }
      case 28928: {
        // 28928 is 0x7100. A callback whose id does not match the current call is ignored.
        Call call = find(id);
        if (call == null) return;
        switch (param) {
          case 0x7102: call.updateStatus(Call.Status.RINGING); break;
          case 0x7103: call.updateStatus(Call.Status.PROCEEDING); break;
          case 0x7104: call.updateStatus(Call.Status.ACTIVE); break;
          // This ends the call without setting a reason, so the call keeps whatever reason it had,
          // which may be null.
          case 0x7105: end(call); break;
          default: break;
        }
        break;
      }
      case 29440: {
        Call call = find(id);
        if (call == null) return;
        // 29440 is 0x7300. param indexes EndReason by ordinal: 0 LOCAL, 1 REMOTE, 4 UNEXPECTED. A
        // value outside 0..4 becomes UNEXPECTED, and a reason already set on the call is kept.
        Call.EndReason[] reasons = Call.EndReason.values();
        call.handleEndReason(param >= 0 && param < reasons.length ? reasons[param] : Call.EndReason.UNEXPECTED);
        end(call);
        break;
      }
      case 29952: {
        Call call = find(id);
        if (call == null) return;
        // 29952 is 0x7500. For str "sip:abc", the stored sip id is "abc". Any other string besides
        // the two annotation values is ignored, and so is null.
        if (str != null && str.startsWith("sip:")) call.handleSipId(str.substring(4));
        else if ("annotations:driven".equals(str)) call.handleAnnotationType(true);
        else if ("annotations:standalone".equals(str)) call.handleAnnotationType(false);
        break;
      }
      default:
        break;
    }
  }

  private Call find(int id) {
    Call call = this.call;
    // Returns null when there is no call or its id differs, which is how callbacks for a previous
    // call are dropped.
    return call != null && call.id == id ? call : null;
  }

  private void end(Call call) {
    call.handleEnd();
    // The field is cleared only if it still holds this call, so a newer call stored in the
    // meantime is not lost.
    if (this.call == call) this.call = null;
  }

  void handleAudio(boolean start) {
    Call call = this.call;
    if (call == null) return;
    if (start) call.audio().onStart();
    else call.audio().onStop();
  }

  void handleAudioFrameLength(int frameLength) {
    Call call = this.call;
    if (call != null) call.audio().setFrameLength(frameLength);
  }

  void handleAudioFrequency(int frequency) {
    Call call = this.call;
    if (call != null) call.audio().setFrequency(frequency);
  }

  /** cmd 0x9303 start, 0x9304 stop; param 0 receiving, 1 sending. */
  void handleShareStartStop(int cmd, int param) {
    Call call = this.call;
    if (call == null) return;
    // 37635 is 0x9303. Any other cmd, 0x9304 included, counts as stop, and any param other than 1
    // updates receiving.
    boolean start = cmd == 37635;
    if (param == 1) call.screenshareModule.updateSendingStatus(start);
    else call.screenshareModule.updateReceivingStatus(start);
  }

  void handleVideoProfile(int profile) {
    Call call = this.call;
    if (call == null) return;
    VideoModule.Profile[] profiles = VideoModule.Profile.values();
    // A profile number out of range falls back to QVGA instead of throwing.
    VideoModule.Profile value = profile >= 0 && profile < profiles.length ? profiles[profile] : VideoModule.Profile.QVGA;
    rtcc.bus.post(new VideoProfileEvent(call, value));
  }

  /** cmd 0x9230 start, 0x9240 stop; param 0 receiving, 1 sending. */
  void handleVideoStartStop(int cmd, int param) {
    Call call = this.call;
    if (call == null) return;
    // 37424 is 0x9230. Any other cmd counts as stop, and any param other than 1 updates receiving.
    boolean start = cmd == 37424;
    if (param == 1) call.video().updateSendingStatus(start);
    else call.video().updateReceivingStatus(start);
  }
}
