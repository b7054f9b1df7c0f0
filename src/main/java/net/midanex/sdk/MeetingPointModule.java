/*
 * The meeting points of the connected user: the engine's meeting point callbacks create or update
 * them, and an attendee's request to join is posted as a RequestEvent, errors as ErrorEvent.
 */
package net.midanex.sdk;

import net.midanex.sdk.event.meetingpoint.ErrorEvent;
import net.midanex.sdk.event.meetingpoint.RequestEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeetingPointModule {

  interface Native {
    MeetingPoint.Native JNI = MeetingPoint.Native.JNI;
  }

  private final Rtcc rtcc;
  private final MeetingPoint.Native nativeInterface;
  private final Map<String, MeetingPoint> meetingPoints = new LinkedHashMap<>();

  MeetingPointModule(Rtcc rtcc, MeetingPoint.Native nativeInterface) {
    this.rtcc = rtcc;
    this.nativeInterface = nativeInterface;
  }

  public synchronized MeetingPoint get(String mpid) {
    return meetingPoints.get(mpid);
  }

  /** The meeting point mpid that this user attends (joins). */
  public MeetingPoint asAttendee(String mpid) {
    return obtain(mpid, false);
  }

  /** Accepts uid into the meeting point that the user hosts. */
  public synchronized void accept(String uid) {
    for (MeetingPoint meetingPoint : meetingPoints.values()) {
      if (meetingPoint.isHost()) {
        meetingPoint.accept(uid);
        return;
      }
    }
  }

  private synchronized MeetingPoint obtain(String mpid, boolean isHost) {
    MeetingPoint meetingPoint = meetingPoints.get(mpid);
    if (meetingPoint == null) {
      meetingPoint = new MeetingPoint(rtcc, nativeInterface, mpid, isHost);
      meetingPoints.put(mpid, meetingPoint);
    }
    return meetingPoint;
  }

  /** data is a MeetingPoint.DataDetails or DataUrl. */
  void handleConfig(int param, Object data) {
    if (data instanceof MeetingPoint.DataDetails) {
      MeetingPoint.DataDetails details = (MeetingPoint.DataDetails) data;
      if (param == 2) {
        MeetingPoint removed;
        synchronized (this) {
          removed = meetingPoints.remove(details.mpid);
        }
        if (removed != null) removed.updateStatus(MeetingPoint.Status.DELETED);
      } else {
        obtain(details.mpid, true).handle(details);
      }
    } else if (data instanceof MeetingPoint.DataUrl) {
      MeetingPoint.DataUrl url = (MeetingPoint.DataUrl) data;
      obtain(url.mpid, true).handle(url);
    }
  }

  /** data is a MeetingPoint.DataControl; param 1 joined, 2 request to join (accept), 6 stopped. */
  void handleControl(int param, Object data) {
    if (!(data instanceof MeetingPoint.DataControl)) return;
    MeetingPoint.DataControl control = (MeetingPoint.DataControl) data;
    switch (param) {
      case 0:
        obtain(control.mpid, true).updateStatus(MeetingPoint.Status.HOSTED);
        break;
      case 1:
        rtcc.bus.post(new RequestEvent(obtain(control.mpid, false), RequestEvent.Type.ACCEPT, control.uid));
        break;
      case 2:
        rtcc.bus.post(new RequestEvent(obtain(control.mpid, true), RequestEvent.Type.INVITE, control.uid));
        break;
      case 6:
        obtain(control.mpid, false).updateStatus(MeetingPoint.Status.STOPPED);
        break;
      default:
        break;
    }
  }

  void handleError(int cmd, int param, String mpid, String message) {
    rtcc.bus.post(new ErrorEvent(mpid != null ? get(mpid) : null, message));
  }

  synchronized void teardown() {
    meetingPoints.clear();
  }
}
