/*
 * Posted when the list of the other parties of the call changes.
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;
import net.midanex.sdk.Participant;

public final class ParticipantsEvent {
  private final Call call;
  private final Participant[] participants;

  public ParticipantsEvent(Call call, Participant[] participants) {
    this.call = call;
    this.participants = participants;
  }

  public Call call() { return call; }
  public Participant[] participants() { return participants; }

  @Override
  public String toString() {
    return "ParticipantsEvent{" + "call=" + call + ", " + "participants=" + participants + '}';
  }
}
