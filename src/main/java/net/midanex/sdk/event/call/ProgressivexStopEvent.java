/*
 * Posted when the remote party stops sending high-resolution pictures.
 */
package net.midanex.sdk.event.call;

public final class ProgressivexStopEvent {

  public ProgressivexStopEvent() {
  }

  @Override
  public String toString() {
    return "ProgressivexStopEvent{" + "" + '}';
  }
}
