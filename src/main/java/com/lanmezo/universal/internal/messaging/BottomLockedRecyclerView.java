/*
 * Keeps a chat list pinned to its newest item when its height changes, as when the soft keyboard
 * opens or closes. On each resize after the first layout, it scrolls to the last adapter position
 * if the view shrank or if the last item was already visible, so a reader scrolled up in the
 * history stays put when the view grows.
 */
package com.lanmezo.universal.internal.messaging;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BottomLockedRecyclerView extends RecyclerView {

    public BottomLockedRecyclerView(Context context) {
        super(context);
    }

    public BottomLockedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLockedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero old sizes mean the first measure pass, where there is no earlier position to keep.
        if (oldw > 0 || oldh > 0) {
            Adapter adapter = getAdapter();
            LayoutManager layoutManager = getLayoutManager();

            if (adapter != null && layoutManager instanceof LinearLayoutManager) {
                int count = adapter.getItemCount();
                if (count > 0 && h != oldh) {
                    boolean hasShrunk = h < oldh;

                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (hasShrunk || lastVisibleItemPosition == count - 1) {
                        scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        }
    }
}
