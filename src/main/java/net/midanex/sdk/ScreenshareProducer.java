/*
 * Produces the local screenshare of a call and pushes its frames into the call's screenshare sink.
 */
package net.midanex.sdk;

public interface ScreenshareProducer {
  void onBind(Call call, Sink.Screenshare sink);
  void onStart();
  void onStop();
  void onUnbind();
  boolean isStarted();
}
