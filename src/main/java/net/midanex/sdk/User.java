/*
 * The user connected to the engine. It is built with one of the three builders (internal: appid and
 * token; six digits: appid, pin and suffix; external: appid, uid and suffix), bound to Rtcc once the
 * engine has a session, and REGISTERED once the engine has registered it (RegistrationEvent).
 */
package net.midanex.sdk;

import android.os.Bundle;

import net.midanex.sdk.event.presence.RegistrationEvent;
import net.midanex.sdk.util.Logger;

public class User {

  private static final Logger log = Logger.get(Logger.Internal.ENGINE);

  public enum Status {
    UNREGISTERED,
    REGISTERED
  }

  public static Internal.Builder internal(String appid, String token) {
    return new Internal.Builder(appid, token);
  }

  public static SixDigits.Builder sixDigits(String appid, String pin) {
    return new SixDigits.Builder(appid, pin);
  }

  public static External.Builder external(String appid, String uid) {
    return new External.Builder(appid, uid);
  }

  /**
   * Lets package code build any of the three kinds of user from its builder without knowing which
   * kind it is.
   */
  static User with(Builder<?, ?> builder) {
    return builder.build();
  }

  private final String appid;
  private final String hap;
  private final Bundle extras;
  private final boolean usapTurnDisabled;
  private final boolean localUdpDisabled;
  private final boolean attendeeSslPlugin;
  private final boolean advancedAnnotations;
  private final int environment;
  private volatile String displayName;
  private volatile String ip;
  /**
   * Starts UNREGISTERED; handleRegistration and onUnbind change it, and each change posts a
   * RegistrationEvent.
   */
  private volatile Status status = Status.UNREGISTERED;
  /**
   * 0 until the engine registers this user, so sid() and uidLocal() answer "0" before that.
   */
  private volatile int sid;
  private volatile Rtcc rtcc;

  User(Builder<?, ?> builder) {
    this.appid = builder.appid;
    this.hap = builder.hap;
    // Copies the builder's extras, so later changes to the builder's Bundle do not reach this
    // user.
    this.extras = new Bundle(builder.extras);
    this.displayName = builder.displayName;
    this.usapTurnDisabled = builder.usapTurnDisabled;
    this.localUdpDisabled = builder.localUdpDisabled;
    this.attendeeSslPlugin = builder.attendeeSslPlugin;
    this.advancedAnnotations = builder.advancedAnnotations;
    this.environment = builder.environment;
  }

  public String appid() { return appid; }
  public String hap() { return hap; }
  public Bundle extras() { return extras; }
  public boolean usapTurnDisabled() { return usapTurnDisabled; }
  public boolean localUdpDisabled() { return localUdpDisabled; }
  public boolean attendeeSslPlugin() { return attendeeSslPlugin; }
  public boolean advancedAnnotations() { return advancedAnnotations; }
  public int environment() { return environment; }
  public Status status() { return status; }
  /** The session id that the engine gave this user at registration. */
  public String sid() { return String.valueOf(sid); }
  public String ip() { return ip; }
  void ip(String ip) { this.ip = ip; }
  public String displayName() { return displayName; }
  public Rtcc rtcc() { return rtcc; }

  /** The uid under which the other parties see this user. */
  public String uidLocal() {
    // Same text as sid(): the session id in decimal, for example "42" after a registration with
    // userId 42.
    return String.valueOf(sid);
  }

  /** Changes the display name and sends it to the engine. */
  public void displayName(String displayName) {
    this.displayName = displayName;
    // The name is stored even when it cannot be sent yet, so a later updateDisplayName call can
    // send it.
    updateDisplayName();
  }

  void updateDisplayName() {
    // Sends nothing while unbound or when no name is set.
    if (rtcc != null && displayName != null) Jni.nSetDisplayName(displayName);
  }

  void onBind(Rtcc rtcc) {
    // Only stores rtcc; the display name is sent only by a later updateDisplayName call.
    this.rtcc = rtcc;
  }

  void onUnbind() {
    // Posts UNREGISTERED only on an actual change, and does so before rtcc is cleared, because the
    // event goes out on that rtcc's bus.
    if (status != Status.UNREGISTERED) {
      status = Status.UNREGISTERED;
      if (rtcc != null) rtcc.bus().post(new RegistrationEvent(this, status));
    }
    this.rtcc = null;
  }

  /** status 0 is registered; userId is then this user's session id. */
  void handleRegistration(int status, int userId) {
    // Any nonzero status counts as unregistered; for example (0, 42) sets sid 42 and REGISTERED,
    // then (3, 7) keeps sid 42 and moves to UNREGISTERED.
    Status newStatus = status == 0 ? Status.REGISTERED : Status.UNREGISTERED;
    // A second registration with a new id updates sid without posting an event, because the status
    // does not change.
    if (newStatus == Status.REGISTERED) this.sid = userId;
    if (this.status != newStatus) {
      this.status = newStatus;
      log.d("user %s %s", uidLocal(), newStatus);
      // Falls back to Rtcc.instance() when the engine reports a registration before onBind or
      // after onUnbind.
      Rtcc rtcc = this.rtcc != null ? this.rtcc : Rtcc.instance();
      rtcc.bus().post(new RegistrationEvent(this, newStatus));
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{appid=" + appid + ", status=" + status + ", sid=" + sid + ", displayName=" + displayName + '}';
  }

  @SuppressWarnings("unchecked")
  public abstract static class Builder<U extends User, B extends Builder<U, B>> {
    final String appid;
    String hap;
    String displayName;
    /**
     * extras() hands out this Bundle to be filled in place; build copies it into the user.
     */
    final Bundle extras = new Bundle();
    boolean usapTurnDisabled;
    boolean localUdpDisabled;
    boolean attendeeSslPlugin;
    boolean advancedAnnotations;
    /**
     * 0 unless rtccEnvironment(..) sets it.
     */
    int environment;

    Builder(String appid) {
      this.appid = appid;
    }

    public B hap(String hap) { this.hap = hap; return (B) this; }
    public B displayName(String displayName) { this.displayName = displayName; return (B) this; }
    public Bundle extras() { return extras; }
    public B rtccUsapTurnDisabled(boolean value) { this.usapTurnDisabled = value; return (B) this; }
    public B rtccLocalUdpDisabled(boolean value) { this.localUdpDisabled = value; return (B) this; }
    public B rtccAttendeeSslPlugin(boolean value) { this.attendeeSslPlugin = value; return (B) this; }
    public B rtccAdvancedAnnotations(boolean value) { this.advancedAnnotations = value; return (B) this; }
    public B rtccEnvironment(int environment) { this.environment = environment; return (B) this; }

    abstract U build();

    @Override
    public String toString() {
      return getClass().getName() + "{appid=" + appid + ", hap=" + hap + ", displayName=" + displayName + '}';
    }
  }

  public static class Internal extends User {
    private final String token;

    Internal(Builder builder) {
      super(builder);
      this.token = builder.token;
    }

    public String token() { return token; }

    public static class Builder extends User.Builder<Internal, Builder> {
      final String token;

      Builder(String appid, String token) {
        super(appid);
        this.token = token;
      }

      @Override
      Internal build() { return new Internal(this); }
    }
  }

  public static class SixDigits extends User {
    private final String pin;
    private final String suffix;

    SixDigits(Builder builder) {
      super(builder);
      this.pin = builder.pin;
      this.suffix = builder.suffix;
    }

    public String pin() { return pin; }
    public String suffix() { return suffix; }

    public static class Builder extends User.Builder<SixDigits, Builder> {
      final String pin;
      /**
       * Optional; the user's suffix stays null unless suffix(..) is called.
       */
      String suffix;

      Builder(String appid, String pin) {
        super(appid);
        this.pin = pin;
      }

      public Builder suffix(String suffix) { this.suffix = suffix; return this; }

      @Override
      SixDigits build() { return new SixDigits(this); }
    }
  }

  public static class External extends User {
    private final String uid;
    private final String suffix;

    External(Builder builder) {
      super(builder);
      this.uid = builder.uid;
      this.suffix = builder.suffix;
    }

    public String uid() { return uid; }
    public String suffix() { return suffix; }

    public static class Builder extends User.Builder<External, Builder> {
      final String uid;
      String suffix;

      Builder(String appid, String uid) {
        super(appid);
        this.uid = uid;
      }

      public Builder suffix(String suffix) { this.suffix = suffix; return this; }

      @Override
      External build() { return new External(this); }
    }
  }
}
