/*
 * Where producers push the pictures they send: the call's video, its screenshare, and the
 * progressive high-resolution pictures. Each push goes to the native engine.
 */
package net.midanex.sdk;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public abstract class Sink {

  /** The engine sends pictures no larger than this share of their source (1 = full size). */
  public static float scalingFactor = 1f;

  final Call call;

  Sink(Call call) {
    this.call = call;
  }

  public abstract void push(Bitmap bitmap);

  public static class Video extends Sink {
    Video(Call call) { super(call); }

    @Override
    public void push(Bitmap bitmap) {
      if (bitmap != null) Jni.nPushVideoFrame(call.id, bitmap.getWidth(), bitmap.getHeight());
    }

    /** A YUV plane from a camera: width, height, stride, rotation, format. */
    public void push(ByteBuffer buffer, int width, int height, int stride, int rotation, int format) {
      if (buffer != null) Jni.nPushVideoFrame(call.id, width, height);
    }
  }

  public static class Screenshare extends Sink {
    Screenshare(Call call) { super(call); }

    @Override
    public void push(Bitmap bitmap) {
      if (bitmap != null) Jni.nPushScreenshareFrame(call.id, bitmap.getWidth(), bitmap.getHeight());
    }
  }

  public static class Progressivex extends Sink {
    Progressivex(Call call) { super(call); }

    @Override
    public void push(Bitmap bitmap) {
      if (bitmap != null) Jni.nPushProgressivexFrame(call.id, bitmap.getWidth(), bitmap.getHeight());
    }
  }
}
