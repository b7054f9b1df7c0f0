/*
 * One call, from its creation by the engine (incoming or outgoing) to its end. It holds the
 * call's modules (audio, video, screenshare, conference), its parameters and status; control
 * requests go to the engine, which answers through CallModule.
 */
package net.midanex.sdk;

import android.os.Bundle;
import android.os.SystemClock;

import net.midanex.sdk.event.AnnotationTypeCommand;
import net.midanex.sdk.event.call.StatusEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.util.Logger;

/**
 * Status only moves through updateStatus, and ENDED is final: after it, no status change or
 * StatusEvent follows. accept and deny check status through Preconditions, and hangup and end
 * return early on ENDED.
 */
public class Call {

  private static final Logger log = Logger.get(Logger.Internal.ENGINE);

  public enum Status {
    CREATING,
    RINGING,
    PROCEEDING,
    ACTIVE,
    ENDED
  }

  public enum EndReason {
    LOCAL,
    REMOTE,
    DEAD_PARTY,
    DENIED,
    UNEXPECTED
  }

  /** The engine's control codes of a call. */
  public enum Control {
    ACCEPT(0), DENY(1), HANGUP(2), STARTSHARE(3), STOPSHARE(4), STARTVIDEO(5), STOPVIDEO(6), BOOKMARK(7),
    PAUSERECORD(8), RESUMERECORD(9), STOPRECORD(10);

    public final int value;

    Control(int value) {
      this.value = value;
    }
  }

  /**
   * The engine entry points sit behind an interface, so the constructor can take another
   * implementation. JNI forwards to the native library and passes the control's numeric value, not
   * the enum.
   */
  interface Native {
    Native JNI = new Native() {
      @Override
      public void control(Control control, int id) {
        Jni.nCallControl(id, control.value);
      }

      @Override
      public void create(String uid, boolean video, boolean audio, int profile) {
        Jni.nCallCreate(uid, video, audio, profile);
      }
    };

    void control(Control control, int id);

    void create(String uid, boolean video, boolean audio, int profile);
  }

  /** What a call starts with: audio, video (camera and profile) and the share profile. */
  public static class Parameters {
    /**
     * Defaults: audio and video on, VGA from the front camera at 15 frames per second, and the
     * HD_720 share profile.
     */
    private boolean audio = true;
    private boolean video = true;
    private VideoModule.Profile videoProfile = VideoModule.Profile.VGA;
    private VideoModule.CameraSource cameraSource = VideoModule.CameraSource.FRONT;
    private ScreenshareModule.Profile shareProfile = ScreenshareModule.Profile.HD_720;
    private int videoFramerate = 15;
    /**
     * extras is final and returned as is, so callers fill this same Bundle in place.
     */
    private final Bundle extras = new Bundle();

    public boolean audio() { return audio; }
    public Parameters audio(boolean audio) { this.audio = audio; return this; }
    public boolean video() { return video; }
    public Parameters video(boolean video) { this.video = video; return this; }
    public VideoModule.Profile videoProfile() { return videoProfile; }
    public Parameters videoProfile(VideoModule.Profile profile) { this.videoProfile = profile; return this; }
    public VideoModule.CameraSource cameraSource() { return cameraSource; }
    public Parameters cameraSource(VideoModule.CameraSource source) { this.cameraSource = source; return this; }
    public ScreenshareModule.Profile shareProfile() { return shareProfile; }
    public Parameters shareProfile(ScreenshareModule.Profile profile) { this.shareProfile = profile; return this; }
    public Bundle extras() { return extras; }
    /** Frames per second of the video sent. */
    public int videoFramerate() { return videoFramerate; }
    public Parameters videoFramerate(int framerate) { this.videoFramerate = framerate; return this; }

    @Override
    public String toString() {
      return "Parameters{audio=" + audio + ", video=" + video + ", videoProfile=" + videoProfile + ", cameraSource=" + cameraSource + '}';
    }
  }

  final int id;
  final Rtcc rtcc;
  final Native nativeInterface;
  final FrameFetcher frameFetcher;
  final Sink.Screenshare screenshareSink;
  final Sink.Video videoSink;
  final Sink.Progressivex progressivexSink;
  final ScreenshareModule screenshareModule;
  final ConferenceModule conferenceModule;
  private final VideoModule videoModule;
  private final AudioModule audioModule;
  private final boolean incoming;
  private final String remoteUid;
  private Parameters parameters;
  /**
   * The public getters read it without locking while engine callbacks update it. volatile makes
   * each write visible to other threads.
   */
  private volatile Status status = Status.CREATING;
  private volatile EndReason endReason;
  /**
   * activeSince holds an elapsedRealtime timestamp while the call is ACTIVE and 0 otherwise.
   * activeDuration holds the final length once handleEnd has run.
   */
  private volatile long activeSince;
  private volatile long activeDuration;
  private volatile String sipId;
  private volatile boolean useNgaSVG;
  private volatile AnnotationTypeCommand annotationTypeCallback;

  Call(Rtcc rtcc, Native nativeInterface, int id, boolean incoming, String remoteUid, Parameters parameters) {
    this.rtcc = rtcc;
    this.nativeInterface = nativeInterface;
    this.id = id;
    this.incoming = incoming;
    this.remoteUid = remoteUid;
    // A null falls back to the defaults, and accept replaces it only with a non-null value, so
    // parameters() never returns null.
    this.parameters = parameters != null ? parameters : new Parameters();
    // Starts from the user's advancedAnnotations setting; handleAnnotationType can override it
    // later.
    this.useNgaSVG = rtcc.user() != null && rtcc.user().advancedAnnotations();
    this.frameFetcher = new FrameFetcher(this);
    this.screenshareSink = new Sink.Screenshare(this);
    this.videoSink = new Sink.Video(this);
    this.progressivexSink = new Sink.Progressivex(this);
    this.screenshareModule = new ScreenshareModule(rtcc, this, frameFetcher);
    this.conferenceModule = new ConferenceModule(rtcc, this);
    this.videoModule = new VideoModule(rtcc, this);
    this.audioModule = new AudioModule(rtcc, this, AudioModule.Native.JNI);
  }

  public int id() { return id; }
  public Rtcc rtcc() { return rtcc; }
  public Status status() { return status; }
  public Parameters parameters() { return parameters; }
  public boolean isIncoming() { return incoming; }
  public String remoteUid() { return remoteUid; }
  public EndReason endReason() { return endReason; }
  public String sipId() { return sipId; }
  public VideoModule video() { return videoModule; }
  public AudioModule audio() { return audioModule; }
  public ScreenshareModule screenshare() { return screenshareModule; }
  public ConferenceModule conference() { return conferenceModule; }
  public Sink.Progressivex getProgressivexSink() { return progressivexSink; }
  public boolean useNgaSVG() { return useNgaSVG; }

  public void setAnnotationTypeCallback(AnnotationTypeCommand callback) {
    this.annotationTypeCallback = callback;
  }

  /** More than one other party. */
  public boolean isConference() {
    return conferenceModule.participants().length > 1;
  }

  /** The other party of a one-to-one call (the first one of a conference). */
  public Participant participant() {
    Participant[] participants = conferenceModule.participants();
    // Returns null rather than throwing when the list is empty, for example before any participant
    // list has been handled.
    return participants.length == 0 ? null : participants[0];
  }

  Participant participantFor(int userId) {
    return conferenceModule.find(userId);
  }

  /** Milliseconds the call has been (or was) active; 0 if it never was. */
  public long activeDuration() {
    // Example: a call active since elapsedRealtime 10000 and read at 25000 gives 15000 ms. Once
    // the call is no longer ACTIVE, the stored activeDuration is returned instead.
    if (status == Status.ACTIVE && activeSince > 0) return SystemClock.elapsedRealtime() - activeSince;
    return activeDuration;
  }

  public void accept(Parameters parameters) {
    // Only a call in CREATING or RINGING can be accepted; in any other status the method returns
    // without changing anything.
    if (!Preconditions.enforceCallStatus(log, this, Status.CREATING, Status.RINGING)) return;
    if (parameters != null) this.parameters = parameters;
    // PROCEEDING is set locally before ACCEPT is sent, so listeners get the StatusEvent without
    // waiting for the engine's status callback.
    updateStatus(Status.PROCEEDING);
    nativeInterface.control(Control.ACCEPT, id);
  }

  public void deny() {
    if (!Preconditions.enforceCallStatus(log, this, Status.CREATING, Status.RINGING)) return;
    // The reason is set before DENY is sent. Because handleEndReason keeps the first reason, a
    // later engine reason will not replace DENIED.
    endReason = EndReason.DENIED;
    nativeInterface.control(Control.DENY, id);
  }

  public void hangup() {
    // Nothing is sent for an ended call. LOCAL is used only if no reason is known yet, so an
    // earlier DENIED is kept. hangup does not change the status itself; only handleEnd sets ENDED.
    if (status == Status.ENDED) return;
    if (endReason == null) endReason = EndReason.LOCAL;
    nativeInterface.control(Control.HANGUP, id);
  }

  /** Ends the call locally, for example when the connection is torn down. */
  public void end() {
    if (status == Status.ENDED) return;
    // Unlike hangup, this sends nothing to the engine and tears the call down at once. The reason
    // is UNEXPECTED unless one was already set.
    if (endReason == null) endReason = EndReason.UNEXPECTED;
    handleEnd();
  }

  void handleAnnotationType(boolean driven) {
    // The flag changes even when no callback is registered. The callback is read once into a
    // local, so a concurrent setAnnotationTypeCallback(null) cannot null it between the check and
    // the call.
    useNgaSVG = driven;
    AnnotationTypeCommand callback = annotationTypeCallback;
    if (callback != null) {
      if (driven) callback.driven();
      else callback.standalone();
    }
  }

  void handleSipId(String sipId) {
    this.sipId = sipId;
  }

  void handleEndReason(EndReason reason) {
    // The first reason wins: a reason already set by deny, hangup or end is never overwritten.
    if (endReason == null) endReason = reason;
  }

  void handleEnd() {
    // This guard makes the teardown run once, even when both end() and the engine's end callback
    // arrive.
    if (status == Status.ENDED) return;
    // The duration is frozen before activeSince is cleared, so activeDuration() keeps returning it
    // after the call ends.
    if (activeSince > 0) activeDuration = SystemClock.elapsedRealtime() - activeSince;
    activeSince = 0;
    // Audio stops before the modules are torn down, and ENDED is set last, so the StatusEvent is
    // posted only after every module has been released.
    audioModule.onStop();
    audioModule.teardown();
    videoModule.teardown();
    screenshareModule.teardown();
    conferenceModule.teardown();
    frameFetcher.teardown();
    updateStatus(Status.ENDED);
  }

  void updateStatus(Status status) {
    // A repeated status is dropped, and nothing follows ENDED; for example, RINGING after ENDED
    // posts nothing.
    if (this.status == status || this.status == Status.ENDED) return;
    this.status = status;
    if (status == Status.ACTIVE) {
      // The active clock and audio start only when the call enters ACTIVE. The equality check
      // above keeps a second ACTIVE from resetting activeSince.
      activeSince = SystemClock.elapsedRealtime();
      audioModule.onStart();
    }
    rtcc.bus.post(new StatusEvent(this, status));
  }

  @Override
  public String toString() {
    return "Call{id=" + id + ", status=" + status + ", incoming=" + incoming + ", remote=" + remoteUid + '}';
  }
}
