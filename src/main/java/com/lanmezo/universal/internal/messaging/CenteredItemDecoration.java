/*
 * Centers each list item horizontally by giving it equal left and right offsets.
 */
package com.lanmezo.universal.internal.messaging;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CenteredItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);


        // Measures the child here, bounded by the parent's width, because offsets are asked for
        // before the child's own measure pass; for example, parent width 1000 with 20 padding per
        // side and a 400 child gives (1000 - 40 - 400) / 2 = 280 on each side.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int w = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int h = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop()+ parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(w,h);

        int childWidth = view.getMeasuredWidth();
        int offset=(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()  - childWidth)/2;
        outRect.set(offset, 0, offset, 0);
    }
}
