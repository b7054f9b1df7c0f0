/*
 * Holds feature flag settings as plain data, without the parcel support its sibling responses
 * have. Each setting is a nullable list of COUNTRY values, so a missing list and an empty one stay
 * distinct.
 */
package com.selberel.data.api.model.responses

data class FeatureFlagsResponse(val featureFlagsSettings:FeatureFlagsSettings) {
    data class FeatureFlagsSettings(val smpEnabled:List<FeatureFlagsResponse.COUNTRY>?,
                                    val ikDashboard:List<FeatureFlagsResponse.COUNTRY>?,
                                    val smileChart:List<FeatureFlagsResponse.COUNTRY>?,
                                    val smpPreviewEnabled:List<FeatureFlagsResponse.COUNTRY>?,
                                    val smileChartPreview:List<FeatureFlagsResponse.COUNTRY>?,
                                    val webBrowserTPV:List<FeatureFlagsResponse.COUNTRY>?,
                                    val smileChartSupportTab:List<FeatureFlagsResponse.COUNTRY>?)
    /**
     * Each constant carries a private string key equal to its own name.
     */
    enum class COUNTRY(private val key: String) {
        AU("AU"),
        US("US"),
        UK("UK")
    }
}
