/*
 * Names how poses are detected. rawValue is the string that initializeValues quotes into the
 * JavaScript init call, and SerializedName gives Gson that same string.
 */
package com.selberel.smile_scanning.aggregator

import com.google.gson.annotations.SerializedName

enum class PoseDetectionMethod(val rawValue: String) {

    @SerializedName("adHoc")
    AD_HOC("adHoc"),

    @SerializedName("pairwise")
    PAIRWISE("pairwise"),

    @SerializedName("combined")
    COMBINED("combined"),

    @SerializedName("noseMouth")
    NOSE_MOUTH("noseMouth")
}
