/*
 * The agent's request for the guest's location: requested (pending) until the first fix arrives,
 * then active with the last fix until stopped. Each change is posted as an Event.
 */
package com.lanmezo.universal.internal.model;

import android.location.Location;

import net.midanex.sdk.Rtcc;

public class GpsRequest {

  /** Posted when the request changes; request is null when it ended. */
  public static final class Event {
    private final GpsRequest request;

    Event(GpsRequest request) {
      this.request = request;
    }

    public GpsRequest request() {
      return request;
    }
  }

  private volatile boolean pending;
  private volatile boolean active;
  private volatile int requests;
  private volatile Location location;

  public boolean isPending() { return pending; }
  public boolean isActive() { return active || pending; }
  /** True until a first request was made. */
  public boolean isFirstRequest() { return requests == 0; }
  public Location location() { return location; }

  public void markRequested() {
    requests++;
    pending = true;
    post(this);
  }

  void onLocation(Location location) {
    this.location = location;
    pending = false;
    active = true;
    post(this);
  }

  void onStopped() {
    pending = false;
    active = false;
    post(null);
  }

  private static void post(GpsRequest request) {
    Rtcc.instance().bus().post(new Event(request));
  }
}
