/*
 * Holds a view's new and previous edge coordinates from one layout change.
 */
package com.lanmezo.libraries.ui

data class ViewLayoutSizeChangeEvent(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val oldLeft: Int,
    val oldTop: Int,
    val oldRight: Int,
    val oldBottom: Int
)
