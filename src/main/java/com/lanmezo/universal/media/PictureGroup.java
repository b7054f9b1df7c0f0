/*
 * A group of pictures on the server (the pictures of one case report).
 */
package com.lanmezo.universal.media;

import com.squareup.moshi.Json;

public final class PictureGroup {

  private PictureGroup() {}

  public static class Request {
    @Json(name = "case_report_id") final String caseReportId;
    @Json(name = "name") final String name;

    public Request(String caseReportId, String name) {
      this.caseReportId = caseReportId;
      this.name = name;
    }
  }
}
