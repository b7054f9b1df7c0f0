/*
 * JSON:API documents: a Wrapper holds the primary data and the included resources, a Linkage
 * points at a resource by type and id, and Included is a resource of the included list.
 */
package com.lanmezo.universal.api;

import com.squareup.moshi.Json;

public final class JsonApi {

  private JsonApi() {}

  public interface Included {
    String id();

    String type();
  }

  public static <T> Wrapper<T> wrap(T data) {
    Wrapper<T> wrapper = new Wrapper<>();
    wrapper.data = data;
    return wrapper;
  }

  public static class Wrapper<T> {
    @Json(name = "data")
    T data;
    @Json(name = "included")
    Included[] included;

    public static <T> T unwrap(Wrapper<T> wrapper) {
      return wrapper != null ? wrapper.data : null;
    }

    public T data() {
      return data;
    }

    public Included[] included() {
      return included != null ? included : new Included[0];
    }
  }

  public static class Linkage {
    @Json(name = "id")
    String id;
    @Json(name = "type")
    String type;

    public static Linkage of(String id, String type) {
      Linkage linkage = new Linkage();
      linkage.id = id;
      linkage.type = type;
      return linkage;
    }

    public String id() {
      return id;
    }

    public String type() {
      return type;
    }

    public boolean is(String type) {
      return type != null && type.equals(this.type);
    }

    public boolean matches(Included included) {
      return included != null && is(included.type()) && id != null && id.equals(included.id());
    }
  }
}
