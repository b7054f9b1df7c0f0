/*
 * A video producer that can be put on hold (it keeps its last picture), and that tells the size of
 * its preview.
 */
package com.lanmezo.universal.internal.view;

import android.graphics.Point;

public interface PausableProducer {
  boolean isStarted();

  boolean isPaused();

  void pause();

  void resume();

  /** The size of the pictures produced, or null before the first one. */
  Point getPreviewSize();
}
