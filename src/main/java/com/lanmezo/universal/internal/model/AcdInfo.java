/*
 * What a waiting guest tells the agent who asks (ACD): the session's reference, use case, display
 * name and device.
 */
package com.lanmezo.universal.internal.model;

import android.content.Context;
import android.os.Build;

import com.lanmezo.universal.model.Session;

import org.json.JSONException;
import org.json.JSONObject;

public class AcdInfo {
  private final Context context;
  private final Session session;

  public AcdInfo(Context context, Session session) {
    this.context = context;
    this.session = session;
  }

  public String serialize() {
    JSONObject json = new JSONObject();
    try {
      json.put("reference", session.reference());
      json.put("usecase", session.usecase.idInt());
      json.put("display_name", session.config.displayName());
      json.put("case_report_id", session.caseReportId());
      json.put("device", Build.MANUFACTURER + " " + Build.MODEL);
      json.put("package", context.getPackageName());
    } catch (JSONException ignored) {
    }
    return json.toString();
  }
}
