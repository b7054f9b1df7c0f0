/*
 * Gson model of one settings entry. Every field is nullable because absent JSON keys stay null,
 * and the domain mapping checks each one.
 */
package com.lanmezo.advancedannotations.data

import com.google.gson.annotations.SerializedName

internal data class SettingEntity(
    @SerializedName("svg") val svgs: List<String>?,
    @SerializedName("pcx") val pcx: Float?,
    @SerializedName("pcy") val pcy: Float?,
    @SerializedName("w") val width: Int?,
    @SerializedName("h") val height: Int?,
    @SerializedName("period") val period: Long?,
)
