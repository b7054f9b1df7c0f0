/*
 * Call step of an agent who took a guest's pin code: the agent calls the guest, whose uid on the
 * engine is the code.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.model.Session;

public class HostPincodeCallStep extends CallStep {

  HostPincodeCallStep(Session session) {
    super(session);
  }

  static HostPincodeCallStep with(Session session) {
    return new HostPincodeCallStep(session);
  }

  @Override
  protected void execute() {
    call(session().config.pin());
  }
}
