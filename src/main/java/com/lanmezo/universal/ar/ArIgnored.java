/*
 * Why a request to start augmented reality was ignored, sent back as {"reason": "..."}.
 */
package com.lanmezo.universal.ar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public enum ArIgnored {
  UNKNOWN,
  UNSUPPORTED,
  BACKGROUND,
  CAMERA_OFF,
  CAMERA_SOURCE;

  public String toJson() {
    try {
      return new JSONObject().put("reason", name().toLowerCase(Locale.US)).toString();
    } catch (JSONException e) {
      return "{}";
    }
  }
}
