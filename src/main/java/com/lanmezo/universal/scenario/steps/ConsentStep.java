/*
 * Scenario step that asks a guest for consent before the call goes on. nextStep decides whether
 * the step is needed. run binds the service and posts a ConsentRequestEvent on the Rtcc bus, and
 * onBind registers the step so the answering ConsentResultEvent reaches onConsentResultEvent. That
 * handler reports the result, then either moves to the display-name step or fails.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.consent.Consent;
import com.lanmezo.universal.consent.ConsentRequestEvent;
import com.lanmezo.universal.consent.ConsentResultEvent;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;

public class ConsentStep extends Step implements Step.WithSession {

  private final Session session;
  private final Consent consent;

  private ConsentStep(Session session, Consent consent) {
    this.session = session;
    this.consent = consent;
  }

  /**
   * The constructor is private, so this is the only way the step is created. Host sessions go
   * straight to PermissionsStep.nextStep. For guests, a ConsentStep is built only when the guest
   * usecase defines a consent and ignoreConsent is null or false; a TRUE value skips to
   * DisplayNameStep.nextStep.
   */
  static Step nextStep(Session session) {
    Usecase usecase = session.usecase;
    Config sessionConfig = session.config;
    if(sessionConfig.role() == Session.Role.HOST) {
      return PermissionsStep.nextStep(session);
    } else {
      Consent consent = usecase.guest().consent;
      Boolean ignoreConsent = sessionConfig.ignoreConsent();
      if(consent != null && (ignoreConsent == null || ignoreConsent == false)) {
        return new ConsentStep(session, consent);
      } else {
        return DisplayNameStep.nextStep(session);
      }
    }
  }

  @Override
  protected void onBind(Scenario scenario) {
    Universal.register(this);
  }

  @Event
  public void onConsentResultEvent(ConsentResultEvent event) {
    Session session = this.session;
    Usecase usecase = session.usecase;
    Config sessionConfig = session.config;
    if(sessionConfig.role() == Session.Role.HOST) {
      // nextStep never builds this step for a host, so a host session reaching this handler is
      // treated as an unsupported path.
      throw new UnsupportedOperationException("Agent Consent Result");
    } else {
      Consent consent = usecase.guest().consent;
      Consent eventResult = event.consent();
      // A result for a different consent id is only logged, and the step keeps waiting for a
      // matching event.
      if(consent != null && consent.id() == eventResult.id()) {
        // The report is sent for every matching result, whatever its status, before the switch
        // below.
        CaseReportClient.reportConsent(this.session, eventResult);

        switch (eventResult.status()) {
          case ACCEPTED: {
            Universal.logger().i("Consent accepted");
            success(DisplayNameStep.nextStep(this.session));
            break;
          } case REFUSED: {
            // On refusal the service is unbound before the scenario fails with a reason string.
            unbindService();
            failure("Consent refused");
            break;
          } default: {
          break;
        }
      }
    } else {
      Universal.logger().e("Consent not matching with current configuration");
      }
    }
  }

  @Override
  protected void onUnbind() {
    Universal.unregister(this);
  }

  @Override
  protected void run() {
    bindService();
    Rtcc.instance().bus().post(new ConsentRequestEvent(consent));
  }

  @Override
  public Session session() {
    return session;
  }

}
