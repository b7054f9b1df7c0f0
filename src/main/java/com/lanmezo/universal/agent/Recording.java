/*
 * A recording of a call on the server: its id, and whether it started.
 */
package com.lanmezo.universal.agent;

import com.squareup.moshi.Json;

public class Recording {
  @Json(name = "id") String id;
  @Json(name = "started") boolean started;

  public Recording(String id) {
    this.id = id;
  }

  public String id() { return id; }
  public boolean isStarted() { return started; }
  void started(boolean started) { this.started = started; }
}
