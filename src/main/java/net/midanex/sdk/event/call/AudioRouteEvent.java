/*
 * Posted when the audio route of the call changes (speaker or headset).
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;
import net.midanex.sdk.AudioModule;

public final class AudioRouteEvent {
  private final Call call;
  private final AudioModule.AudioRoute route;

  public AudioRouteEvent(Call call, AudioModule.AudioRoute route) {
    this.call = call;
    this.route = route;
  }

  public Call call() { return call; }
  public AudioModule.AudioRoute route() { return route; }

  @Override
  public String toString() {
    return "AudioRouteEvent{" + "call=" + call + ", " + "route=" + route + '}';
  }
}
