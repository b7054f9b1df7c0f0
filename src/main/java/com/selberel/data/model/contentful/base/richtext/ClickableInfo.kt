/*
 * Describes one piece of rich text that can be tapped, or not: a behavior type, the text to show,
 * and the target the tap acts on. fromResource maps a token resource to this model.
 * getClickableSpan turns the model into a span whose onClick starts a view, email or dial activity
 * from the given context, chosen by type. Fields are read-only vals, so the span always sees the
 * values set at construction.
 */
package com.selberel.data.model.contentful.base.richtext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.contentful.vault.Resource
import com.selberel.data.R
import com.selberel.data.model.contentful.base.TokenAddress
import com.selberel.data.model.contentful.base.TokenEmailAddress
import com.selberel.data.model.contentful.base.TokenLink
import com.selberel.data.model.contentful.base.TokenMessaging
import com.selberel.data.model.contentful.base.TokenPhoneNumber
import com.selberel.data.model.contentful.base.TokenPricing

data class ClickableInfo(
    val type: ClickableType,
    val text: String? = null,
    val data: String? = null
) {

    /**
     * Builds a new span on every call. NO_CLICK still gets a span that does nothing, so callers
     * that want plain text must check the type themselves.
     */
    fun getClickableSpan(context: Context): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                when (type) {
                    ClickableType.URI -> {
                        val url = data ?: return
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            return
                        }
                    }
                    ClickableType.EMAIL_ADDRESS -> {
                        // only email app should handle this
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            // The bare mailto: scheme limits resolution to email apps. The
                            // recipient goes in EXTRA_EMAIL as a one-element array rather than in
                            // the URI.
                            data = Uri.parse(EMAIL_INTENT_DATA)
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(this@ClickableInfo.data))
                        }
                        // startActivity throws when no app can handle the intent, so without an
                        // email app the tap is simply ignored.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    }
                    ClickableType.PHONE_NUMBER -> {
                        // The raw number is formatted into a string resource to build the dial
                        // URI. ACTION_DIAL only opens the dialer with the number filled in.
                        val uri = context.getString(R.string.phone_number_place_holder, this@ClickableInfo.data)
                        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(uri) }
                        try {
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: ActivityNotFoundException) {
                            return
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        private const val EMAIL_INTENT_DATA = "mailto:"
        /**
         * Email, link and phone tokens become clickable, carrying display text and target.
         * Address, pricing and messaging tokens keep only their text. Any other resource yields
         * NO_CLICK with no text.
         */
        fun fromResource(token: Resource): ClickableInfo {
            return when (token) {
                is TokenEmailAddress -> ClickableInfo(
                    ClickableType.EMAIL_ADDRESS,
                    token.emailAddressDisplay,
                    token.emailAddressConfiguration
                )
                is TokenAddress -> ClickableInfo(
                    ClickableType.NO_CLICK,
                    token.fullAddress
                )
                is TokenLink -> ClickableInfo(
                    ClickableType.URI,
                    token.textToDisplay,
                    token.url
                )
                is TokenPricing -> ClickableInfo(ClickableType.NO_CLICK, token.price)
                is TokenPhoneNumber -> ClickableInfo(
                    ClickableType.PHONE_NUMBER,
                    token.phoneNumberDisplay,
                    token.phoneNumberConfiguration
                )
                is TokenMessaging -> ClickableInfo(ClickableType.NO_CLICK, token.text)
                else -> ClickableInfo(ClickableType.NO_CLICK)
            }
        }
    }
}
