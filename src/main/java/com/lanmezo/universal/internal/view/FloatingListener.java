/*
 * Lets a thumbnail video float over the call: it starts in the bottom-right corner of its bounds,
 * can be dragged, and is kept inside its bounds, which leave room for the margin, the system bars
 * while shown and the player bar while visible.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanmezo.universal.util.SystemUiHelper;

/**
 * The listener keeps its own copy of the bounds. clamp works against this copy and does nothing
 * until initBounds or updateBounds supplies a non-empty rectangle.
 */
public class FloatingListener implements View.OnTouchListener {

  private final View view;
  private final boolean draggable;
  private final boolean isHost;
  private final Rect bounds = new Rect();
  private float downX;
  private float downY;
  private float startX;
  private float startY;
  private boolean dragging;
  /**
   * Affects only touches: while disabled, onTouch returns false. updateBounds and updateLayout
   * still clamp and may move the view.
   */
  private boolean enabled = true;

  public FloatingListener(View view, boolean draggable, boolean isHost) {
    this.view = view;
    this.draggable = draggable;
    this.isHost = isHost;
    // A non-draggable view gets no touch listener, so the user can never move it. The bounds
    // methods still position it.
    if (draggable) view.setOnTouchListener(this);
  }

  /** Sets out to the area the floating view may use. */
  public static void layoutFloating(FloatingListener listener, Rect out, int margin, SystemUiHelper systemUi,
                                    VideoRenderConfig config, VideoPlayerBar playerBar, Context context) {
    // Uses the parent's size when the view sits in a View parent. With a null listener or a
    // detached view, it uses the display size instead.
    View parent = listener != null && listener.view.getParent() instanceof View ? (View) listener.view.getParent() : null;
    int width = parent != null ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
    int height = parent != null ? parent.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
    // Without a SystemUiHelper the bars are treated as showing, so their insets are reserved.
    boolean barsShowing = systemUi == null || systemUi.isShowing();
    // For example, a margin of 16 with a status inset of 24 gives top 40.
    int top = margin + (config != null ? config.statusBarInset(barsShowing) : 0);
    int bottom = height - margin - (config != null ? config.navigationBarInset(barsShowing) : 0);
    // A visible player bar raises the bottom edge by its height.
    if (playerBar != null && playerBar.getVisibility() == View.VISIBLE) bottom -= playerBar.getHeight();
    // The max keeps bottom from going above top. For example, height 100, margin 16, insets 24 and
    // 48 and a 60-pixel bar give top 40 and bottom -24, which is raised to 40. The empty result
    // then makes clamp do nothing.
    out.set(margin, top, width - margin, Math.max(top, bottom));
  }

  public boolean isHost() {
    return isHost;
  }

  /** Places the view in the bottom-right corner of bounds. */
  public void initBounds(Rect bounds) {
    this.bounds.set(bounds);
    // Before layout, width() and height() fall back to the layout params, so the corner can be
    // placed before the view has been measured.
    view.setX(bounds.right - width());
    view.setY(bounds.bottom - height());
  }

  /** Keeps the view inside new bounds. */
  public void updateBounds(Rect bounds) {
    this.bounds.set(bounds);
    clamp();
  }

  /**
   * sizeChanged is ignored. The view is re-clamped against the last bounds either way.
   */
  public void updateLayout(boolean sizeChanged) {
    clamp();
  }

  /** While disabled the view stays where it is. */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void detach() {
    if (draggable) view.setOnTouchListener(null);
  }

  private int width() {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // getWidth is 0 before layout, so the layout-params width is used instead. MATCH_PARENT (-1)
    // and WRAP_CONTENT (-2) count as 0.
    return view.getWidth() > 0 ? view.getWidth() : params != null ? Math.max(0, params.width) : 0;
  }

  private int height() {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    return view.getHeight() > 0 ? view.getHeight() : params != null ? Math.max(0, params.height) : 0;
  }

  private void clamp() {
    // Empty bounds, whether never set or collapsed by layoutFloating, leave the view where it is.
    if (bounds.isEmpty()) return;
    // min is applied before max, so a view wider than its bounds is pinned to the left edge. For
    // example, bounds 16 to 316, width 100 and x 300 give 216.
    float x = Math.max(bounds.left, Math.min(view.getX(), bounds.right - width()));
    float y = Math.max(bounds.top, Math.min(view.getY(), bounds.bottom - height()));
    view.setX(x);
    view.setY(y);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (!enabled) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        startX = view.getX();
        startY = view.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        // The slop is 8 dp. At density 2, the finger must move more than 16 px before dragging
        // starts, and smaller movements still end as a click.
        if (!dragging && Math.hypot(dx, dy) > view.getResources().getDisplayMetrics().density * 8) dragging = true;
        if (dragging) {
          // Raw screen coordinates do not shift as the view moves. The position is the start plus
          // the total offset, clamped after each move.
          view.setX(startX + dx);
          view.setY(startY + dy);
          clamp();
        }
        return true;
      case MotionEvent.ACTION_UP:
        // This listener consumed the DOWN, so a tap without a drag is passed on as a click here.
        if (!dragging) view.performClick();
        return true;
      case MotionEvent.ACTION_CANCEL:
        // Cancel ends the gesture without a click, and the view stays where it was dragged.
        return true;
      default:
        // Other actions, such as extra pointers, are not consumed.
        return false;
    }
  }
}
