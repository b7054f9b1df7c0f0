/*
 * Lists the three update states, each with an int code. Gson maps the JSON strings `"0"`, `"1"`
 * and `"2"` to them through `@SerializedName`. Parcels hold the constant's name.
 */
package com.selberel.ui.welcome.splash.updateversion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UpdateVersionType(val type: Int) : Parcelable {
    @SerializedName("0")
    MANDATORY_UPDATE(0),

    @SerializedName("1")
    OPTIONAL_UPDATE(1),

    @SerializedName("2")
    UP_TO_DATE(2);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateVersionType> {
            // Restores by name with `valueOf`, so the int `type` is never written to the parcel.
            override fun createFromParcel(parcel: Parcel) = UpdateVersionType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<UpdateVersionType?> = arrayOfNulls(size)
        }
    }
}
