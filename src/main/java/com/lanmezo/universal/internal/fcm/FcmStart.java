/*
 * The push that starts an agent's session: its usecase and the annotation settings URL.
 */
package com.lanmezo.universal.internal.fcm;

import com.lanmezo.universal.agent.Usecase;
import com.squareup.moshi.Json;

public class FcmStart {

  public static class Annotation {
    @Json(name = "url_annotation") public String urlAnnotation;
  }

  @Json(name = "usecase") public Usecase usecase;
  @Json(name = "annotation") public Annotation annotation = new Annotation();
}
