/*
 * Posted when the place of the guest in the waiting queue changes.
 */
package net.midanex.sdk.event.acd;

import net.midanex.sdk.AcdModule;

public final class AcdQueueEvent {
  private final AcdModule.Request request;

  public AcdQueueEvent(AcdModule.Request request) {
    this.request = request;
  }

  public AcdModule.Request request() { return request; }

  @Override
  public String toString() {
    return "AcdQueueEvent{" + "request=" + request + '}';
  }
}
