/*
 * Posted when someone asks to join (INVITE) or is let into (ACCEPT) a meeting point.
 */
package net.midanex.sdk.event.meetingpoint;

import net.midanex.sdk.MeetingPoint;

public final class RequestEvent {
  private final MeetingPoint meetingPoint;
  private final Type type;
  private final String uid;

  public RequestEvent(MeetingPoint meetingPoint, Type type, String uid) {
    this.meetingPoint = meetingPoint;
    this.type = type;
    this.uid = uid;
  }

  public MeetingPoint meetingPoint() { return meetingPoint; }
  public Type type() { return type; }
  public String uid() { return uid; }
  public enum Type {
    INVITE,
    ACCEPT
  }

  @Override
  public String toString() {
    return "RequestEvent{" + "meetingPoint=" + meetingPoint + ", " + "type=" + type + ", " + "uid=" + uid + '}';
  }
}
