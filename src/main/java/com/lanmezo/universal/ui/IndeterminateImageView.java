/*
 * An image that spins while something loads.
 */
package com.lanmezo.universal.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Spinner view: show makes it visible and turns it, hide stops the turn and takes it off screen.
 */
public class IndeterminateImageView extends AppCompatImageView {

  /**
   * Created on the first show and reused afterwards.
   */
  private ObjectAnimator animator;

  public IndeterminateImageView(Context context) {
    super(context);
  }

  public IndeterminateImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void show() {
    setVisibility(View.VISIBLE);
    if (animator == null) {
      // One full turn per 1000 ms, repeated forever, linear so the speed is constant.
      animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).setDuration(1000);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.setInterpolator(new LinearInterpolator());
    }
    // Repeated show calls leave a running spin as it is instead of restarting it at 0°.
    if (!animator.isStarted()) animator.start();
  }

  /** Stops spinning; gone hides the view, else it stays in place invisible. */
  public void hide(boolean gone) {
    // Cancel leaves the view at its current angle; the next show starts again from 0°.
    if (animator != null) animator.cancel();
    setVisibility(gone ? View.GONE : View.INVISIBLE);
  }
}
