/*
 * The Swrve user of this install: an id made on first use and kept in preferences. identifyUser
 * links the app's user id to a Swrve id: a new user id is linked to the current one ("new"), a
 * known one switches to its linked id ("existing").
 */
package com.selberel.managers

import android.app.Application
import android.content.Context
import com.selberel.commons.managers.analytics.InAppMessages
import com.selberel.commons.managers.analytics.SwrveManager
import com.swrve.sdk.SwrveIdentityResponse
import java.util.UUID

class DefaultSwrveManager(private val application: Application) : SwrveManager() {

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Synchronized
    override fun getSwrveUserId(): String =
        preferences.getString(USER_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(USER_ID, it).apply()
        }

    @Synchronized
    override fun identifyUser(userId: String, identityResponse: SwrveIdentityResponse) {
        if (userId.isBlank()) {
            identityResponse.onError(400, "An empty user id can't be identified")
            return
        }
        val linked = preferences.getString(LINK_PREFIX + userId, null)
        if (linked == null) {
            val current = getSwrveUserId()
            preferences.edit().putString(LINK_PREFIX + userId, current).apply()
            identityResponse.onSuccess("new", current)
        } else {
            preferences.edit().putString(USER_ID, linked).apply()
            identityResponse.onSuccess("existing", linked)
        }
    }

    override fun event(name: String, payload: Map<String, String>) {
    }

    override fun setInAppMessagesInterface(inAppMessagesInterface: InAppMessages) {
    }

    companion object {
        private const val PREFERENCES = "SWRVE_PREFERENCES"
        private const val USER_ID = "SWRVE_USER_ID"
        private const val LINK_PREFIX = "SWRVE_LINK_"
    }
}
