/*
 * The SDK's one Moshi instance, and JSON reading and writing with it.
 */
package com.lanmezo.universal.model;

import java.io.IOException;

public final class Moshi {

  private static final com.squareup.moshi.Moshi INSTANCE = new com.squareup.moshi.Moshi.Builder().build();

  private Moshi() {}

  public static com.squareup.moshi.Moshi instance() {
    return INSTANCE;
  }

  public static <T> String toJson(Class<T> type, T value) {
    return INSTANCE.adapter(type).toJson(value);
  }

  /** null when json is null or not a T. */
  public static <T> T fromJson(Class<T> type, String json) {
    if (json == null) return null;
    try {
      return INSTANCE.adapter(type).fromJson(json);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }
}
