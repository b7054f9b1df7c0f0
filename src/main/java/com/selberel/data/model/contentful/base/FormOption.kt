/*
 * Holds one selectable form option as a Vault Resource that can travel in a Parcel, storing only
 * optionText.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable

import com.contentful.vault.Resource

/**
 * A single selectable form option
 *
 * @property optionText Text string of the option
 */
open class FormOption(@JvmField var optionText: String = ""
) : Resource(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormOption> = object : Parcelable.Creator<FormOption> {
            override fun createFromParcel(parcel: Parcel): FormOption {
                // The !! needs a non-null string, and writeToParcel always writes one because
                // optionText is non-null.
                return FormOption(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FormOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This single write is the whole parcel layout, so it must stay in step with the single read
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionText)
    }
}
