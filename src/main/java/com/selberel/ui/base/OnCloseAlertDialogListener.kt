/*
 * Declares one callback that takes no arguments and returns nothing.
 */
package com.selberel.ui.base

/**
 * Callback to inform parent fragments or activities that the alert dialog
 * has been closed.
 */
interface OnCloseAlertDialogListener {
    fun onCloseAlertDialogListener()
}
