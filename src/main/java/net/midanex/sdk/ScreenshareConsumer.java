/*
 * Displays the screenshare that the remote party sends.
 */
package net.midanex.sdk;

public interface ScreenshareConsumer {
  void onBind(Call call);
  void onStart();
  void onFrame(Frame frame);
  void onStop();
  void onUnbind();
  boolean isStarted();
}
