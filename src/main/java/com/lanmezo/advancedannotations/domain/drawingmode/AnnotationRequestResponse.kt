/*
 * Gson-mapped annotation request: a mode name plus parameters that may be absent.
 */
package com.lanmezo.advancedannotations.domain.drawingmode

import com.google.gson.annotations.SerializedName

internal data class AnnotationRequestResponse(
    @SerializedName("mode") val mode: String,
    @SerializedName("params") val params: Parameters?,
) {

    internal data class Parameters(
        @SerializedName("color") val color: String?,
        @SerializedName("type") val resourceId: Int?,
        @SerializedName("scale") val scale: Int?
    )
}
