/*
 * ACD call step served by a partner's queue over the REST API: agentRequest is the guest's request
 * in that queue, as last reported (null before the first report).
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.guest.HttpAcdRequest;
import com.lanmezo.universal.model.Session;

public class AcdHttpCallStep extends AcdCallStep {

  private final String partner;
  private volatile HttpAcdRequest agentRequest;

  AcdHttpCallStep(Session session, String partner) {
    super(session);
    this.partner = partner;
  }

  public String partner() {
    return partner;
  }

  public HttpAcdRequest agentRequest() {
    return agentRequest;
  }

  void agentRequest(HttpAcdRequest request) {
    this.agentRequest = request;
  }
}
