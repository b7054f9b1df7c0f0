/*
 * Call step of a guest who joined with a pin code: the guest shows online and waits; the agent who
 * holds the code calls, and the call is accepted when it rings.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.internal.presence.PresenceStatus;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.StatusEvent;

public class GuestPincodeCallStep extends CallStep {

  GuestPincodeCallStep(Session session) {
    super(session);
  }

  static GuestPincodeCallStep with(Session session) {
    return new GuestPincodeCallStep(session);
  }

  @Override
  protected void execute() {
    rtcc.presence().set(PresenceStatus.ONLINE.ordinal());
  }

  @Event
  @Override
  public void onCallStatusEvent(StatusEvent event) {
    super.onCallStatusEvent(event);
    if (event.status() == net.midanex.sdk.Call.Status.RINGING) {
      accept(event.call());
    }
  }
}
