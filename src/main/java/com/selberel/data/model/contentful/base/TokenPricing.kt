/*
 * Holds a price entry as two strings and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Creator must agree on field order, while Fields names the keys
 * used by its model helper.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class TokenPricing
constructor(
        @JvmField var entryTitle: String = "",
        @JvmField var price: String = "") : Resource(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Writes entryTitle and then price. createFromParcel reads them back in this same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        dest.writeString(price)
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val PRICE = "price"
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TokenPricing> = Creator()
    }

    class Creator : Parcelable.Creator<TokenPricing> {
        override fun createFromParcel(parcel: Parcel): TokenPricing {
            // The two reads follow the write order. The !! relies on the parcel having been
            // written by writeToParcel from the two non-null String fields.
            return TokenPricing(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenPricing?> {
            return arrayOfNulls(size)
        }
    }

}
