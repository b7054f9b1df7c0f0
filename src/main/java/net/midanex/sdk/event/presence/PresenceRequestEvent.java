/*
 * Posted with a batch of presences (uid to presence), of the roster or of a request.
 */
package net.midanex.sdk.event.presence;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PresenceRequestEvent {
  private final Map<String, Integer> presences;
  private final boolean isRoster;

  public PresenceRequestEvent(Map<String, Integer> presences, boolean isRoster) {
    // the module reuses its map for the next batch
    this.presences = Collections.unmodifiableMap(new LinkedHashMap<>(presences));
    this.isRoster = isRoster;
  }

  public Map<String, Integer> presences() { return presences; }
  public boolean isRoster() { return isRoster; }

  @Override
  public String toString() {
    return "PresenceRequestEvent{" + presences + ", isRoster=" + isRoster + '}';
  }
}
