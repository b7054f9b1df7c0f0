/*
 * A 3D model that the agent can show over the guest's video in augmented reality (a JSON:API resource).
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class ArOverlayModel implements JsonApi.Included {

  public static final String TYPE = "ar-overlay-models";

  @Json(name = "id") public String id;
  @Json(name = "type") String type = TYPE;
  @Json(name = "attributes") public Attributes attributes = new Attributes();

  public static class Attributes {
    @Json(name = "name") public String name;
    @Json(name = "url") public String url;
  }

  @Override
  public String id() { return id; }

  @Override
  public String type() { return type; }
}
