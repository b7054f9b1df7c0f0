/*
 * An invitation of a guest or attendee to a meeting point: the meeting point, the uid and suffix
 * to connect with, and the case report.
 */
package com.lanmezo.universal.guest;

import com.squareup.moshi.Json;

public class Invitation {
  @Json(name = "mpi") String mpi;
  @Json(name = "uid") String uid;
  @Json(name = "suffix") String suffix;
  @Json(name = "case_report_id") String caseReportId;

  public String mpi() { return mpi; }
  public String uid() { return uid; }
  public String suffix() { return suffix; }
  public String caseReportId() { return caseReportId; }
}
