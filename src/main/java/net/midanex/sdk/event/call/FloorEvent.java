/*
 * Posted when the parties holding the floor of a conference change.
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;

public final class FloorEvent {
  private final Call call;
  private final int[] userIds;

  public FloorEvent(Call call, int[] userIds) {
    this.call = call;
    this.userIds = userIds;
  }

  public Call call() { return call; }
  public int[] userIds() { return userIds; }

  @Override
  public String toString() {
    return "FloorEvent{" + "call=" + call + ", " + "userIds=" + userIds + '}';
  }
}
