/*
 * Posted when an agent is ready to take the waiting guest.
 */
package net.midanex.sdk.event.acd;

import net.midanex.sdk.AcdModule;

public final class AcdReadyEvent {
  private final AcdModule.Request request;

  public AcdReadyEvent(AcdModule.Request request) {
    this.request = request;
  }

  public AcdModule.Request request() { return request; }

  @Override
  public String toString() {
    return "AcdReadyEvent{" + "request=" + request + '}';
  }
}
