/*
 * The agent's request to start augmented reality: the overlay model to show.
 */
package com.lanmezo.universal.ar;

import com.squareup.moshi.Json;

public class ArStart {
  @Json(name = "model") public String model;
  @Json(name = "url") public String url;
}
