/*
 * The configuration of a service (use case) as the REST API serves it: how calls are distributed,
 * what each party (guest, agent, attendee) starts with, the button bars, the consent, recording,
 * picture saving and annotation options. A JSON:API resource of type "usecases".
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.lanmezo.universal.consent.Consent;
import com.lanmezo.universal.internal.fcm.FcmStart;
import com.lanmezo.universal.internal.view.CallButton;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.model.Session;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Models the JSON:API "usecases" resource that Moshi reads from the REST API, with nested classes
 * for each party's starting settings, the button bars, chat and recording. The accessors read the
 * Attributes object. Those for guest, agent and attendee create and store an empty party the first
 * time, so they never return null. prepared runs after reading: it replaces a null attributes
 * object and copies the advanced-annotations flag into a transient field. buttons and user pick
 * bars and party settings for one role. Field initializers give the defaults that hold when the
 * JSON omits a key.
 */
public class Usecase implements JsonApi.Included {

  public static final String TYPE = "usecases";

  public enum CallDistribution {
    @Json(name = "direct") DIRECT,
    @Json(name = "code") CODE,
    @Json(name = "acd") ACD
  }

  public enum VideoCapture {
    @Json(name = "front") FRONT,
    @Json(name = "rear") REAR
  }

  public enum VideoProfile {
    @Json(name = "sd") SD,
    @Json(name = "md") MD
  }

  public enum ActiveSpeaker {
    @Json(name = "host") HOST,
    @Json(name = "guest") GUEST
  }

  public enum SavePicture {
    @Json(name = "local") LOCAL,
    @Json(name = "server") SERVER,
    @Json(name = "both") BOTH
  }

  public static class Chat {
    @Json(name = "quickbar") boolean quickbar;
    /**
     * Stays 5 when the JSON has no "message_overlay_timeout".
     */
    @Json(name = "message_overlay_timeout") int messageOverlayTimeout = 5;

    public boolean quickbar() { return quickbar; }
    public int messageOverlayTimeout() { return messageOverlayTimeout; }
  }

  /** What one party starts a call with. */
  public static class User {
    /**
     * These three are boxed. An explicit JSON null replaces the default with null, while a missing
     * key keeps it (unmuted, camera on, front capture).
     */
    @Json(name = "muted") public Boolean muted = Boolean.FALSE;
    @Json(name = "camera") public Boolean camera = Boolean.TRUE;
    @Json(name = "video_capture") public VideoCapture videoCapture = VideoCapture.FRONT;
    @Json(name = "video_profile") public VideoProfile videoProfile;
    @Json(name = "chat") Chat chat;

    public Chat chat() { return chat; }
  }

  public static class Guest extends User {
    @Json(name = "consent") public Consent consent;
    @Json(name = "always_visible") public boolean alwaysVisible;
    /**
     * Stays 8 when the JSON omits the key.
     */
    @Json(name = "uhd_max_mpixels") public int uhdMaxMpixels = 8;
  }

  public static class Bar {
    public enum Role {
      @Json(name = "local") LOCAL,
      @Json(name = "remote") REMOTE,
      @Json(name = "mobile") MOBILE,
      @Json(name = "attendee") ATTENDEE
    }

    @Json(name = "role") public Role role;
    /**
     * The JSON key here is "alwaysvisible" with no underscore, unlike Guest's "always_visible".
     */
    @Json(name = "alwaysvisible") public boolean alwaysvisible;
    /** Button keys, see CallButton.parse. */
    @Json(name = "buttons") public List<String> buttons;
  }

  public static class Recording {
    public enum Media {
      @Json(name = "audio") AUDIO,
      @Json(name = "audio_video") AUDIO_AND_VIDEO
    }

    @Json(name = "media") Media media;
    @Json(name = "auto_start") boolean autoStart;

    public Media media() { return media; }
    public boolean autoStart() { return autoStart; }
  }

  public static class Attributes {
    @Json(name = "hash") public String hashValue;
    @Json(name = "name") public String name;
    @Json(name = "call_distribution") CallDistribution callDistribution;
    @Json(name = "partner") String partner;
    @Json(name = "guest") Guest guest;
    @Json(name = "agent") User agent;
    @Json(name = "attendee") User attendee;
    @Json(name = "bars") List<Bar> bars;
    @Json(name = "use_advanced_annotations") boolean useAdvancedAnnotations;
    /**
     * This flag and videoOutPointer default to true when omitted, whereas the other booleans
     * default to false.
     */
    @Json(name = "video_out_while_picture") boolean videoOutWhilePicture = true;
    @Json(name = "video_out_pointer") boolean videoOutPointer = true;
    @Json(name = "usb_camera") boolean usbCamera;
    @Json(name = "save_picture") SavePicture savePicture;
    @Json(name = "recording") Recording recording;
    @Json(name = "active_speaker") ActiveSpeaker activeSpeaker;
    /**
     * Boxed, so a missing value stays null and callers can tell it apart from 0.
     */
    @Json(name = "ocr_ratio") Float ocrRatio;
    @Json(name = "ocr_safe_area") Float ocrSafeArea;
    @Json(name = "attendee_localudp") String attendeeLocalUdp;
    @Json(name = "attendee_usapturn") String attendeeUsapTurn;
    @Json(name = "attendee_sslplugin") String attendeeSslPlugin;
    @Json(name = "survey_url") String surveyUrl;
  }

  public static class Link {
    @Json(name = "id") public Integer id;
  }

  @Json(name = "id") public String id;
  /**
   * A final field with a constant initializer, so type() yields "usecases" whatever the JSON held.
   */
  @Json(name = "type") final String type = TYPE;
  @Json(name = "attributes") public Attributes attributes = new Attributes();
  @Json(name = "product") public Link product;
  @Json(name = "language") public Link language;
  @Json(name = "location") public Link location;
  /** Copied from the attributes when the usecase is read, for the call steps. */
  public transient boolean useAdvancedAnnotations;

  /** The usecase that an agent's push (FcmStart) carries. */
  public static Usecase from(FcmStart fcmStart, Config config) {
    // A push without a usecase gets an empty one, which prepared fills with default attributes.
    Usecase usecase = fcmStart.usecase != null ? fcmStart.usecase : new Usecase();
    return usecase.prepared();
  }

  /** Fills the derived fields after reading. */
  public Usecase prepared() {
    // An explicit null for "attributes" is replaced here so the accessors below can dereference
    // it.
    if (attributes == null) attributes = new Attributes();
    useAdvancedAnnotations = attributes.useAdvancedAnnotations;
    return this;
  }

  @Override
  public String id() { return id; }

  @Override
  public String type() { return type; }

  public int idInt() {
    try {
      // The JSON:API id is a string: "42" gives 42, while null or a non-numeric id such as "abc"
      // gives 0.
      return id != null ? Integer.parseInt(id) : 0;
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public String hash() { return attributes.hashValue; }
  public String partner() { return attributes.partner; }
  public CallDistribution callDistribution() { return attributes.callDistribution; }
  /**
   * Stores the empty Guest it creates in the attributes, so later calls return that same object
   * and changes to it persist. agent() and attendee() work the same way.
   */
  public Guest guest() { return attributes.guest != null ? attributes.guest : (attributes.guest = new Guest()); }
  public User agent() { return attributes.agent != null ? attributes.agent : (attributes.agent = new User()); }
  public User attendee() { return attributes.attendee != null ? attributes.attendee : (attributes.attendee = new User()); }
  public SavePicture savePicture() { return attributes.savePicture; }
  public Recording recording() { return attributes.recording; }
  public ActiveSpeaker activeSpeaker() { return attributes.activeSpeaker; }
  public Float ocrRatio() { return attributes.ocrRatio; }
  public Float ocrSafeArea() { return attributes.ocrSafeArea; }
  public String attendeeLocalUdp() { return attributes.attendeeLocalUdp; }
  public String attendeeUsapTurn() { return attributes.attendeeUsapTurn; }
  public String attendeeSslPlugin() { return attributes.attendeeSslPlugin; }
  /** The page of the survey shown after a call, or null. */
  public String surveyUrl() { return attributes.surveyUrl; }

  public Bar[] bars() {
    // Builds a new array on each call; an absent list gives an empty one.
    return attributes.bars != null ? attributes.bars.toArray(new Bar[0]) : new Bar[0];
  }

  /** The buttons of the bars of role, in order. */
  public CallButton[] buttons(Bar.Role role) {
    List<CallButton> buttons = new ArrayList<>();
    for (Bar bar : bars()) {
      // Bars of another role, and bars without a buttons list, are skipped. Keys that
      // CallButton.parse maps to null are dropped, and duplicates are kept. For LOCAL bars
      // ["a","b"] and ["d"] around a REMOTE bar ["c"], the LOCAL result is a, b, d, provided all
      // three parse.
      if (bar.role != role || bar.buttons == null) continue;
      for (String key : bar.buttons) {
        CallButton button = CallButton.parse(key);
        if (button != null) buttons.add(button);
      }
    }
    return buttons.toArray(new CallButton[0]);
  }

  /** The settings of the local party of a session with config. */
  public User user(Config config) {
    // HOST gets the agent settings, ATTENDEE gets the attendee settings, and GUEST or any other
    // role gets the guest settings.
    switch (config.role()) {
      case HOST:
        return agent();
      case ATTENDEE:
        return attendee();
      case GUEST:
      default:
        return guest();
    }
  }

  /** A USB camera is offered to the agent only. */
  public boolean isUsbCameraAllowed(Config config) {
    // True only when the usecase enables it and the local role is HOST.
    return attributes.usbCamera && config.role() == Session.Role.HOST;
  }

  /** Whether the local video keeps going while a picture is shared. */
  public boolean videoOutWhilePicture(Config config) {
    return attributes.videoOutWhilePicture;
  }

  /** Whether the remote pointer shows over the local video. */
  public boolean videoOutPointer(Config config) {
    return attributes.videoOutPointer;
  }
}
