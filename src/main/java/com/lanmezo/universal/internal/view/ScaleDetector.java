/*
 * Turns two-finger pinches into a zoom level (1 = no zoom, up to 4) and tells its listener the new
 * level while the pinch goes on.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleDetector {

  public interface Listener {
    void onScale(float percentage);
  }

  public static final float MIN_ZOOM = 1f;
  public static final float MAX_ZOOM = 4f;

  private final ScaleGestureDetector detector;
  private final Listener listener;
  /**
   * The level starts at MIN_ZOOM, and setZoomLevel keeps every later value between MIN_ZOOM and
   * MAX_ZOOM.
   */
  private float zoomLevel = MIN_ZOOM;
  private boolean scaling;

  public ScaleDetector(Context context, Listener listener) {
    this.listener = listener;
    this.detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        // Returning true lets the gesture go on; false would make the platform detector drop this
        // pinch.
        return true;
      }

      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        // The level is multiplied by the factor since the last event and then clamped: at 3.5 a
        // factor of 1.2 gives 4.2, which is kept at 4.
        setZoomLevel(zoomLevel * detector.getScaleFactor());
        // The listener gets the clamped level on every scale event, even when clamping leaves it
        // unchanged.
        ScaleDetector.this.listener.onScale(zoomLevel);
        return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
      }
    });
  }

  public boolean handleTouch(MotionEvent event) {
    return detector.onTouchEvent(event);
  }

  /** Tells the listener the current level again. */
  public void update() {
    listener.onScale(zoomLevel);
  }

  public boolean isScaling() {
    return scaling;
  }

  /**
   * The listener is not told of the new level here; call update for that.
   */
  public void setZoomLevel(float zoomLevel) {
    this.zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
  }
}
