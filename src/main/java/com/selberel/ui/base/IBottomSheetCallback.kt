/*
 * Declares the two callbacks that a bottom sheet's accept and decline buttons trigger.
 */
package com.selberel.ui.base

interface IBottomSheetCallback {

    /**
     * Called when "ACCEPT" button is clicked
     */
    fun onAcceptButtonClicked()

    /**
     * Called when "DECLINE" button is clicked
     */
    fun onDeclineButtonClicked()
}
