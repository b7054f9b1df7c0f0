/*
 * Carries one buy-now flag that Moshi reads from the JSON key IsUserByNowCustomer, and it is
 * Parcelable.
 */
package com.selberel.data.api.model.responses

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetBuyNowStatus(
    @Json(name = "IsUserByNowCustomer")
    var isUserBuyNowCustomer: Boolean
) : Parcelable
