/*
 * Names of the numeric codes that the native engine passes to the Rtcc callbacks; valueOf(int)
 * gives the name of a code for the logs (null when the code is unknown).
 */
package net.midanex.sdk.internal;

public final class Constants {

  private Constants() {}

  /**
   * Lets find() read the numeric code of any constant generically; every enum below implements it
   * by returning the int given to its constructor.
   */
  interface Coded {
    int value();
  }

  /**
   * Scans the enum's constants in declaration order and returns the first whose code equals value.
   * Each enum's static valueOf(int) delegates here and overloads the built-in valueOf(String)
   * without replacing it. Example: ConnectionStatus.valueOf(0x11c0) returns CONNECTED, while
   * 0x11c2 matches no constant and returns null.
   */
  static <E extends Enum<E> & Coded> E find(Class<E> type, int value) {
    for (E e : type.getEnumConstants()) if (e.value() == value) return e;
    return null;
  }

  public enum Event implements Coded {
    /**
     * CONNECTION's code 0x1100 and every ConnectionStatus code share the leading 0x11.
     */
    CONNECTION(0x1100), AUTHENTICATION(0x1200), INFO(0x1500);
    private final int value;
    Event(int value) { this.value = value; }
    public int value() { return value; }
    public static Event valueOf(int value) { return find(Event.class, value); }
  }

  public enum ConnectionStatus implements Coded {
    /**
     * The codes are not contiguous (0x1110 up to 0x11c1, with gaps), so ordinal() cannot stand in
     * for value(); convert only through value() and valueOf(int).
     */
    LOST(0x1110), BOUND(0x1120), RETRY(0x1150), RECONNECTING(0x1160), TRANSPORT_ERROR(0x11a3), SERVER_ERROR(0x11a4),
    READY_TO_AUTHENTICATE(0x11a7), CONNECTED(0x11c0), ERROR(0x11c1);
    private final int value;
    ConnectionStatus(int value) { this.value = value; }
    public int value() { return value; }
    public static ConnectionStatus valueOf(int value) { return find(ConnectionStatus.class, value); }
  }

  /** Call commands: 0x6100 a call was created (param: CallType), 0x7100 status, 0x7300 end, 0x7500 info. */
  public enum Call implements Coded {
    CREATED(0x6100), STATUS(0x7100), END(0x7300), INFO(0x7500),
    VIDEO_PROFILE(0x9210), VIDEO_START(0x9230), VIDEO_STOP(0x9240), SHARE_START(0x9303), SHARE_STOP(0x9304);
    private final int value;
    Call(int value) { this.value = value; }
    public int value() { return value; }
    public static Call valueOf(int value) { return find(Call.class, value); }
  }

  /** Status values that come with Call.STATUS. */
  public enum CallStatus implements Coded {
    /**
     * Each CallStatus code is Call.STATUS (0x7100) plus 1 to 5 in declaration order, e.g. ACTIVE
     * is 0x7100 + 4 = 0x7104.
     */
    CREATED(0x7101), RINGING(0x7102), PROCESSING(0x7103), ACTIVE(0x7104), ENDED(0x7105);
    private final int value;
    CallStatus(int value) { this.value = value; }
    public int value() { return value; }
    public static CallStatus valueOf(int value) { return find(CallStatus.class, value); }
  }

  public enum CallType implements Coded {
    /**
     * Small codes such as 0 and 1 recur in CallType, Direction, Profile and the later enums, so a
     * raw int only has meaning with the enum it is looked up in: CallType.valueOf(1) is OUTGOING,
     * but Direction.valueOf(1) is SENDING.
     */
    INCOMING(0), OUTGOING(1);
    private final int value;
    CallType(int value) { this.value = value; }
    public int value() { return value; }
    public static CallType valueOf(int value) { return find(CallType.class, value); }
  }

  public enum Direction implements Coded {
    RECEIVING(0), SENDING(1);
    private final int value;
    Direction(int value) { this.value = value; }
    public int value() { return value; }
    public static Direction valueOf(int value) { return find(Direction.class, value); }
  }

  public enum Profile implements Coded {
    /**
     * The codes run from 0 to 2; valueOf(3) or a negative code gives null.
     */
    SD(0), MD(1), HD(2);
    private final int value;
    Profile(int value) { this.value = value; }
    public int value() { return value; }
    public static Profile valueOf(int value) { return find(Profile.class, value); }
  }

  public enum DeviceType implements Coded {
    /**
     * No constant has code 0, so valueOf(0) returns null.
     */
    PHONE(1), TABLET(2);
    private final int value;
    DeviceType(int value) { this.value = value; }
    public int value() { return value; }
    public static DeviceType valueOf(int value) { return find(DeviceType.class, value); }
  }

  public enum RegistrationStatus implements Coded {
    /**
     * RegistrationStatus.ERROR is a different constant from ConnectionStatus.ERROR; both are
     * nested in Constants, so always name them through their enum.
     */
    REGISTERED(0), UNREGISTERED(1), ERROR(2);
    private final int value;
    RegistrationStatus(int value) { this.value = value; }
    public int value() { return value; }
    public static RegistrationStatus valueOf(int value) { return find(RegistrationStatus.class, value); }
  }

  public enum MeetingPointEvent implements Coded {
    CONFIG(0x3000), CONTROL(0x3010);
    private final int value;
    MeetingPointEvent(int value) { this.value = value; }
    public int value() { return value; }
    public static MeetingPointEvent valueOf(int value) { return find(MeetingPointEvent.class, value); }
  }

  public enum MeetingPointConfig implements Coded {
    /**
     * GET here and MeetingPointAction.GET both use 3, and CREATED, UPDATED and DELETED share 0 to
     * 2 with CREATE, UPDATE and DELETE.
     */
    CREATED(0), UPDATED(1), DELETED(2), GET(3);
    private final int value;
    MeetingPointConfig(int value) { this.value = value; }
    public int value() { return value; }
    public static MeetingPointConfig valueOf(int value) { return find(MeetingPointConfig.class, value); }
  }

  public enum MeetingPointControl implements Coded {
    /**
     * The seven codes are 0 to 6 in declaration order, so value() equals ordinal() here; find()
     * still matches on value(), so reordering the constants alone would change the mapping.
     */
    HOSTED(0), JOINED(1), REQUEST(2), ACCEPTED(3), DENIED(4), CANCELED(5), STOPPED(6);
    private final int value;
    MeetingPointControl(int value) { this.value = value; }
    public int value() { return value; }
    public static MeetingPointControl valueOf(int value) { return find(MeetingPointControl.class, value); }
  }

  public enum MeetingPointAction implements Coded {
    /**
     * CONTROL's code 4 has no counterpart in MeetingPointConfig, where valueOf(4) returns null.
     */
    CREATE(0), UPDATE(1), DELETE(2), GET(3), CONTROL(4);
    private final int value;
    MeetingPointAction(int value) { this.value = value; }
    public int value() { return value; }
    public static MeetingPointAction valueOf(int value) { return find(MeetingPointAction.class, value); }
  }
}
