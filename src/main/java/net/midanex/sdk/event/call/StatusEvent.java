/*
 * Posted at each status change of a call.
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;

public final class StatusEvent {
  private final Call call;
  /**
   * The status passed in at construction; it stays fixed even if the call's status changes before
   * a receiver runs.
   */
  private final Call.Status status;

  public StatusEvent(Call call, Call.Status status) {
    this.call = call;
    this.status = status;
  }

  public Call call() { return call; }
  public Call.Status status() { return status; }

  @Override
  public String toString() {
    // Prints the call and the status, for logging.
    return "StatusEvent{" + "call=" + call + ", " + "status=" + status + '}';
  }
}
