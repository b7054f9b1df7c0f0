/*
 * The in-call command protocol between the parties. Each command travels as the text
 * "@<NAME>@<argument>" (the argument may be empty), in band with the call's media or out of band
 * to one party. valueOf reads a received payload back into its command and argument.
 */
package com.lanmezo.universal.internal.model;

import net.midanex.sdk.Call;
import net.midanex.sdk.DataChannelModule;
import net.midanex.sdk.Rtcc;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public enum DataChannelAction {
  ANNOTATION_REQUEST,
  AR_START,
  AR_STARTED,
  AR_START_IGNORED,
  AR_STOP,
  AR_STOPPED,
  CANCELLED_MEDIA,
  CANCELLED_PHOTO,
  CANCELLED_PICTURE,
  CANCELLED_VIDEO,
  CAPABILITIES_CANCEL,
  CAPABILITIES_REQUEST,
  CAPABILITIES_RESPONSE,
  CAPABILITIES_UPDATE,
  CHANGED_SOUND_TO_HEADSET,
  CHANGED_SOUND_TO_SPEAKER,
  FOCUS,
  GET_DEVICE_STATUS,
  GET_IP_ADDRESS,
  GET_STATE,
  IP_ADDRESS,
  LIVE_QR_START,
  LIVE_QR_STOP,
  LOCATION,
  LOCATION_POPUP_ACCEPT,
  LOCATION_POPUP_DENY,
  LOCATION_SERVICES_ACCEPT,
  LOCATION_SERVICES_DENY,
  LOCATION_SERVICES_ENTER,
  MESSAGING,
  OCR,
  OCR_ERROR,
  PAUSED_PLAYER,
  PAUSE_PLAYER,
  PROPERTIES,
  PROPOSITION,
  RESUMED_PLAYER,
  RESUME_PLAYER,
  SCREENCAST_ACCEPT,
  SCREENCAST_DENY,
  SCREENCAST_ENTER,
  SEEK_PLAYER,
  SELECTED_PHOTO,
  SELECTED_PICTURE,
  SELECTED_VIDEO,
  SELECTING_MEDIA,
  SELECTING_PHOTO,
  SELECTING_PICTURE,
  SELECTING_VIDEO,
  SELECT_PHOTO,
  SELECT_PICTURE,
  SELECT_VIDEO,
  SETTED_CAMERA_FRONT,
  SETTED_CAMERA_REAR,
  SET_CAMERA_FRONT,
  SET_CAMERA_REAR,
  SNAPSHOT,
  STARTED_CAMERA,
  STARTED_COLLIMATOR,
  STARTED_HOLD,
  STARTED_LIGHT,
  STARTED_MUTE,
  STARTED_PICTURE,
  STARTED_PLAYER,
  STARTED_SCREENCAST,
  STARTED_SHARE,
  STARTED_SNAPSHOT,
  START_CAMERA,
  START_COLLIMATOR,
  START_HOLD,
  START_LIGHT,
  START_LOCATION,
  START_MUTE,
  START_PICTURE,
  START_SCREENCAST,
  START_SHARE,
  START_SNAPSHOT,
  STATE,
  STOPPED_CAMERA,
  STOPPED_COLLIMATOR,
  STOPPED_HOLD,
  STOPPED_LIGHT,
  STOPPED_MUTE,
  STOPPED_PICTURE,
  STOPPED_PLAYER,
  STOPPED_SCREENCAST,
  STOPPED_SHARE,
  STOP_CAMERA,
  STOP_COLLIMATOR,
  STOP_HOLD,
  STOP_LIGHT,
  STOP_LOCATION,
  STOP_MUTE,
  STOP_PICTURE,
  STOP_PLAYER,
  STOP_SCREENCAST,
  STOP_SHARE,
  STOP_SNAPSHOT,
  SWITCH_ACCEPT,
  SWITCH_ACK,
  SWITCH_CANCEL,
  SWITCH_REQUEST,
  UHD_ASSIGN,
  UHD_ASSIGNED,
  UHD_DELETE,
  UHD_DELETED,
  UHD_FAILED,
  UHD_SAVE,
  UHD_SAVED,
  USB_CAMERA_DISABLE,
  USB_CAMERA_DISABLED,
  USB_CAMERA_ENABLE,
  USB_CAMERA_ENABLED,
  VIDEO_ANNOTATION,
  W,
  ZOOMED_CAMERA,
  ZOOM_CAMERA;

  private static final char SEPARATOR = '@';

  /** The argument of a received command. */
  public static final class Wrapper {
    public String value;
  }

  /** The command of an in-band payload, its argument put in wrapper; null for another payload. */
  public static DataChannelAction valueOf(byte[] payload, Wrapper wrapper) {
    if (payload == null) return null;
    String text = new String(payload, StandardCharsets.UTF_8);
    if (text.length() < 3 || text.charAt(0) != SEPARATOR) return null;
    int end = text.indexOf(SEPARATOR, 1);
    String name = end < 0 ? text.substring(1) : text.substring(1, end);
    DataChannelAction action;
    try {
      action = valueOf(name);
    } catch (IllegalArgumentException e) {
      return null;
    }
    if (wrapper != null) wrapper.value = end < 0 ? "" : text.substring(end + 1);
    return action;
  }

  /** The same for an out-of-band payload. */
  public static DataChannelAction outOfBandValueOf(byte[] payload, Wrapper wrapper) {
    return valueOf(payload, wrapper);
  }

  public String encode(String argument) {
    return SEPARATOR + name() + SEPARATOR + (argument != null ? argument : "");
  }

  /** Sends this command without argument in the call in progress. */
  public boolean send() {
    return send((String) null);
  }

  public boolean send(String argument) {
    Rtcc rtcc = Rtcc.instance();
    Call call = rtcc.call().get();
    return call != null && call.status() == Call.Status.ACTIVE && send(rtcc.dataChannel(), argument);
  }

  public boolean send(DataChannelModule dataChannel) {
    return send(dataChannel, (String) null);
  }

  public boolean send(DataChannelModule dataChannel, String argument) {
    return dataChannel != null && dataChannel.sendInBand(encode(argument));
  }

  /** An integer argument travels in hexadecimal. */
  public boolean send(DataChannelModule dataChannel, int argument) {
    return send(dataChannel, Integer.toHexString(argument));
  }

  /** A location: latitude, longitude, time and accuracy in meters, separated by commas. */
  public boolean send(double latitude, double longitude, String timestamp, int accuracy) {
    return send(String.format(Locale.US, "%f,%f,%s,%d", latitude, longitude, timestamp, accuracy));
  }
}
