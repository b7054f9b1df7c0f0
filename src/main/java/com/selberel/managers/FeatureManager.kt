/*
 * Feature switches from the backend's feature-flags reply. Each flag lists the countries it is on
 * for; a flag is on when the app's content country is in its list. Until a reply arrives every
 * flag is off.
 */
package com.selberel.managers

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.Result
import com.selberel.data.api.model.responses.FeatureFlagsResponse
import com.selberel.data.model.contentful.ContentfulRepository

class FeatureManager(
    private val contentfulRepository: ContentfulRepository,
    private val analyticsManager: AnalyticsManager
) {

    /** Where the smile chart shows in the bottom bar. */
    enum class SmileChartNavMenu {
        SUPPORT_TAB,
        ACCOUNT_TAB,
        ALL_TABS
    }

    @Volatile
    private var settings: FeatureFlagsResponse.FeatureFlagsSettings? = null

    /** A failed reply keeps the flags that were there and is logged. */
    fun setFeatureFlags(result: Result<FeatureFlagsResponse>) {
        when (result) {
            is Result.Success -> settings = result.data.featureFlagsSettings
            is Result.Error -> analyticsManager.logError("FeatureManager setFeatureFlags error", result.exception)
            is Result.Loading -> {}
        }
    }

    val isSmileScanningEnabled: Boolean
        get() = isOn(settings?.smpEnabled)

    val isWebBrowserTPVEnabled: Boolean
        get() = isOn(settings?.webBrowserTPV)

    /** Null when the smile chart is off: the bottom bar keeps its legacy menu. */
    fun smileChartMenu(): SmileChartNavMenu? {
        val account = isOn(settings?.smileChart)
        val support = isOn(settings?.smileChartSupportTab)
        return when {
            account && support -> SmileChartNavMenu.ALL_TABS
            account -> SmileChartNavMenu.ACCOUNT_TAB
            support -> SmileChartNavMenu.SUPPORT_TAB
            else -> null
        }
    }

    private fun isOn(countries: List<FeatureFlagsResponse.COUNTRY>?): Boolean {
        val country = when (contentfulRepository.getCountry().uppercase()) {
            "AU" -> FeatureFlagsResponse.COUNTRY.AU
            "US" -> FeatureFlagsResponse.COUNTRY.US
            "GB", "UK" -> FeatureFlagsResponse.COUNTRY.UK
            else -> return false
        }
        return countries?.contains(country) == true
    }
}
