/*
 * A product of the service (a JSON:API resource): its hash and the use case it leads to.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class Product implements JsonApi.Included {

  public static final String TYPE = "products";

  @Json(name = "id") public String id;
  @Json(name = "type") String type = TYPE;
  @Json(name = "attributes") public Attributes attributes = new Attributes();
  @Json(name = "relationships") public Relationships relationships = new Relationships();

  public static class Attributes {
    @Json(name = "hash") public String hashValue;
  }

  public static class Relationships {
    @Json(name = "usecase") public JsonApi.Wrapper<JsonApi.Linkage> usecase;
  }

  @Override
  public String id() { return id; }

  @Override
  public String type() { return type; }
}
