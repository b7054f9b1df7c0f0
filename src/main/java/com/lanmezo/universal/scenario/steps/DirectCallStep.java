/*
 * Call step of a guest with direct distribution: the guest calls the configured callee, or, when
 * none is set, waits to be called and accepts the ringing call.
 */
package com.lanmezo.universal.scenario.steps;

import android.text.TextUtils;

import com.lanmezo.universal.internal.presence.PresenceStatus;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.StatusEvent;

public class DirectCallStep extends CallStep {

  DirectCallStep(Session session) {
    super(session);
  }

  static DirectCallStep with(Session session) {
    return new DirectCallStep(session);
  }

  @Override
  protected void execute() {
    String callee = session().config.calleeId();
    if (TextUtils.isEmpty(callee)) {
      rtcc.presence().set(PresenceStatus.ONLINE.ordinal());
    } else {
      call(callee);
    }
  }

  @Event
  @Override
  public void onCallStatusEvent(StatusEvent event) {
    super.onCallStatusEvent(event);
    if (event.status() == net.midanex.sdk.Call.Status.RINGING && event.call().isIncoming()) {
      accept(event.call());
    }
  }
}
