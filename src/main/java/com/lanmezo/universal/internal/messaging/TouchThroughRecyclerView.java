/*
 * A list drawn over the video that lets touches between its items through to the views beneath.
 */
package com.lanmezo.universal.internal.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchThroughRecyclerView extends RecyclerView {

  public TouchThroughRecyclerView(Context context) {
    super(context);
  }

  public TouchThroughRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** True when the (screen) touch lands on one of the items. */
  public boolean isTouchOnChild(MotionEvent event) {
    int[] location = new int[2];
    getLocationOnScreen(location);
    return findChildViewUnder(event.getRawX() - location[0], event.getRawY() - location[1]) != null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return isTouchOnChild(event) && super.onTouchEvent(event);
  }
}
