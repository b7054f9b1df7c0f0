/*
 * Gson model of the settings response, whose "res" array holds the entries.
 */
package com.lanmezo.advancedannotations.data

import com.google.gson.annotations.SerializedName

internal data class AnnotationSettingsEntity(
    @SerializedName("res") val settings: List<SettingEntity>,
)
