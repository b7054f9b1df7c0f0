/*
 * The group and number that the agent gives a high-resolution picture (UHD_ASSIGN), read from
 * and written to the data channel's JSON.
 */
package com.lanmezo.universal.media;

import org.json.JSONException;
import org.json.JSONObject;

public class UhdAssignData {
  private final String id;
  private final String groupId;
  private final int number;

  public UhdAssignData(JSONObject json) throws JSONException {
    this.id = json.getString("id");
    this.groupId = json.optString("group", null);
    this.number = json.optInt("number");
  }

  public UhdAssignData(Metadata metadata) {
    this.id = metadata.filename();
    this.groupId = metadata.cloudGroup();
    this.number = metadata.number();
  }

  public String getId() { return id; }
  public String getGroupId() { return groupId; }
  public int getNumber() { return number; }

  public String toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("id", id);
      json.put("group", groupId);
      json.put("number", number);
    } catch (JSONException ignored) {
    }
    return json.toString();
  }
}
