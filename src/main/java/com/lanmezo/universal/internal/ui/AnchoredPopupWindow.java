/*
 * A PopupWindow that places its content relative to an anchor view, using one gravity constant for
 * each axis. The content is measured first, and offsets are then worked out from the anchor's
 * bottom-left corner. The window is then shown either as a drop-down of the anchor or at absolute
 * window coordinates.
 */
package com.lanmezo.universal.internal.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

class AnchoredPopupWindow extends PopupWindow {

    // Placement of the popup relative to the anchor, used for both axes
    static final int CENTER = 0;      // centered on the anchor
    static final int BEFORE = 1;      // above / left of the anchor
    static final int AFTER = 2;       // below / right of the anchor
    static final int ALIGN_START = 3; // top / left edges aligned
    static final int ALIGN_END = 4;   // bottom / right edges aligned

    AnchoredPopupWindow(int width, int height) {
        super(width, height);
    }

    void showAnchored(final View anchor, final int verticalGravity, final int horizontalGravity, final boolean sizeFix) {
        showAnchoredWithOffset(anchor, verticalGravity, horizontalGravity, 0, 0, sizeFix);
    }

    /**
     * In both modes the starting point is the anchor's bottom-left corner: the drop-down call
     * measures from there, and the other branch adds the anchor's window position plus its height.
     * Vertical AFTER and horizontal ALIGN_START have no case, because that starting point already
     * satisfies them.
     */
    void showAnchoredWithOffset(final View anchor, final int verticalGravity, final int horizontalGravity, final int offsetX, final int offsetY, final boolean sizeFix) {
        setClippingEnabled(sizeFix);
        View contentView = getContentView();
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        int positionX = offsetX;
        int positionY = offsetY;
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        if (!sizeFix) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            positionX += location[0];
            positionY += location[1] + anchor.getHeight();
        }
        switch (verticalGravity) {
            case CENTER: {
                // Example: an anchor height of 40 and a popup height of 100 move the top up by 70,
                // so the popup's middle sits at the anchor's middle.
                positionY -= anchor.getHeight() / 2 + h / 2;
                break;
            }
            case BEFORE: {
                positionY -= h + anchor.getHeight();
                break;
            }
            case ALIGN_START: {
                positionY -= anchor.getHeight();
                break;
            }
            case ALIGN_END: {
                positionY -= h;
                break;
            }
        }
        switch (horizontalGravity) {
            case CENTER: {
                // Example: an anchor width of 200 and a popup width of 120 shift the popup right
                // by 40, which centres it on the anchor.
                positionX += anchor.getWidth() / 2 - w / 2;
                break;
            }
            case BEFORE: {
                positionX -= w;
                break;
            }
            case AFTER: {
                positionX += anchor.getWidth();
                break;
            }
            case ALIGN_END: {
                positionX -= w - anchor.getWidth();
                break;
            }
        }
        if (sizeFix) {
            PopupWindowCompat.showAsDropDown(this, anchor, positionX, positionY, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, positionX, positionY);
        }
    }

    /**
     * WRAP_CONTENT becomes UNSPECIFIED, so the content reports its natural size; any other value
     * is measured EXACTLY at that size.
     */
    private static int toMeasureSpec(final int value) {
        final int spec;
        if (value == ViewGroup.LayoutParams.MATCH_PARENT) {
            spec = View.MeasureSpec.EXACTLY;
        } else if (value == ViewGroup.LayoutParams.WRAP_CONTENT) {
            spec = View.MeasureSpec.UNSPECIFIED;
        } else {
            spec = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), spec);
    }

}
