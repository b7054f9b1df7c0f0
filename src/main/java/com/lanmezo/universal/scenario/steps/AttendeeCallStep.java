/*
 * Call step of an attendee: joins the meeting point of the invitation and calls into it once let in.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.meetingpoint.ErrorEvent;
import net.midanex.sdk.event.meetingpoint.RequestEvent;

public class AttendeeCallStep extends CallStep {

  AttendeeCallStep(Session session) {
    super(session);
  }

  static AttendeeCallStep with(Session session) {
    return new AttendeeCallStep(session);
  }

  @Override
  protected void execute() {
    rtcc.meetingPoint().asAttendee(session().config.mpi()).join();
  }

  @Event
  public void onMeetingPointRequestEvent(RequestEvent event) {
    if (event.type() == RequestEvent.Type.ACCEPT) {
      call(event.meetingPoint());
    }
  }

  @Event
  public void onMeetingPointErrorEvent(ErrorEvent event) {
    Universal.logger().e(event.message());
    interrupt();
  }
}
