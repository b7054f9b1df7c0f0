/*
 * Posted when the engine changes the video profile of the call.
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;
import net.midanex.sdk.VideoModule;

public final class VideoProfileEvent {
  private final Call call;
  /**
   * One of QVGA, VGA, WVGA or HD_720; its high and low fields give the size the engine switched
   * to.
   */
  private final VideoModule.Profile profile;

  public VideoProfileEvent(Call call, VideoModule.Profile profile) {
    this.call = call;
    this.profile = profile;
  }

  public Call call() { return call; }
  public VideoModule.Profile profile() { return profile; }

  @Override
  public String toString() {
    // Prints the call and the profile, for logging.
    return "VideoProfileEvent{" + "call=" + call + ", " + "profile=" + profile + '}';
  }
}
