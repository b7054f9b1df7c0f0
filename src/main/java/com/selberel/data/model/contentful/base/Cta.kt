/*
 * Carries a button's text as a Vault Resource that can also travel in a Parcel, with writeToParcel
 * and createFromParcel handling its single nullable string.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable

import com.contentful.vault.Resource

/**
 * Contains information about a Button
 *
 * @property ctaText Text string to display in the button
 */
class Cta(
    @JvmField var ctaText: String? = null
) : Resource(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cta> = object : Parcelable.Creator<Cta> {
            // readString may return null here, which matches the nullable ctaText that
            // writeToParcel may have written.
            override fun createFromParcel(parcel: Parcel): Cta {
                return Cta(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Cta?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CardMini calls this right after its own presence flag, so adding a field here changes what
     * CardMini's reader must consume.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaText)
    }
}
