/*
 * Upload metadata whose fields Gson writes under the snake_case keys named in the SerializedName
 * annotations; jsonString renders it as indented JSON.
 */
package com.selberel.smile_scanning.domain.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class UploadMetadata(
    @SerializedName(value = "email") val email: String?,
    @SerializedName(value = "account_id") val accountID: String?,
    @SerializedName(value = "longitude") val longitude: String? = null,
    @SerializedName(value = "latitude") val latitude: String? = null,
    @SerializedName(value = "app_version") val app_version: String? = null,
    @SerializedName(value = "poses") val posesToCapture: List<String>? = null,
    @SerializedName(value = "frames_per_pose") val framesPerPose: Int? = null,
    @SerializedName(value = "archiving_method") val archivingMethod: String? = ".zip",
    @SerializedName(value = "capture_timings") val captureTimings: Map<String,
            Long>? = null
) {
    fun jsonString(): String {
        // Pretty printing adds newlines and indentation. Without serializeNulls, Gson omits null
        // fields, so unset optional values are left out of the output instead of being written as
        // null.
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(this)
    }
}
