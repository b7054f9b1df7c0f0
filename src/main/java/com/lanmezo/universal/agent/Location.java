/*
 * A location of the service (a JSON:API resource).
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

/**
 * type starts as TYPE; parsing can overwrite it with the value found in the JSON.
 */
public class Location implements JsonApi.Included {

  public static final String TYPE = "locations";

  /**
   * The resource id; Moshi fills it from the "id" key, and it stays null when absent.
   */
  @Json(name = "id") public String id;
  @Json(name = "type") String type = TYPE;

  @Override
  public String id() { return id; }

  @Override
  public String type() { return type; }
}
