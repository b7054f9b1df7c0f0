/*
 * Describes one aligner's order, wear period and date span, and @Parcelize generates its Parcel
 * code.
 */
package com.selberel.data.api.model.responses

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Aligner(
        val order: Int,
        val descriptor: String = "",
        val wearPeriod: Int,
        val startDate: String,
        val endDate: String
) : Parcelable
