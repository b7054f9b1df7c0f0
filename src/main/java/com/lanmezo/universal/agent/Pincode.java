/*
 * The code of an agent, that guests enter to reach it (a JSON:API resource).
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class Pincode implements JsonApi.Included {

  public static final String TYPE = "pincodes";

  @Json(name = "id") public String id;
  @Json(name = "type") String type = TYPE;
  @Json(name = "attributes") public Attributes attributes = new Attributes();

  public static class Attributes {
    @Json(name = "code") public String code;
    @Json(name = "reference") public String reference;
  }

  @Override
  public String id() { return id; }

  @Override
  public String type() { return type; }
}
