/*
 * Engagement (Swrve) contract: the Swrve user id of this install, identifying it with the app's
 * own user id, custom events, and the receiver of in-app message buttons. The id is read both as
 * getSwrveUserId() and as the property swrveUserId.
 */
package com.selberel.commons.managers.analytics

import com.swrve.sdk.SwrveIdentityResponse

abstract class SwrveManager {

    abstract fun getSwrveUserId(): String

    val swrveUserId: String
        @JvmName("swrveUserIdValue") get() = getSwrveUserId()

    abstract fun identifyUser(userId: String, identityResponse: SwrveIdentityResponse)

    abstract fun event(name: String, payload: Map<String, String> = emptyMap())

    abstract fun setInAppMessagesInterface(inAppMessagesInterface: InAppMessages)
}
