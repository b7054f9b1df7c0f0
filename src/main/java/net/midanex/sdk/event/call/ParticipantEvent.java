/*
 * Posted when one party of the call changes (mute, video, admin, talking).
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;
import net.midanex.sdk.Participant;

public final class ParticipantEvent {
  private final Call call;
  private final Participant participant;

  public ParticipantEvent(Call call, Participant participant) {
    this.call = call;
    this.participant = participant;
  }

  public Call call() { return call; }
  public Participant participant() { return participant; }

  @Override
  public String toString() {
    return "ParticipantEvent{" + "call=" + call + ", " + "participant=" + participant + '}';
  }
}
