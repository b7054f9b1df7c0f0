/*
 * Posted when a meeting point request fails.
 */
package net.midanex.sdk.event.meetingpoint;

import net.midanex.sdk.MeetingPoint;

public final class ErrorEvent {
  private final MeetingPoint meetingPoint;
  /**
   * The text passed in at construction, held unchanged.
   */
  private final String message;

  public ErrorEvent(MeetingPoint meetingPoint, String message) {
    this.meetingPoint = meetingPoint;
    this.message = message;
  }

  public MeetingPoint meetingPoint() { return meetingPoint; }
  public String message() { return message; }

  @Override
  public String toString() {
    // Prints the meeting point and the message, for logging.
    return "ErrorEvent{" + "meetingPoint=" + meetingPoint + ", " + "message=" + message + '}';
  }
}
