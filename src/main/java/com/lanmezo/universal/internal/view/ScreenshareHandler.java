/*
 * While a web page is shared, pushes a picture of the view into the screenshare sink a few times
 * a second.
 */
package com.lanmezo.universal.internal.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import net.midanex.sdk.Sink;

/**
 * The capture loop starts in the constructor and ends with stop; starting again takes a new
 * instance.
 */
public class ScreenshareHandler {

  private static final long PERIOD_MILLIS = 250;

  private final View view;
  private final Sink.Screenshare sink;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean running = true;
  private final Runnable capture = new Runnable() {
    @Override
    public void run() {
      // Once stop has cleared running, the loop returns here without posting itself again.
      if (!running) return;
      // A view not yet laid out, with zero size, skips the frame, but the loop still posts itself
      // again.
      if (view.getWidth() > 0 && view.getHeight() > 0 && sink != null) {
        // A new ARGB_8888 bitmap, four bytes a pixel, is made for every frame.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        sink.push(bitmap);
      }
      // The next frame is posted only after this one is drawn, so frames come a little less often
      // than every 250 ms.
      handler.postDelayed(this, PERIOD_MILLIS);
    }
  };

  public ScreenshareHandler(View view, Sink.Screenshare sink) {
    this.view = view;
    this.sink = sink;
    handler.post(capture);
  }

  public void stop() {
    running = false;
    handler.removeCallbacks(capture);
  }
}
