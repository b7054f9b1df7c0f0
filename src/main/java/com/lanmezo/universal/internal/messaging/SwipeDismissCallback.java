package com.lanmezo.universal.internal.messaging;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDismissCallback extends ItemTouchHelper.SimpleCallback {
    private final OverlayMessageAdapter adapter;

    private SwipeDismissCallback(OverlayMessageAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    public static void attachTo(RecyclerView recyclerView, OverlayMessageAdapter adapter) {
        new ItemTouchHelper(new SwipeDismissCallback(adapter)).attachToRecyclerView(recyclerView);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return (viewHolder instanceof OverlayMessageAdapter.ItemViewHolder) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        if (!(viewHolder instanceof OverlayMessageAdapter.ItemViewHolder)) {
            return;
        }
        adapter.dismissItem((OverlayMessageAdapter.ItemViewHolder) viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final float percent = Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha((1 - percent));
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_IDLE:
                adapter.scheduleExpiry();
                break;
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                adapter.cancelExpiry();
                break;
            default:
                break;
        }
    }
}
