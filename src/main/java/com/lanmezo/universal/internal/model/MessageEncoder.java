/*
 * Chat messages on the data channel: a JSON object with the sender (uid), its role, the text and
 * the time.
 */
package com.lanmezo.universal.internal.model;

import com.lanmezo.universal.internal.messaging.Message;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageEncoder {

  private MessageEncoder() {}

  /** null when the message cannot be encoded. */
  public static String encode(Message message) {
    try {
      JSONObject json = new JSONObject();
      json.put("uid", message.getUid());
      json.put("role", message.getRole());
      json.put("content", message.getContent());
      json.put("timestamp", message.getTimestamp());
      return json.toString();
    } catch (JSONException e) {
      return null;
    }
  }

  /** null when value is not an encoded message. */
  public static Message.Incoming decode(String value) {
    if (value == null) return null;
    try {
      JSONObject json = new JSONObject(value);
      return Message.newIncomingBuilder()
          .withUid(json.optString("uid", null))
          .withRole(json.optString("role", null))
          .withContent(json.getString("content"))
          .build();
    } catch (JSONException e) {
      return null;
    }
  }
}
