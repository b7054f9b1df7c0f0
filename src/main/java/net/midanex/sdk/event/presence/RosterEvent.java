/*
 * Posted when the roster changes.
 */
package net.midanex.sdk.event.presence;

/**
 * Holds two raw ints with no range check; status is not mapped to any enum here, so its meaning is
 * left to whoever reads the event.
 */
public final class RosterEvent {
  private final int status;
  private final int length;

  public RosterEvent(int status, int length) {
    this.status = status;
    this.length = length;
  }

  public int status() { return status; }
  public int length() { return length; }

  @Override
  public String toString() {
    return "RosterEvent{" + "status=" + status + ", " + "length=" + length + '}';
  }
}
