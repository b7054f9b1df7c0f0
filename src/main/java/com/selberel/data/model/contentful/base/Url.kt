/*
 * Holds a URL entry with a main url, a staging url and a page slug, all nullable strings. It is
 * Parcelable, and writeToParcel and the Creator use the same four-field order. Fields names the
 * keys used by its model helper.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class Url
constructor(
        @JvmField var entryTitle: String ? = "",
        @JvmField var url: String ? = null,
        @JvmField var stagingUrl: String ? = null,
        @JvmField var pageSlug: String ? = null) : Resource(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        dest.writeString(url)
        dest.writeString(stagingUrl)
        dest.writeString(pageSlug)
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val URL = "url"
            const val STAGING_URL = "stagingUrl"
            const val PAGE_SLUG = "pageSlug"
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Url> = Creator()
    }

    class Creator : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
            // Reads the four strings in write order. Because every field is nullable, a null
            // written by writeToParcel comes back as null with no check.
            return Url(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }

}
