/*
 * Posted when the recording of the call starts (true), pauses or stops (false).
 */
package net.midanex.sdk.event.call;

import net.midanex.sdk.Call;

public final class RecordingEvent {
  private final Call call;
  private final boolean isRecording;

  public RecordingEvent(Call call, boolean isRecording) {
    this.call = call;
    this.isRecording = isRecording;
  }

  public Call call() { return call; }
  public boolean isRecording() { return isRecording; }

  @Override
  public String toString() {
    return "RecordingEvent{" + "call=" + call + ", " + "isRecording=" + isRecording + '}';
  }
}
