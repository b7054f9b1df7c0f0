/*
 * The video of a call: the local producer (camera, player, USB camera) pushes into the call's
 * video sink once sending has started; the remote video goes to each participant's consumer.
 * start and stop ask the engine, which confirms through CallModule.handleVideoStartStop.
 */
package net.midanex.sdk;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.midanex.sdk.event.call.VideoEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.util.Logger;

public class VideoModule {

  private static final Logger log = Logger.get(Logger.Internal.VIDEO_PRODUCER);

  public enum CameraSource {
    FRONT,
    BACK;

    public boolean isFront() {
      return this == FRONT;
    }

    public boolean isBack() {
      return this == BACK;
    }
  }

  public enum Profile {
    QVGA(320, 240),
    VGA(640, 480),
    WVGA(800, 480),
    HD_720(1280, 720);

    /**
     * In each profile high is the larger and low the smaller number, for example 640 and 480 for
     * VGA.
     */
    public final int high;
    public final int low;

    Profile(int high, int low) {
      this.high = high;
      this.low = low;
    }
  }

  /**
   * Changed only through compareAndSet in the update methods, so a repeated report of the same
   * state is ignored.
   */
  private final AtomicBoolean isSending = new AtomicBoolean(false);
  private final AtomicBoolean isReceiving = new AtomicBoolean(false);
  private final Rtcc rtcc;
  private final Call call;
  /**
   * Set once by teardown and never cleared; after it, producer binding, start, stop and both
   * update methods return at once.
   */
  private boolean isTeardown;
  /**
   * Held weakly, so the module does not keep the producer alive.
   */
  private WeakReference<VideoProducer> producerReference = new WeakReference<>(null);

  VideoModule(Rtcc rtcc, Call call) {
    this.rtcc = rtcc;
    this.call = call;
  }

  public boolean isSending() { return isSending.get(); }
  public boolean isReceiving() { return isReceiving.get(); }
  public VideoProducer producer() { return producerReference.get(); }
  public Rtcc rtcc() { return rtcc; }

  public void producer(VideoProducer producer) {
    if (isTeardown) return;
    if (producerReference.get() == producer) return;
    teardownProducer();
    if (producer == null) return;
    producer.onBind(call, call.videoSink);
    // A producer set while video is already sending starts at once; otherwise updateSendingStatus
    // starts it when the engine confirms.
    if (isSending.get()) producer.onStart();
    producerReference = new WeakReference<>(producer);
  }

  public void releaseProducer() {
    teardownProducer();
  }

  public void start() {
    if (isTeardown) return;
    // start only asks the engine; isSending changes later, when updateSendingStatus receives the
    // confirmation.
    if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return;
    if (!Preconditions.enforceCallStatus(log, call, Call.Status.ACTIVE)) return;
    call.nativeInterface.control(Call.Control.STARTVIDEO, call.id);
  }

  public void stop() {
    if (isTeardown) return;
    if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return;
    if (!Preconditions.enforceCallStatus(log, call, Call.Status.ACTIVE)) return;
    call.nativeInterface.control(Call.Control.STOPVIDEO, call.id);
  }

  private void teardownProducer() {
    VideoProducer producer = producerReference.get();
    if (producer != null) {
      if (producer.isStarted()) producer.onStop();
      producer.onUnbind();
      // Cleared only when the producer is still reachable; a collected producer already leaves the
      // reference empty.
      producerReference.clear();
    }
  }

  synchronized void updateSendingStatus(boolean sending) {
    if (isTeardown) return;
    // For example, sending=true succeeds only if isSending was false; a second true returns here
    // without callbacks or an event.
    if (!isSending.compareAndSet(!sending, sending)) return;
    VideoProducer producer = producerReference.get();
    if (producer != null) {
      if (sending) producer.onStart();
      else producer.onStop();
    }
    // The event carries both flags, so receivers see the current pair after each change.
    rtcc.bus.post(new VideoEvent(call, isSending.get(), isReceiving.get()));
  }

  synchronized void updateReceivingStatus(boolean receiving) {
    if (isTeardown) return;
    if (!isReceiving.compareAndSet(!receiving, receiving)) return;
    // The start or stop reaches each participant that has a consumer bound; participants without
    // one are skipped.
    for (Participant participant : call.conference().participants()) {
      VideoConsumer consumer = participant.videoConsumer();
      if (consumer != null) {
        if (receiving) consumer.onStart();
        else consumer.onStop();
      }
    }
    rtcc.bus.post(new VideoEvent(call, isSending.get(), isReceiving.get()));
  }

  synchronized void teardown() {
    // The flag is set under the same lock as the update methods, so once teardown runs, no update
    // can start or stop the producer again.
    isTeardown = true;
    teardownProducer();
  }
}
