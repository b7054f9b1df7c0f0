/*
 * Declares a shared default width for carousel item separators, and the decoration that spaces
 * carousel items by it.
 */
package com.selberel.utils.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

const val DEFAULT_ITEM_SEPARATOR_WIDTH = 4

/**
 * Leaves a gap of separatorWidth pixels before every carousel item except the first.
 */
class CarouselItemSeparatorDecoration(private val separatorWidth: Int = DEFAULT_ITEM_SEPARATOR_WIDTH) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = separatorWidth
        }
    }
}
