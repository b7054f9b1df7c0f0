/*
 * Builds the buy-now checkout URL for the current user and, when a stored email exists, fetches an
 * email token to go with it. getAddToCartUrl reads the email, aligner option and user id from
 * StorageManager and picks a discount and path from the locale. putEmailToken then posts the email
 * through EmailTokenService. A failed call or a blank token falls back to the URL alone.
 */
package com.selberel.data.emailToken

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.QuantumMetricManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.requests.EmailTokenRequest
import com.selberel.data.api.model.responses.EmailTokenResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.BaseRepository
import java.util.Locale

class EmailTokenRepository(private val emailTokenService: EmailTokenService,
                           dispatcherProvider: DispatcherProvider,
                           smileDB: SmileDatabase,
                           analyticsManager: AnalyticsManager,
                           private val storageManager: StorageManager
) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager) {

    companion object {
        const val DISCOUNT_TAG = "discount"
        const val DISCOUNT_AU = "GET300"
        const val DISCOUNT_US = "GET150"
        const val UTM_TAG = "BuyNowFromAPP"
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val US_COUNTRY_CODE = "US"
        const val AU_COUNTRY_CODE = "AU"
        const val HEAP_USER_ID = "hui"
    }

    /**
     * Wraps the email in a request body; directRequest runs the service call and returns a Result
     * that callers check for success.
     */
    suspend fun putEmailToken(email: String): Result<EmailTokenResponse> {
        val emailToken = EmailTokenRequest(email)
        return directRequest(call = { emailTokenService.putEmailToken(emailToken)
        }, serviceCalledEnum = ServiceCalledEnum.DEPRECATED)
    }

    suspend fun getAddToCartUrl(): AddToCartResponse {
        val smileMakerUserName = storageManager.getSmileMakerEmail()
        // The country comes from the device default locale and is compared case-insensitively: AU
        // and US get their own discount, and other countries get none.
        val discountTag = if (Locale.getDefault().country.compareTo(AU_COUNTRY_CODE,
                ignoreCase = true) == 0) {
            "&$DISCOUNT_TAG=$DISCOUNT_AU"
        } else if (Locale.getDefault().country.compareTo(US_COUNTRY_CODE, ignoreCase = true) == 0) {
            "&$DISCOUNT_TAG=$DISCOUNT_US"
        } else ""

        // Stays empty unless a non-empty stored user id exists, so otherwise the hui parameter is
        // left out.
        var userHeapId = ""
        storageManager.userHeapId()?.let {
            if (it.isNotEmpty()) userHeapId = "&$HEAP_USER_ID=${storageManager.userHeapId()}"
        }

        // AU adds the /en-au path segment. The three UTM parameters share one tag, followed by the
        // discount, the user id and the analytics session and user ids.
        val url = "https://checkout.store.example${if (Locale.getDefault().country.compareTo(AU_COUNTRY_CODE, ignoreCase = true) == 0)
            "/en-au"
        else
            ""}/buy-now?$UTM_SOURCE=${UTM_TAG}&$UTM_MEDIUM=$UTM_TAG&$UTM_CAMPAIGN=$UTM_TAG$discountTag$userHeapId&QTM_SID=${QuantumMetricManager.getSessionId()}&QTM_UID=${QuantumMetricManager.getUserId()}"

        // Without a stored email, no token request is made and the URL is returned bare.
        if (smileMakerUserName.isNullOrEmpty())
            return AddToCartResponse(url, null, null)

        val token = putEmailToken(smileMakerUserName)

        // The aligner option is read only on success, so the fallback leaves both the token and
        // the aligner option null.
        return if (token is Result.Success && token.data.token.isNotEmpty())
            AddToCartResponse(url, token.data.token, storageManager.getAlignerOption())
        else
            AddToCartResponse(url, null, null)
    }
}
