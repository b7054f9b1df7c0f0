/*
 * Makes DiffUtil see all items as equal, so a new list only triggers inserts or removals when its
 * length changes.
 */
package com.selberel.utils.carousel

import androidx.recyclerview.widget.DiffUtil

// Treats every pair of items as identical in both identity and contents
class NoDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = true

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = true
}
