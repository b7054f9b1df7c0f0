/*
 * The receiver of in-app message buttons while no screen has registered itself: the action is
 * only logged.
 */
package com.selberel.managers

import com.selberel.commons.managers.analytics.InAppMessages
import timber.log.Timber

class DefaultInAppMessages : InAppMessages {
    override fun inAppMessageButtonListener(buttonAction: String) {
        Timber.d("In-app message button with no screen: %s", buttonAction)
    }
}
