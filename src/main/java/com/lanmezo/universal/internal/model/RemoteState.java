/*
 * What the remote party (the guest, seen from the agent) reports of itself through the in-band
 * commands: mute, hold, camera and its source, light, zoom, what it shares, its location. Listeners
 * added while a call runs are registered on the bus with it.
 */
package com.lanmezo.universal.internal.model;

import android.location.Location;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.datachannel.DataChannelInBandEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * State is updated from in-band commands only while at least one listener is added. The first
 * addListener registers this object on the bus and the last removeListener unregisters it, so
 * commands arriving outside that window are missed and the values keep whatever they last held.
 */
public class RemoteState {

  private volatile boolean muted;
  private volatile boolean onHold;
  /**
   * Unlike the other flags, videoSending and flashEnabled start true and zoom starts at 1. Nothing
   * in this class resets any value, so values carry over as long as this instance is used.
   */
  private volatile boolean videoSending = true;
  private volatile boolean videoPaused;
  private volatile boolean flashOn;
  private volatile boolean flashEnabled = true;
  private volatile boolean lightOn;
  private volatile boolean screencasting;
  private volatile boolean playingVideo;
  private volatile boolean sharingPhoto;
  private volatile boolean sharingPicture;
  private volatile boolean sharingWeb;
  private volatile boolean geoLoopback;
  private volatile float zoom = 1f;
  private volatile VideoModule.CameraSource cameraSource;
  private final GpsRequest gpsRequest = new GpsRequest();
  /**
   * Every listener added, whether or not this class registered it on the bus.
   */
  private final List<Object> listeners = new ArrayList<>();
  /** The listeners that addListener put on the bus; one already there (a call step) stays there when removed. */
  private final List<Object> registered = new ArrayList<>();

  public boolean isMuted() { return muted; }
  public boolean isOnHold() { return onHold; }
  public boolean isVideoSending() { return videoSending; }
  /**
   * Video counts as enabled only when it is sent and not paused by the player.
   */
  public boolean isVideoEnabled() { return videoSending && !videoPaused; }
  public boolean isVideoPaused() { return videoPaused; }
  public boolean isFlashEnabled() { return flashEnabled; }
  public boolean isFlashOn() { return flashOn; }
  public boolean isLightOn() { return lightOn; }
  public boolean isScreenCapture() { return screencasting; }
  public boolean isScreencasting() { return screencasting; }
  public boolean isGeoLoopback() { return geoLoopback; }
  public boolean isPlayingVideo() { return playingVideo; }
  public boolean isSharingPhoto() { return sharingPhoto; }
  public boolean isSharingPicture() { return sharingPicture; }
  public boolean isSharingWeb() { return sharingWeb; }
  /**
   * True for any of the five kinds of sharing.
   */
  public boolean isScreenSharing() { return sharingPhoto || sharingPicture || sharingWeb || playingVideo || screencasting; }
  public boolean isPaused() { return onHold || videoPaused; }
  public boolean hasVideo() { return videoSending; }
  public boolean hasAudio() { return !muted; }
  public float getZoom() { return zoom; }
  public VideoModule.CameraSource cameraSource() { return cameraSource; }
  public void setCameraSource(VideoModule.CameraSource cameraSource) { this.cameraSource = cameraSource; }
  public GpsRequest getGpsRequest() { return gpsRequest; }

  /** A snapshot was asked of the remote party. */
  public void onSnapshotRequested() {
  }

  /**
   * A duplicate add is ignored. The method is synchronized because it checks and changes two lists
   * and the bus registration together.
   */
  public synchronized void addListener(Object listener) {
    if (listeners.contains(listener)) return;
    if (listeners.isEmpty()) Rtcc.instance().bus().register(this);
    listeners.add(listener);
    // A listener already on the bus is left as it is and not recorded, so removeListener will not
    // unregister what was registered elsewhere.
    if (!Rtcc.instance().bus().listeners().contains(listener)) {
      registered.add(listener);
      Rtcc.instance().bus().register(listener);
    }
  }

  /**
   * Removing a listener that was never added does nothing.
   */
  public synchronized void removeListener(Object listener) {
    if (!listeners.remove(listener)) return;
    if (registered.remove(listener)) Rtcc.instance().bus().unregister(listener);
    if (listeners.isEmpty()) Rtcc.instance().bus().unregister(this);
  }

  /**
   * Receives every in-band payload while registered; payloads that are not commands are ignored.
   * valueOf sets the argument to "" when a command carries none.
   */
  @Event
  public void onDataChannelInBandEvent(DataChannelInBandEvent event) {
    DataChannelAction.Wrapper value = new DataChannelAction.Wrapper();
    DataChannelAction action = DataChannelAction.valueOf(event.payload(), value);
    if (action != null) update(action, value.value);
  }

  /** Applies a command received from the remote party. */
  void update(DataChannelAction action, String value) {
    switch (action) {
      case STARTED_MUTE: muted = true; break;
      case STOPPED_MUTE: muted = false; break;
      case STARTED_HOLD: onHold = true; break;
      case STOPPED_HOLD: onHold = false; break;
      case STARTED_CAMERA: videoSending = true; break;
      case STOPPED_CAMERA: videoSending = false; break;
      case PAUSED_PLAYER: videoPaused = true; break;
      case RESUMED_PLAYER: videoPaused = false; break;
      // A single command drives both the flash and the light flags.
      case STARTED_LIGHT: flashOn = true; lightOn = true; break;
      case STOPPED_LIGHT: flashOn = false; lightOn = false; break;
      case SETTED_CAMERA_FRONT: cameraSource = VideoModule.CameraSource.FRONT; break;
      case SETTED_CAMERA_REAR: cameraSource = VideoModule.CameraSource.BACK; break;
      case ZOOMED_CAMERA:
        try {
          // Zoom travels as hexadecimal hundredths, as DataChannelAction.send(int) writes it: "96"
          // is 150, giving a zoom of 1.5. An empty or malformed value leaves the zoom unchanged.
          zoom = Integer.parseInt(value, 16) / 100f;
        } catch (NumberFormatException ignored) {
        }
        break;
      case STARTED_PICTURE: sharingPicture = true; break;
      // Stopping the picture also ends a shared photo; no other command here clears sharingPhoto.
      case STOPPED_PICTURE: sharingPicture = false; sharingPhoto = false; break;
      case SELECTED_PHOTO: sharingPhoto = true; break;
      case STARTED_SHARE: sharingWeb = true; break;
      case STOPPED_SHARE: sharingWeb = false; break;
      case STARTED_PLAYER: playingVideo = true; break;
      // Stopping the player also clears the pause, so isVideoEnabled does not stay false
      // afterwards.
      case STOPPED_PLAYER: playingVideo = false; videoPaused = false; break;
      case STARTED_SCREENCAST: screencasting = true; break;
      case STOPPED_SCREENCAST: screencasting = false; break;
      // Each fix marks the request active and posts an Event. STOP_LOCATION ends the request and
      // posts an Event whose request is null.
      case LOCATION: gpsRequest.onLocation(parseLocation(value)); break;
      case STOP_LOCATION: gpsRequest.onStopped(); break;
      // Commands not listed change nothing here.
      default: break;
    }
  }

  /** "latitude,longitude,time,accuracy" as sent by DataChannelAction.LOCATION. */
  static Location parseLocation(String value) {
    Location location = new Location("remote");
    // A null value gives a location with the provider "remote" and no coordinates.
    if (value == null) return location;
    String[] parts = value.split(",");
    try {
      // Fields are read by position: "48.85,2.35,t,12" sets latitude 48.85, longitude 2.35 and
      // accuracy 12, and the third part, the time, is not read. The first bad number stops
      // parsing, and fields set before it are kept.
      if (parts.length > 1) {
        location.setLatitude(Double.parseDouble(parts[0]));
        location.setLongitude(Double.parseDouble(parts[1]));
      }
      if (parts.length > 3) location.setAccuracy(Float.parseFloat(parts[3]));
    } catch (NumberFormatException ignored) {
    }
    return location;
  }
}
