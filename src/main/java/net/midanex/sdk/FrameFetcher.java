/*
 * Takes the frames that the engine decodes for a call (the remote video of each participant and the
 * screenshare) and hands them to the bound consumers.
 */
package net.midanex.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class FrameFetcher {
  final FrameCache screenshareFrameCache = new FrameCache(1);
  private final Call call;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private volatile boolean sharing;

  FrameFetcher(Call call) {
    this.call = call;
  }

  void startShare() { sharing = true; }
  void stopShare() { sharing = false; }
  boolean isSharing() { return sharing; }

  /** A screenshare picture decoded by the engine. */
  void onScreenshareFrame(Bitmap bitmap) {
    if (!sharing) return;
    screenshareFrameCache.push(bitmap);
    final Frame frame = screenshareFrameCache.lastFrame();
    handler.post(new Runnable() {
      @Override
      public void run() {
        ScreenshareConsumer consumer = call.screenshareModule.consumer();
        if (consumer != null && consumer.isStarted() && frame != null) consumer.onFrame(frame);
      }
    });
  }

  /** A video picture of participant userId decoded by the engine. */
  void onVideoFrame(int userId, Bitmap bitmap) {
    final Frame frame = new Frame(bitmap);
    final Participant participant = call.participantFor(userId);
    handler.post(new Runnable() {
      @Override
      public void run() {
        VideoConsumer consumer = participant != null ? participant.videoConsumer() : null;
        if (consumer != null && consumer.isStarted()) consumer.onFrame(frame);
      }
    });
  }

  void teardown() {
    sharing = false;
    screenshareFrameCache.teardown();
  }
}
