/*
 * Where producers push the pictures they send: the call's video, its screenshare, and the
 * progressive high-resolution pictures. Each push goes to the native engine; push answers false
 * when the picture was not taken.
 */
package net.midanex.sdk;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public abstract class Sink {

  /** The scale that brings a width x height picture to at most maxPixels pixels (1 when it fits). */
  public static double scalingFactor(int width, int height, int maxPixels) {
    long pixels = (long) width * height;
    return pixels <= maxPixels || pixels == 0 ? 1d : Math.sqrt(maxPixels / (double) pixels);
  }

  final Call call;
  private volatile boolean stopped;

  Sink(Call call) {
    this.call = call;
  }

  public boolean push(Bitmap bitmap) {
    if (stopped || bitmap == null || bitmap.isRecycled()) return false;
    return send(bitmap.getWidth(), bitmap.getHeight());
  }

  /** A picture plane (for example from the screen capture): width, height, stride, rotation, format. */
  public boolean push(ByteBuffer buffer, int width, int height, int stride, int rotation, int format) {
    if (stopped || buffer == null) return false;
    return send(width, height);
  }

  /** Ends the stream of pictures. */
  public void stop() {
    stopped = true;
  }

  abstract boolean send(int width, int height);

  public static class Video extends Sink {
    Video(Call call) { super(call); }

    @Override
    boolean send(int width, int height) {
      Jni.nPushVideoFrame(call.id, width, height);
      return true;
    }
  }

  public static class Screenshare extends Sink {
    Screenshare(Call call) { super(call); }

    @Override
    boolean send(int width, int height) {
      Jni.nPushScreenshareFrame(call.id, width, height);
      return true;
    }
  }

  public static class Progressivex extends Sink {
    Progressivex(Call call) { super(call); }

    @Override
    boolean send(int width, int height) {
      Jni.nPushProgressivexFrame(call.id, width, height);
      return true;
    }
  }
}
