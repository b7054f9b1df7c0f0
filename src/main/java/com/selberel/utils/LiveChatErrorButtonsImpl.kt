/*
 * Actions for the two buttons of a live chat error dialog: the first opens the dialer with the
 * support phone number, the second opens an email composer addressed to a support address picked
 * by locale. Both start activities from the stored context with no options bundle.
 */
package com.selberel.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.selberel.R
import com.selberel.ui.base.TwoButtonsAlertDialogListener

class LiveChatErrorButtonsImpl(private val supportPhoneNumber: String,
                               private val context: Context, private val locale: String = "en-US"): TwoButtonsAlertDialogListener {

    override fun onDialogButtonOneClick() {
        // The number is placed into a string resource template before parsing, so the template
        // decides the URI the dialer receives.
        ContextCompat.startActivity(
                context,
                Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(context.getString(R.string.phone_number_place_holder, supportPhoneNumber))
                ),
                null
        )
    }

    override fun onDialogButtonTwoClick() {
        // A mailto: data URI with a text/plain type, and the recipient goes in EXTRA_EMAIL as an
        // array.
        ContextCompat.startActivity(context, Intent(Intent.ACTION_SEND).apply {
            data = Uri.parse(EMAIL_INTENT_DATA)
            type = EMAIL_INTENT_TYPE
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
        }, null)
    }

    /**
     * Only the exact string en-US selects the first address; every other locale gets the alternate
     * one.
     */
    val supportEmail: String
        get() = if (locale == "en-US") SUPPORT_EMAIL else SUPPORT_EMAIL_UK

    companion object {
        private const val SUPPORT_EMAIL = "support@brand.example"
        private const val SUPPORT_EMAIL_UK = "support@brand-uk.example"
        private const val EMAIL_INTENT_DATA = "mailto:"
        private const val EMAIL_INTENT_TYPE = "text/plain"
    }
}
