/*
 * Posted when a scenario needs the guest's consent; the UI shows it and answers on the Consent.
 */
package com.lanmezo.universal.consent;

public final class ConsentRequestEvent {
  private final Consent consent;

  public ConsentRequestEvent(Consent consent) {
    this.consent = consent;
  }

  public Consent consent() {
    return consent;
  }
}
