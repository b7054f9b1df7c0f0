/*
 * Receiver of the actions of in-app message buttons (a deep-link-like string such as
 * "app://action?event=rateApp").
 */
package com.selberel.commons.managers.analytics

interface InAppMessages {
    fun inAppMessageButtonListener(buttonAction: String)
}
