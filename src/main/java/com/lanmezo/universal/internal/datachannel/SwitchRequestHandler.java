/*
 * Handles the switch handshake over the data channel. An incoming request addressed to the local
 * uid is accepted and its id remembered. Later messages are checked against that id, and a cancel
 * echoes the request id back. The single shared instance holds the pending id until
 * clearPendingRequest.
 */
package com.lanmezo.universal.internal.datachannel;

import android.text.TextUtils;

import com.lanmezo.universal.internal.model.DataChannelAction;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchRequestHandler {

  private static SwitchRequestHandler instance = null;

  /**
   * Set only by an accepted request. cancelSwitchRequest leaves it as it is.
   */
  String pendingRequestId = null;

  public static SwitchRequestHandler getInstance() {
    if (instance == null) {
      synchronized (SwitchRequestHandler .class) {
        if (instance == null) {
          instance = new SwitchRequestHandler();
        }
      }
    }

    return instance;
  }

  /**
   * Accepts only when the request's uid is non-empty and equals localUID. A missing uid (empty
   * from optString) or unparsable data sends nothing.
   */
  public void handleSwitchRequest(String localUID, String data) {

    String issuingRemoteUid = null;
    String requestId = null;

    JSONObject request;

    try {
      //switchRequest: id, uid

      request = new JSONObject(data);
      requestId = request.optString("id");
      issuingRemoteUid = request.optString("uid");

    } catch (JSONException e) {
      e.printStackTrace();
    }

    //check UID if exist
    if (!TextUtils.isEmpty(issuingRemoteUid) && issuingRemoteUid.equals(localUID)) {
      try {
        pendingRequestId = requestId;
        JSONObject switchResponse = new JSONObject();
        switchResponse.put("requestId", requestId);
        DataChannelAction.SWITCH_ACCEPT.send(switchResponse.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reads the requestId key, not id, and compares it with the stored id. With nothing pending it
   * always returns false.
   */
  public boolean isPendingRequest(String data) {

    String requestId = null;

    JSONObject request;

    try {
      request = new JSONObject(data);
      requestId = request.optString("requestId");

    } catch (JSONException e) {
      e.printStackTrace();
    }

    return pendingRequestId != null && pendingRequestId.equals(requestId);

  }

  /**
   * Returns an empty string when uid is absent, and null when data is not valid JSON.
   */
  public static String extractUid(String data) {

    String uid = null;

    JSONObject request;

    try {
      request = new JSONObject(data);
      uid = request.optString("uid");

    } catch (JSONException e) {
      e.printStackTrace();
    }

    return uid;

  }

  /**
   * Reads id from the cancel data and sends SWITCH_CANCEL only if that id is non-empty.
   */
  public void cancelSwitchRequest(String data) {

    String requestId = null;

    JSONObject request;

    try {
      request = new JSONObject(data);
      requestId = request.optString("id");

    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (!TextUtils.isEmpty(requestId)) {
      try {
        JSONObject switchResponse = new JSONObject();
        //switchResponse: requestId
        switchResponse.put("requestId", requestId);
        DataChannelAction.SWITCH_CANCEL.send(switchResponse.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

  }

  public void clearPendingRequest() {
    pendingRequestId = null;
  }
}
