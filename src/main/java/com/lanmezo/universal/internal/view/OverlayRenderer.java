/*
 * Draws over the local video, when enabled: a collimator (cross-hair) in the middle and the frame
 * of the text recognition area (ocrRatio is its width to height, ocrSafeArea the part of each side
 * left out).
 */
package com.lanmezo.universal.internal.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class OverlayRenderer {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private View view;
  private boolean enabled;
  private int width;
  private int height;
  private float ocrRatio;
  private float ocrSafeArea;

  public OverlayRenderer() {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(3f);
  }

  public void attach(View view) {
    this.view = view;
    // Without setWillNotDraw(false) Android may skip drawing a view that has no background of its
    // own, so the overlay would never show.
    view.setWillNotDraw(false);
  }

  /**
   * setSize does not invalidate, so a new size only shows at the next redraw that something else
   * triggers.
   */
  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public void setOcrRatio(float ocrRatio) {
    this.ocrRatio = ocrRatio;
    invalidate();
  }

  public void setOcrSafeArea(float ocrSafeArea) {
    this.ocrSafeArea = ocrSafeArea;
    invalidate();
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    invalidate();
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Before attach has set a view, the setters only store their values and nothing is redrawn.
   */
  private void invalidate() {
    if (view != null) view.invalidate();
  }

  public void draw(Canvas canvas) {
    // Both the enabled flag and a non-zero size are needed, so nothing is drawn before setSize has
    // run.
    if (!enabled || width == 0 || height == 0) return;
    float cx = width / 2f;
    float cy = height / 2f;
    // Each arm is a twelfth of the shorter side: on 1200 by 600 it is 50, a cross of 100 by 100
    // around the centre.
    float arm = Math.min(width, height) / 12f;
    canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
    canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
    // An ocrRatio of zero, the default, draws the cross-hair alone with no frame.
    if (ocrRatio > 0) {
      float frameWidth = width * (1 - 2 * ocrSafeArea);
      float frameHeight = frameWidth / ocrRatio;
      // Width first, then height if it overflows: 1000 by 500, safe area 0.1, ratio 1.5 gives 800
      // by 533; 533 is over 400, so the frame becomes 600 by 400, keeping its ratio inside both
      // margins.
      if (frameHeight > height * (1 - 2 * ocrSafeArea)) {
        frameHeight = height * (1 - 2 * ocrSafeArea);
        frameWidth = frameHeight * ocrRatio;
      }
      canvas.drawRect(new RectF(cx - frameWidth / 2, cy - frameHeight / 2, cx + frameWidth / 2, cy + frameHeight / 2), paint);
    }
  }
}
