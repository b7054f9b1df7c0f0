/*
 * The parties of a call: myself, the others, who holds the floor, and the recording of the call.
 * The engine's participant callbacks update it and post ParticipantsEvent, ParticipantEvent and FloorEvent.
 */
package net.midanex.sdk;

import net.midanex.sdk.event.call.FloorEvent;
import net.midanex.sdk.event.call.ParticipantEvent;
import net.midanex.sdk.event.call.ParticipantsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConferenceModule {
  private final Rtcc rtcc;
  private final Call call;
  private final RecordingModule recording;
  private volatile Participant myself;
  /**
   * Holds the other parties only, never myself. Every iteration holds the list's own lock, as a
   * synchronized list requires.
   */
  private final List<Participant> participants = Collections.synchronizedList(new ArrayList<Participant>());
  /**
   * Replaced as a whole and never changed in place; both handleFloor and floor() copy the array.
   */
  private volatile int[] floor = new int[0];

  ConferenceModule(Rtcc rtcc, Call call) {
    this.rtcc = rtcc;
    this.call = call;
    this.recording = new RecordingModule(rtcc, call, RecordingModule.Native.JNI);
  }

  public Participant myself() { return myself; }

  /** The other parties. */
  public Participant[] participants() {
    synchronized (participants) {
      return participants.toArray(new Participant[0]);
    }
  }

  public RecordingModule recording() { return recording; }

  public boolean isAdmin() { return myself != null && myself.isAdmin(); }

  public int[] floor() { return floor.clone(); }

  Participant find(int userId) {
    // myself is checked first, then the others; the result is null for an unknown id.
    if (myself != null && myself.id() == userId) return myself;
    synchronized (participants) {
      for (Participant participant : participants) if (participant.id() == userId) return participant;
    }
    return null;
  }

  /** status is the id of the local user; the list holds every party, the local user included. */
  void handleParticipants(int status, Participant[] list) {
    List<Participant> others = new ArrayList<>();
    for (Participant participant : list) {
      // Known Participant objects are reused, so their state and bound video consumers survive a
      // new list. Only ids not seen before use the incoming object.
      Participant known = find(participant.id());
      Participant p = known != null ? known : participant;
      p.call = call;
      if (p.id() == status) myself = p;
      else others.add(p);
    }
    synchronized (participants) {
      // Parties missing from the new list release their video consumer before the list is
      // replaced. contains relies on Participant equality.
      for (Participant old : participants) if (!others.contains(old)) old.releaseVideoConsumer();
      participants.clear();
      participants.addAll(others);
    }
    // participants() takes a copy under the lock, so listeners get an array that later updates do
    // not touch.
    rtcc.bus.post(new ParticipantsEvent(call, participants()));
  }

  void handleParticipant(int userId, boolean isDeafened, boolean isMuted, boolean isAdmin, boolean isCamMuted, boolean isTalking, boolean isFloored) {
    Participant participant = find(userId);
    // An update for an unknown id is dropped without any event.
    if (participant == null) return;
    participant.update(isDeafened, isMuted, isAdmin, isCamMuted, isTalking, isFloored);
    rtcc.bus.post(new ParticipantEvent(call, participant));
  }

  void handleFloor(int[] userIds) {
    // The array is copied, so later changes by the caller do not reach floor. null becomes an
    // empty floor.
    floor = userIds != null ? userIds.clone() : new int[0];
    rtcc.bus.post(new FloorEvent(call, floor()));
  }

  void teardown() {
    synchronized (participants) {
      // Every remaining video consumer is released before the list is cleared. myself is left as
      // it was.
      for (Participant participant : participants) participant.releaseVideoConsumer();
      participants.clear();
    }
    recording.teardown();
  }
}
