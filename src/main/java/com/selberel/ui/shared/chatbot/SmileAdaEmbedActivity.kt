/*
 * Hosts the Ada chat on top of the library's AdaEmbedActivity and adds error handling and
 * navigation. The companion holds the keys for intent extras, plus meta field names and values. On
 * each resume it registers a web-view loading error callback, which shows a two-button alert built
 * from Contentful data. Closing that alert finishes the activity. A new intent replaces the stored
 * one and resets the chat with its meta fields, while back press reorders the opening screen to
 * the front.
 */
package com.selberel.ui.shared.chatbot

import android.content.Intent
import com.selberel.ContentfulViewModel
import com.selberel.data.managers.StorageManager
import com.selberel.ui.base.OnCloseAlertDialogListener
import com.selberel.ui.base.TwoButtonsAlertDialogFragment
import com.selberel.utils.LiveChatErrorButtonsImpl
import com.selberel.utils.orFalse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.ada.embed.ui.AdaEmbedActivity

/**
 * Needed for the unchecked casts of serialized extras to HashMap<String, Any>.
 */
@Suppress("UNCHECKED_CAST")
class SmileAdaEmbedActivity : AdaEmbedActivity(), OnCloseAlertDialogListener {

    companion object {
        const val ORIGIN_DENTAL_ADA_VALUE = "Dental"
        const val ORIGIN_CUSTOMER_ADA_VALUE = "Customer"
        const val CHAT_ENTITY_CONTACT = "Contact"
        const val ADA_HANDLE = "Sdc"
        const val ORIGIN_ADA_META_FIELD = "app_origin"
        const val REASON_ADA_META_FIELD = "app_reason"
        const val ZIPCODE_ADA_META_FIELD = "app_zipcode"
        const val PHONE_ADA_META_FIELD = "app_phone"
        const val TREATMENT_STATUS_ADA_META_FIELD = "app_treatmentstatus"
        const val EMAIL_ADA_META_FIELD = "app_email"
        const val ENVIRONMENT_ADA_META_FIELD = "app_environment"
        const val APP_COUNTRY_ADA_META_FIELD = "app_country"
        const val APP_COUNTRY_US_ADA_VALUE = "US"
        const val APP_COUNTRY_GB_ADA_VALUE = "GB"
        const val PLATFORM_ADA_META_FIELD = "app_platform"
        const val PLATFORM_ADA_META_FIELD_VALUE = "android"
        const val ADA_CALLBACK_EXECUTED = "ADA_CALLBACK_EXECUTED"
        const val ADA_RESET_CHAT = "ADA_RESET_CHAT"
        const val ADA_ACTION = "ADA_ACTION"
        const val ADA_ORIGIN_CLASS = "ADA_ORIGIN_CLASS"
        const val EXTRA_ADA_META_FIELDS = "EXTRA_ADA_META_FIELDS"
        /**
         * 30 * 1000 gives 30000.
         */
        const val ADA_TIMEOUT = 30 * 1000
    }

    private val contentfulViewModel: ContentfulViewModel by viewModel()

    private val storageManager: StorageManager by inject()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the callback is set again each time the screen returns to the
        // front.
        setLoadingErrorCallback()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later reads of intent, such as in onBackPressed, see its
        // extras instead of the first launch's.
        setIntent(intent)
        // A missing extra or a null intent gives false, so the current chat is kept.
        val withNewChat = intent?.getBooleanExtra(ADA_RESET_CHAT, false).orFalse()
        // Null when the extra is absent or is not a HashMap, and then no meta fields are passed to
        // reset.
        val metaFields = intent?.getSerializableExtra(EXTRA_ADA_META_FIELDS) as? HashMap<String, Any>
        // Always resets with language "en", whatever the intent holds.
        adaView.reset("en", null, metaFields, withNewChat)
    }

    private fun setLoadingErrorCallback() {
        adaView.setWebViewLoadingErrorCallback {
            showLiveChatErrorAlertDialog()
        }
    }

    // Brings the screen that opened the chat back to front instead of finishing this one
    override fun onBackPressed() {
        val originClass = intent?.getSerializableExtra(ADA_ORIGIN_CLASS) as? Class<*>
        val intent = Intent(this, originClass)
        intent.action = ADA_ACTION
        // REORDER_TO_FRONT reuses an existing instance of the origin screen rather than creating
        // one, and this activity is left running underneath.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    private fun showLiveChatErrorAlertDialog() {
        storageManager.setBooleanPreference("LIVE_CHAT_UNAVAILABLE", false)
        val alertData = contentfulViewModel.fetchViewAlertById("4IEfQNVlDULdBaVDvtoYoP")
        // Uses the text of the second CTA, and gives an empty string when the CTA list is null.
        val ctaLogin = alertData.cta?.getOrNull(1)?.ctaText.orEmpty()
        val twoButtonsAlertDialogListener = LiveChatErrorButtonsImpl(ctaLogin, this)
        // This activity is passed as the close listener, so dismissing the dialog reaches
        // onCloseAlertDialogListener.
        val errorAlertDialog = TwoButtonsAlertDialogFragment(alertData, twoButtonsAlertDialogListener, this)
        errorAlertDialog.show(supportFragmentManager, errorAlertDialog.tag)
    }

    override fun onCloseAlertDialogListener() {
        // Closing the error alert ends the chat screen.
        finish()
    }
}
