/*
 * Shows how long ago a moment was ("5 minutes ago"), refreshed every minute, or a default text
 * when there is none.
 */
package com.lanmezo.universal.internal.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeAgoTextView extends AppCompatTextView {

  private CharSequence defaultText;
  private long timestamp;
  /**
   * A single Runnable instance lets removeCallbacks find and drop the refresh that is pending.
   */
  private final Runnable refresh = new Runnable() {
    @Override
    public void run() {
      update();
    }
  };

  public TimeAgoTextView(Context context) {
    super(context);
  }

  public TimeAgoTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDefaultText(CharSequence defaultText) {
    this.defaultText = defaultText;
    update();
  }

  /** 0 shows the default text. */
  public void setTimestamp(long timestamp) {
    // Negative values also show the default text, because update tests timestamp <= 0.
    this.timestamp = timestamp;
    update();
  }

  private void update() {
    // Removing the pending refresh first keeps at most one refresh queued, however often update is
    // called.
    removeCallbacks(refresh);
    if (timestamp <= 0) {
      setText(defaultText);
      return;
    }
    // With minute resolution, a moment less than a minute away is shown as zero minutes rather
    // than in seconds.
    setText(DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
    // The refresh calls update again, which posts itself again. This gives a once-a-minute loop
    // that runs until the timestamp is cleared or the view is detached.
    postDelayed(refresh, DateUtils.MINUTE_IN_MILLIS);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The loop restarts on reattach, because onDetachedFromWindow removed the pending refresh.
    update();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops the minute loop so a detached view does not keep posting.
    removeCallbacks(refresh);
    super.onDetachedFromWindow();
  }
}
