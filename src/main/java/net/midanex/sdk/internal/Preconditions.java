/*
 * State checks run before the SDK acts: each enforce* logs why a request cannot run now and
 * answers false; enforcePermissions throws, because the SDK cannot work without them.
 */
package net.midanex.sdk.internal;

import android.content.Context;

import net.midanex.sdk.Call;
import net.midanex.sdk.ConferenceModule;
import net.midanex.sdk.MeetingPoint;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.User;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Permission;

import java.util.Arrays;

public final class Preconditions {

  private Preconditions() {}

  /**
   * Collects every missing permission before failing, so one exception names all of them, each
   * string after a space. With no permissions passed, the loop does nothing and nothing is thrown.
   */
  public static void enforcePermissions(Logger log, Context context, String module, Permission... permissions) {
    StringBuilder missing = new StringBuilder();
    for (Permission permission : permissions) {
      if (!permission.isGranted(context)) missing.append(' ').append(permission.value);
    }
    if (missing.length() > 0) {
      String message = module + " requires the permissions:" + missing;
      log.e(message);
      // The message is logged before the throw, subject to the logger's level, so it reaches the
      // log even when the caller catches the SecurityException.
      throw new SecurityException(message);
    }
  }

  /**
   * Answers true when the current status equals any listed one; with no statuses given, it always
   * logs and answers false. rtcc is dereferenced directly.
   */
  public static boolean enforceRtccStatus(Logger log, Rtcc rtcc, Rtcc.Status... statuses) {
    Rtcc.Status status = rtcc.status();
    for (Rtcc.Status s : statuses) if (s == status) return true;
    log.w("Rtcc status is [%s], expected one of %s", status, Arrays.toString(statuses));
    return false;
  }

  public static boolean enforceUserStatus(Logger log, User user, User.Status... statuses) {
    // Unlike enforceRtccStatus, a null user is handled here and counts as failure.
    if (user == null) {
      log.w("No user connected");
      return false;
    }
    User.Status status = user.status();
    for (User.Status s : statuses) if (s == status) return true;
    log.w("User status is [%s], expected one of %s", status, Arrays.toString(statuses));
    return false;
  }

  public static boolean enforceCall(Logger log, Call call) {
    if (call == null) {
      log.w("No call in progress");
      return false;
    }
    return true;
  }

  public static boolean enforceNoCall(Logger log, Rtcc rtcc) {
    // Fails when the holder returned by rtcc.call() contains a call; neither rtcc nor that holder
    // is null-checked.
    if (rtcc.call().get() != null) {
      log.w("A call is in progress");
      return false;
    }
    return true;
  }

  public static boolean enforceCallStatus(Logger log, Call call, Call.Status... statuses) {
    // Reuses enforceCall, so a null call logs its own warning and returns before status() is
    // called.
    if (!enforceCall(log, call)) return false;
    Call.Status status = call.status();
    for (Call.Status s : statuses) if (s == status) return true;
    log.w("Call status is [%s], expected one of %s", status, Arrays.toString(statuses));
    return false;
  }

  public static boolean enforceConferenceAdmin(Logger log, ConferenceModule conference) {
    // A null conference counts as not admin, so the same warning covers both cases.
    if (conference == null || !conference.isAdmin()) {
      log.w("Must be the conference admin");
      return false;
    }
    return true;
  }

  public static boolean enforceMeetingPointStatus(Logger log, MeetingPoint meetingPoint, MeetingPoint.Status... statuses) {
    // meetingPoint is dereferenced without a check, so unlike the user and call checks, a null
    // meeting point throws NullPointerException instead of answering false.
    MeetingPoint.Status status = meetingPoint.status();
    for (MeetingPoint.Status s : statuses) if (s == status) return true;
    log.w("MeetingPoint status is [%s], expected one of %s", status, Arrays.toString(statuses));
    return false;
  }

  public static boolean enforceMeetingPointHost(Logger log, MeetingPoint meetingPoint) {
    if (!meetingPoint.isHost()) {
      log.w("Must be the meeting point host");
      return false;
    }
    return true;
  }

  public static boolean enforceMeetingPointAttendee(Logger log, MeetingPoint meetingPoint) {
    // The exact negation of enforceMeetingPointHost: any non-host passes.
    if (meetingPoint.isHost()) {
      log.w("Must be a meeting point attendee");
      return false;
    }
    return true;
  }
}
