/*
 * Posted when the presence of uid changes.
 */
package net.midanex.sdk.event.presence;

public final class PresenceUpdateEvent {
  private final String uid;
  /**
   * The presence value as given in the update; no range is checked here.
   */
  private final int presence;

  public PresenceUpdateEvent(String uid, int presence) {
    this.uid = uid;
    this.presence = presence;
  }

  public String uid() { return uid; }
  public int presence() { return presence; }

  @Override
  public String toString() {
    // Prints the uid and the presence value, for logging.
    return "PresenceUpdateEvent{" + "uid=" + uid + ", " + "presence=" + presence + '}';
  }
}
