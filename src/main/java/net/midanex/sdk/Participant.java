/*
 * One party of a call, as the engine reports it: id, uid, display name and its flags. Its remote
 * video goes to the VideoConsumer bound with videoConsumer(..).
 */
package net.midanex.sdk;

import java.lang.ref.WeakReference;

/**
 * Flag reads go to the volatile fields below, so a reader on another thread sees the latest values
 * written by update(..) without locking.
 */
public class Participant {
  private final int id;
  private final String uid;
  private final String displayName;
  volatile boolean isMuted;
  volatile boolean isDeafened;
  volatile boolean isAdmin;
  volatile boolean isSendingVideo;
  volatile boolean isTalking;
  volatile boolean isLocked;
  /**
   * While call is null, mute, lock and kick do nothing, and a newly bound consumer gets onBind
   * with a null call and is not started.
   */
  Call call;
  /**
   * Held weakly, so the participant does not keep its consumer alive; once the consumer is
   * collected, videoConsumer() answers null and releaseVideoConsumer has nothing to stop.
   */
  private WeakReference<VideoConsumer> consumer = new WeakReference<>(null);

  /** Built by the engine. */
  public Participant(int id, String uid, String displayName, boolean isAdmin) {
    this.id = id;
    this.uid = uid;
    this.displayName = displayName;
    this.isAdmin = isAdmin;
  }

  public int id() { return id; }
  public String uid() { return uid; }
  public String displayName() { return displayName; }
  public boolean isMuted() { return isMuted; }
  public boolean isDeafened() { return isDeafened; }
  public boolean isAdmin() { return isAdmin; }
  public boolean isSendingVideo() { return isSendingVideo; }
  public boolean isTalking() { return isTalking; }
  public boolean isLocked() { return isLocked; }

  public void mute(boolean muted) {
    // Control code 0 carries the wanted state; lock sends code 1 and kick sends code 2 with true,
    // each addressed by the call id and this participant's id.
    if (call != null) Jni.nParticipantControl(call.id, id, 0, muted);
  }

  public void lock(boolean locked) {
    if (call != null) Jni.nParticipantControl(call.id, id, 1, locked);
  }

  public void kick() {
    if (call != null) Jni.nParticipantControl(call.id, id, 2, true);
  }

  public VideoConsumer videoConsumer() {
    return consumer.get();
  }

  public void videoConsumer(VideoConsumer videoConsumer) {
    VideoConsumer current = consumer.get();
    // Binding the same consumer again, or null when none is bound, returns here, so a bound
    // consumer is not stopped and restarted.
    if (current == videoConsumer) return;
    releaseVideoConsumer();
    if (videoConsumer == null) return;
    videoConsumer.onBind(call, this);
    // A consumer bound while the call already receives video starts at once; otherwise
    // VideoModule.updateReceivingStatus starts it when receiving begins.
    if (call != null && call.video().isReceiving()) videoConsumer.onStart();
    consumer = new WeakReference<>(videoConsumer);
  }

  public void releaseVideoConsumer() {
    VideoConsumer current = consumer.get();
    if (current != null) {
      // onStop only for a started consumer, then onUnbind in either case.
      if (current.isStarted()) current.onStop();
      current.onUnbind();
    }
    consumer.clear();
  }

  void update(boolean isDeafened, boolean isMuted, boolean isAdmin, boolean isCamMuted, boolean isTalking, boolean isFloored) {
    this.isDeafened = isDeafened;
    this.isMuted = isMuted;
    this.isAdmin = isAdmin;
    // The engine reports whether the camera is muted, so sending video is its negation; isFloored
    // is stored as isLocked.
    this.isSendingVideo = !isCamMuted;
    this.isTalking = isTalking;
    this.isLocked = isFloored;
  }

  @Override
  public String toString() {
    return "Participant{id=" + id + ", uid=" + uid + ", displayName=" + displayName + '}';
  }
}
