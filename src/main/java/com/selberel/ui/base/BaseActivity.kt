/*
 * Base for app activities: it pins font scale and display density, handles Swrve in-app message
 * buttons, and opens the Ada chat screen. startChatSession builds Ada meta fields from the cached
 * user profile and stored app status, keeps an optional close callback, and starts
 * SmileAdaEmbedActivity. That callback fires once and is then cleared, either when the activity
 * resumes after onNewIntent received an ADA_ACTION intent or when the result launcher returns. The
 * ADA_CALLBACK_EXECUTED preference is set false when a callback is armed and true when the
 * activity is destroyed.
 */
package com.selberel.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.InAppMessages
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.User
import com.selberel.managers.GoogleReviewManager
import com.selberel.ui.profile.main.old.ProfileViewModelOld
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.chatbot.AdaTreatmentStatusEnum
import com.selberel.ui.shared.chatbot.SmileAdaEmbedActivity
import com.selberel.utils.isNull
import java.util.HashMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.ada.embed.widget.AdaEmbedView
import timber.log.Timber

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), InAppMessages {

    private val defaultSwrveManager: SwrveManager by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val profileViewModel: ProfileViewModelOld by viewModel()
    private val storageManager: StorageManager by inject()

    /**
     * Set by verifyAda and consumed by onResume, so the callback fires only on the resume that
     * follows an ADA_ACTION intent.
     */
    var launchAdaCallback: Boolean = false
    /**
     * Registered during field initialization because result launchers must be registered before
     * the activity starts; whatever the result, the pending callback runs once and is then
     * dropped.
     */
    private val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        adaActivityCallback?.onCloseAlertDialogListener()
        adaActivityCallback = null
    }

    // Override the Configuration specifically to disable the capability to support
    // larger font scales.
    // All pages should display accordingly to the default text font scale.
    override fun attachBaseContext(newBase: Context?) {

        // Works on a copy so the incoming context's own configuration is left unchanged.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.apply {
            fontScale = 1f
            // Uses the device's stable density, so the user's display size setting does not
            // rescale layouts.
            densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        // Applied before the base context is attached, because ContextThemeWrapper rejects an
        // override once its resources have been requested.
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer keeps userProfileLiveData active for this activity's lifecycle;
        // startChatSession reads its current value directly.
        profileViewModel.userProfileLiveData.observe(this) {

        }

        defaultSwrveManager.getSwrveUserId()
        // Makes this activity the receiver of inAppMessageButtonListener calls.
        defaultSwrveManager.setInAppMessagesInterface(inAppMessagesInterface = this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            verifyAda(it)
        }
    }

    override fun onDestroy() {
        // Marks the armed Ada callback as executed whenever this activity is destroyed, whether or
        // not the callback ran.
        storageManager.setBooleanPreference("ADA_CALLBACK_EXECUTED", true)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        if (launchAdaCallback) {
            launchAdaCallback = false
            adaActivityCallback?.onCloseAlertDialogListener()
            adaActivityCallback = null
        }
    }

    override fun inAppMessageButtonListener(buttonAction: String) {
        analyticsManager.logEvent("Base Activity - inAppMessageButtonListener - buttonAction: $buttonAction")
        val buttonActionUri = Uri.parse(buttonAction)

        analyticsManager.logEvent("Base Activity - inAppMessageButtonListener - ${buttonActionUri.getQueryParameter("event")}")

        // The button action is read as a URI, and its "event" query parameter picks the branch;
        // any other or missing event does nothing.
        when (buttonActionUri.getQueryParameter("event")) {
            "rateApp" -> {
                analyticsManager.logEvent("Base Activity - inAppMessageButtonListener - IN_APP_MESSAGE_EVENT_QUERY_PARAMETER_RATE_APP")
                Timber.d("Deeplink: Swrve event=rateApp")
                GoogleReviewManager.launchReview(this@BaseActivity, analyticsManager)
            }
            "ada_chat_prompt" -> {
                // Any chatCode other than UserHavingBadSMPExperience, including a missing one,
                // falls back to CustomSmilePlanSupport.
                val chatCode = when (buttonActionUri.getQueryParameter("chatCode")) {
                    "UserHavingBadSMPExperience" -> AdaReasonEnum.UserHavingBadSMPExperience
                    else -> {
                        AdaReasonEnum.CustomSmilePlanSupport
                    }
                }
                Timber.d("Deeplink: Swrve event=ada_chat_prompt")
                startChatSession("Customer", chatCode)
            }
        }
    }

    /**
     * Holds at most one pending close callback; each startChatSession call replaces it, even with
     * null.
     */
    private var adaActivityCallback: OnCloseAlertDialogListener? = null

    private fun verifyAda(intent: Intent) {
        when (intent.action) {
            "ADA_ACTION" -> {
                launchAdaCallback = true
            }
        }
    }

    fun startChatSession(origin: String, reason: AdaReasonEnum, extraMetaFields: HashMap<String, String>? = null, callback: OnCloseAlertDialogListener? = null, resetChat: Boolean? = false) {
        val hashMap = HashMap<String, String>()
        val user: User? = profileViewModel.userProfileLiveData.value

        hashMap.apply {
            if (user != null) {
                // Any country other than "GB" is reported as "US": for example, "CA" becomes "US".
                put("app_country", if (user.countryId != "GB") "US" else "GB")
                put("app_email", user.emailAddress)
                put("app_phone", user.phoneNumber)
                put("Contact", user.contactKey)
                put("app_zipcode", user.shippingAddressPostalCode)
                put("app_platform", "android")
                put("app_environment", "PROD")
                // A missing stored status is mapped as an empty string.
                put(
                        "app_treatmentstatus", AdaTreatmentStatusEnum.getAdaTreatmentStatusFromCase(
                        storageManager.currentAppStatus ?: ""
                ).value
                )
            }

            // Origin and reason are always sent, even with no cached user.
            put("app_origin", origin)
            put("app_reason", reason.description)

            // Added last, so extra fields override built-in keys of the same name, such as
            // "app_origin".
            extraMetaFields?.let {
                putAll(it)
            }
        }

        val settings = AdaEmbedView.Settings.Builder("Sdc")
                .language("en")
                .loadTimeoutMillis(30000)
                .metaFields(hashMap)
                .build()

        adaActivityCallback = callback

        val intent = Intent(baseContext, SmileAdaEmbedActivity::class.java)
        intent.putExtra("EXTRA_SETTINGS", settings)
        // Passes the runtime subclass, not BaseActivity.
        intent.putExtra("ADA_ORIGIN_CLASS", javaClass)
        intent.putExtra("EXTRA_ADA_META_FIELDS", hashMap)
        intent.putExtra("ADA_RESET_CHAT", resetChat)
        // Brings an existing chat activity to the front instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

        // The executed flag is cleared only when a callback is armed.
        if (!callback.isNull()) {
            storageManager.setBooleanPreference("ADA_CALLBACK_EXECUTED", false)
        }

        startActivity(intent)
    }
}
