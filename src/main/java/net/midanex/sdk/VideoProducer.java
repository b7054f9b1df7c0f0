/*
 * Produces the local video of a call and pushes its frames into the call's video sink.
 */
package net.midanex.sdk;

public interface VideoProducer {
  void onBind(Call call, Sink.Video sink);
  void onStart();
  void onStop();
  void onUnbind();
  boolean isStarted();
}
