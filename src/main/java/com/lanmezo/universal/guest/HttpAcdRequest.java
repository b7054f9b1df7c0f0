/*
 * A guest's request in the waiting queue kept by the REST API: its status and the estimated wait.
 */
package com.lanmezo.universal.guest;

import com.squareup.moshi.Json;

public class HttpAcdRequest {
  @Json(name = "status") String status;
  @Json(name = "estimated_time") Integer estimatedTime;

  public String status() { return status; }
  public Integer estimatedTime() { return estimatedTime; }
}
