/*
 * Posted when the call mutes or unmutes its recorder (microphone) or player (speaker).
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;

public final class AudioEvent {
  private final Call call;
  /**
   * true means muted; each event carries the state of both the microphone and the speaker, not
   * only the one that changed.
   */
  private final boolean isRecorderMuted;
  private final boolean isPlayerMuted;

  public AudioEvent(Call call, boolean isRecorderMuted, boolean isPlayerMuted) {
    this.call = call;
    this.isRecorderMuted = isRecorderMuted;
    this.isPlayerMuted = isPlayerMuted;
  }

  public Call call() { return call; }
  public boolean isRecorderMuted() { return isRecorderMuted; }
  public boolean isPlayerMuted() { return isPlayerMuted; }

  @Override
  public String toString() {
    // Prints both flags with the call, for logging.
    return "AudioEvent{" + "call=" + call + ", " + "isRecorderMuted=" + isRecorderMuted + ", " + "isPlayerMuted=" + isPlayerMuted + '}';
  }
}
