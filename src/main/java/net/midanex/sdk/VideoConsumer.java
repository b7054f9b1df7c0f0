/*
 * Displays the video of one participant of a call; bound by Participant.videoConsumer.
 */
package net.midanex.sdk;

public interface VideoConsumer {
  void onBind(Call call, Participant participant);
  void onStart();
  void onFrame(Frame frame);
  void onStop();
  void onUnbind();
  boolean isStarted();

  /** The participant whose video this shows. */
  Participant participant();
}
