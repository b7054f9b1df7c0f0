/*
 * What an agent's device sends to register: the temporary token of the agent's invitation, the
 * device's push token and its description.
 */
package com.lanmezo.universal.agent;

import android.content.Context;
import android.os.Build;

import com.squareup.moshi.Json;

/**
 * Fields are final and set only through Builder. device and packageName are read from the
 * platform, not from the caller.
 */
public class Registration {
  @Json(name = "temporary_token") final String temporaryToken;
  @Json(name = "fcm_token") final String fcmToken;
  @Json(name = "device") final String device;
  @Json(name = "package") final String packageName;

  private Registration(Builder builder) {
    this.temporaryToken = builder.temporaryToken;
    this.fcmToken = builder.fcmToken;
    // Build.MANUFACTURER and Build.MODEL joined by one space.
    this.device = Build.MANUFACTURER + " " + Build.MODEL;
    // Read from the application context held by the builder.
    this.packageName = builder.context.getPackageName();
  }

  public static class Builder {
    private final Context context;
    private String temporaryToken;
    private String fcmToken;

    /**
     * Keeps the application context rather than the one passed in, so the builder does not hold
     * the given activity or service.
     */
    public Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder temporaryToken(String temporaryToken) {
      this.temporaryToken = temporaryToken;
      return this;
    }

    public Builder fcmToken(String fcmToken) {
      this.fcmToken = fcmToken;
      return this;
    }

    /**
     * Tokens never set stay null in the result, and each call gives a new Registration.
     */
    public Registration build() {
      return new Registration(this);
    }
  }
}
