/*
 * Posted when the guest has answered a consent.
 */
package com.lanmezo.universal.consent;

public final class ConsentResultEvent {
  private final Consent consent;

  public ConsentResultEvent(Consent consent) {
    this.consent = consent;
  }

  public Consent consent() {
    return consent;
  }
}
