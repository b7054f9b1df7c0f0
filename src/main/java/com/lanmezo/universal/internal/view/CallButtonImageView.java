/*
 * One button of a call bar: the image of its CallButton type, tinted from a colour state list
 * (the tint follows the enabled and activated states). The tint multiplies the image's colours, so
 * white art takes the tint's colour and coloured art keeps its own under a white tint.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CallButtonImageView extends AppCompatImageView {

  private CallButton type;
  private ColorStateList tint;

  public CallButtonImageView(Context context) {
    super(context);
  }

  public CallButtonImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CallButtonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CallButton getType() {
    return type;
  }

  public void setType(CallButton type) {
    this.type = type;
    setImageResource(type.drawable);
  }

  /** Tints the image with the colour of tint for the current state; null removes the tint. */
  public void setColorFilter(ColorStateList tint) {
    this.tint = tint;
    applyTint();
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    applyTint();
  }

  private void applyTint() {
    if (tint == null) {
      clearColorFilter();
    } else {
      setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()), PorterDuff.Mode.MULTIPLY);
    }
  }
}
