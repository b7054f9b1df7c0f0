/*
 * A guest's request in the waiting queue kept by the REST API: its status and the estimated wait.
 */
package com.lanmezo.universal.guest;

import com.squareup.moshi.Json;

public class HttpAcdRequest {

  public enum Status {
    @Json(name = "attendee_request") ATTENDEE_REQUEST,
    @Json(name = "waiting_time") WAITING_TIME,
    @Json(name = "agent_unavailable") AGENT_UNAVAILABLE,
    @Json(name = "service_closed") SERVICE_CLOSED,
    @Json(name = "service_unavailable") SERVICE_UNAVAILABLE,
    @Json(name = "pending") PENDING
  }

  @Json(name = "status") Status status;
  /** Seconds. */
  @Json(name = "estimated_time") long estimatedTime;

  public Status status() { return status; }
  public long estimatedTime() { return estimatedTime; }
}
