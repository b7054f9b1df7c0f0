/*
 * Wraps the Branch SDK for one Application. The constructor sets up the automatic instance that
 * setIdentity later reaches through Branch.getInstance. Both event methods copy a map into a
 * JSONObject, wrap it as a single content item and log it against the app. They differ only in
 * naming the event by free text or by a standard Branch constant.
 */
package com.selberel.commons.managers.analytics

import android.app.Application
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.validators.IntegrationValidator
import org.json.JSONException
import org.json.JSONObject

class BranchManager(private val app: Application) {

    init {
        Branch.enableLogging()
        // The Branch API host is a setting (smile.branch.url).
        System.getProperty("smile.branch.url")?.let { Branch.setAPIUrl(it) }
        // This runs in the constructor, so Branch is set up before any method of this instance is
        // called.
        Branch.getAutoInstance(app)
    }

    fun validateIntegration() {
        // validate branch integration
        IntegrationValidator.validate(app)
    }

    fun setIdentity(userId: String) {
        Branch.getInstance().setIdentity(userId)
    }

    fun logEvent(message: String, attributes: Map<String, Any> = emptyMap()) {
        val json = JSONObject()
        // JSONObject.put throws JSONException for a non-finite number such as Double.NaN, which
        // stops the event from being logged.
        for (attribute in attributes) {
            json.put(attribute.key, attribute.value)
        }
        val universalObject = BranchUniversalObject.createInstance(json)
        val event = BranchEvent(message)
            .addContentItems(universalObject)
        event.logEvent(app)
    }

    @Throws(JSONException::class)
    fun logStandardEvent(event: BRANCH_STANDARD_EVENT, payload: Map<String, Any> = emptyMap()) {
        val json = JSONObject()
        for (attribute in payload) {
            json.put(attribute.key, attribute.value)
        }
        val universalObject = BranchUniversalObject.createInstance(json)
        val branchEvent = BranchEvent(event)
            .addContentItems(universalObject)
        branchEvent.logEvent(app)
    }
}
