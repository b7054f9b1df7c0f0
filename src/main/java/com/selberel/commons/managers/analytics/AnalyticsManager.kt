/*
 * Declares the app-wide analytics contract: logs, errors, named events, session attributes, screen
 * starts and stops, and user identity. Most calls also take a list of platforms to target. That
 * list defaults to every Platform value except Branch, which is reached through logBranchEvent
 * with a standard Branch event. The companion holds the shared event and attribute names, with
 * Heap event names grouped apart, so that callers and implementations use the same spelling.
 */
package com.selberel.commons.managers.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import org.json.JSONException

interface AnalyticsManager {

    fun setIdentity(accountId: String = "")

    /**
     * With only a message given, this logs no attributes at DEBUG level to every platform except
     * Branch.
     */
    fun logEvent(message: String, attributes: Map<String, Any> = emptyMap(),
                   logType: DatadogManager.LogType = DatadogManager.LogType.DEBUG, platforms: List<Platform> = getAllPlatforms())

    /**
     * throwable is optional, so an error can be logged from a message alone.
     */
    fun logError(message: String, throwable: Throwable? = null, attributes: Map<String, Any> = emptyMap(),
                   platforms: List<Platform> = getAllPlatforms())

    fun trackSwrveEvent(event: String, platforms: List<Platform> = getAllPlatforms())

    /**
     * Unlike trackSwrveEvent, this takes no platform list and carries string-only event data.
     */
    fun sendSwrveEvent(event: String, eventData: Map<String, String>)

    fun addSessionAttribute(
        key: String,
        name: String,
        platforms: List<Platform> = getAllPlatforms()
    )

    fun trackTealiumEvent(name: String, data: Map<String, Any>)

    fun trackTealiumView(name: String, data: Map<String, Any>)

    fun trackHeapEvent(event: String, properties: Map<String, String> = emptyMap())

    /**
     * Declared to throw JSONException, so Java callers see a checked exception. Kotlin callers are
     * not forced to catch it.
     */
    @Throws(JSONException::class)
    fun logBranchEvent(
        event: BRANCH_STANDARD_EVENT,
        data: Map<String, Any> = emptyMap())

    /**
     * Start and stop come as overloaded pairs for activities and fragments. An implementation sees
     * a screen's full visible span only if both calls are made.
     */
    fun logViewStart(activity: Activity)

    fun logViewStart(fragment: Fragment)

    fun logViewStop(activity: Activity)

    fun logViewStop(fragment: Fragment)

    fun trackFaqFilterEvent(filter: String, platforms: List<Platform> = getAllPlatforms())

    /**
     * Suspending, so it must be called from a coroutine. The email may be null.
     */
    suspend fun linkHeapToTealium(userEmail: String?)

    companion object {
        const val EVENT_LOGIN_SUCCESSFUL = "login.successful"
        const val EVENT_USER_SMP_READY = "custom_smp_ready"
        const val EVENT_USER_STARTS_SCAN = "user_starts_scan"
        const val EVENT_USER_SKIPS_SCAN = "user_skips_scan"
        const val EVENT_USER_COMPLETES_SCAN = "user_completes_scan"
        const val EVENT_LAUNCH_SMILE_MAKER = "app.onboarding.launch.smile.maker"
        const val EVENT_GET_BACK_ON_TRACK = "aligner.back_on_track.start"
        const val EVENT_SMILE_CHECK_IN = "smile.checkin.flow.start"
        const val EVENT_ADD_TO_CART = "add_to_cart"
        const val EVENT_SUPPORT_FAQ = "support.FAQ"
        const val EVENT_SUPPORT_LIVE_CHAT = "support.live_chat"
        const val EVENT_SUPPORT_ALIGNER_GUIDE = "support.aligner_guide"
        const val EVENT_DASHBOARD_CONFIRM_TREATMENT = "dashboard.confirm_treatment"
        const val EVENT_DASHBOARD_HOME = "dashboard.home"
        const val EVENT_DASHBOARD_PROFILE = "dashboard.profile"
        const val EVENT_DASHBOARD_PROGRESS = "dashboard.progress"
        const val EVENT_DASHBOARD_SUPPORT = "dashboard.support"
        const val EVENT_ALIGNER_CHECKIN_FLOW_START_TREATMENT = "aligner.checkin.flow"
        const val EVENT_ALIGNER_CHECKIN_FLOW_SUBMITTED = "aligner.checkin.flow.submitted"
        const val EVENT_ALIGNER_CHECKIN_FLOW_COMPLETED = "aligner.checkin.flow.completed"
        const val EVENT_HOME_WAITING_ROOM = "waiting.room.dashboard.home"
        const val EVENT_FAQ_CATEGORY = "faq_category."

        const val EVENT_SMILE_SCANNER_LENGTH = "smile.maker.smile.scanner.length"

        // Attribute keys for the attributes maps, kept apart from the event names above.
        const val ATTRIBUTE_ACCOUNT_ID = "accountId"

        const val ATTRIBUTE_B2C_SESSION_ID = "b2cSessionId"

        const val ATTRIBUTE_UUID = "uuid"

        // Event names grouped for use with trackHeapEvent.
        object Heap {
            const val EVENT_GET_STARTED = "smp_android_get_started_ws"
            const val EVENT_PHONE_CAPTURE = "smp_android_view_phone_capture"
            const val EVENT_SMP_TAP_PHONE_NO_THANKS_OPT_IN = "smp_android_tap_no_thanks_opt_in"
            const val EVENT_SMP_TAP_PHONE_OPT_IN = "smp_android_sms_tap_opt_in"
            const val EVENT_ENABLE_CAMERA = "smp_android_enable_camera"
            const val EVENT_START_SCAN = "smp_android_start_your_scan"
            const val EVENT_SHOW_SMP_FINISHED_DIALOG = "smp_android_pop_up"
            const val EVENT_EMAIL_CAPTURE = "smp_android_view_email_capture"
            const val EVENT_START_VIDEO = "smp_android_start_video"
            const val EVENT_SKIP_VIDEO = "smp_android_tap_skip_video"
            const val EVENT_FINISHED_VIDEO = "smp_android_finished_video"
        }
    }

    // Every platform except Branch
    private fun getAllPlatforms(): List<Platform> =
        Platform.values().toList().filter { it != Platform.BRANCH }
}
