/*
 * Scenario step that asks for a display name when the config wants one and none is set yet. run
 * binds the service and posts a DisplayNameRequestEvent. The registered step then moves on to the
 * permissions step when a DisplayNameResultEvent arrives.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.displayname.DisplayName;
import com.lanmezo.universal.displayname.DisplayNameRequestEvent;
import com.lanmezo.universal.displayname.DisplayNameResultEvent;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;

public class DisplayNameStep extends Step implements Step.WithSession {

  private final Session session;
  private final DisplayName displayName;

  private DisplayNameStep(Session session, DisplayName displayName) {
    this.session = session;
    this.displayName = displayName;
  }

  /**
   * A null displayNameMode, or a displayName already in the config, skips this step. Only a set
   * mode with a null name creates it.
   */
  static Step nextStep(Session session) {
    Config config = session.config;
    String displayNameMode = config.displayNameMode();
    if(displayNameMode == null) {
      return PermissionsStep.nextStep(session);
    } else {
      String displayName = config.displayName();
      if(displayName == null) {
        return new DisplayNameStep(session, new DisplayName.Builder("").build());
      } else {
        return PermissionsStep.nextStep(session);
      }
    }
  }

  @Override
  protected void onBind(Scenario scenario) {
    Universal.register(this);
  }

  @Event
  public void onDisplayNameResultEvent(DisplayNameResultEvent event) {
    // The event's contents are not read here, so any result moves the scenario to the permissions
    // step.
    success(PermissionsStep.nextStep(session));
  }

  @Override
  protected void onUnbind() {
    Universal.unregister(this);
  }

  @Override
  protected void run() {
    bindService();
    Rtcc.instance().bus().post(new DisplayNameRequestEvent(displayName));
  }

  @Override
  public Session session() {
    return session;
  }

}
