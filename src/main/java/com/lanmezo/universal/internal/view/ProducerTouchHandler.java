/*
 * Pinch zoom on a USB camera's picture: the zoom level follows the pinch and is applied to the
 * producer.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.view.MotionEvent;

public class ProducerTouchHandler implements ScaleDetector.Listener {

  private final CameraVideoProducer producer;
  private final ScaleDetector detector;

  public ProducerTouchHandler(Context context, CameraVideoProducer producer) {
    this.producer = producer;
    this.detector = new ScaleDetector(context, this);
  }

  public boolean handleTouch(MotionEvent event) {
    return detector.handleTouch(event);
  }

  public void update() {
    detector.setZoomLevel(producer.getZoom());
  }

  @Override
  public void onScale(float percentage) {
    if (producer.isZoomable()) producer.setZoom(percentage);
  }
}
