/*
 * A language of the service (a JSON:API resource); attributes.code is its code, for example "fr".
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class Language implements JsonApi.Included {

  public static final String TYPE = "languages";

  @Json(name = "id") public String id;
  @Json(name = "type") String type = TYPE;
  @Json(name = "attributes") public Attributes attributes = new Attributes();

  public static class Attributes {
    @Json(name = "code") public String code;
  }

  @Override
  public String id() { return id; }

  @Override
  public String type() { return type; }
}
