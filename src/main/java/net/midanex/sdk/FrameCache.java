/*
 * Keeps the last frames of a stream (at most size), so that a consumer bound late can show the last one.
 */
package net.midanex.sdk;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

public class FrameCache {
  private final int size;
  private final ArrayDeque<Frame> frames = new ArrayDeque<>();

  public FrameCache(int size) {
    this.size = Math.max(1, size);
  }

  /** Called by the engine with a new picture. */
  public synchronized void push(Bitmap bitmap) {
    if (bitmap == null) return;
    frames.addLast(new Frame(bitmap));
    while (frames.size() > size) frames.removeFirst();
  }

  public synchronized Frame lastFrame() {
    return frames.peekLast();
  }

  public synchronized void teardown() {
    frames.clear();
  }
}
