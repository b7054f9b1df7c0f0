/*
 * Describes a text input's title, subtitle, placeholder, button and error texts, and carries them
 * across Android components as a Parcel. Every nested value goes through writeParcelable, so
 * Creator must read the six values back in exactly the order they were written. Each read uses
 * TextField's class loader to rebuild the nested types.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource

open class TextField (@JvmField var entryTitle: String? = null,
                @JvmField var title: MicroCopy? = null,
                @JvmField var subtitle: MicroCopy? = null,
                @JvmField var placeholder: MicroCopy? = null,
                @JvmField var button: Button? = null,
                @JvmField var errors: SubCollectionMicroCopy? = null)
    : Resource(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subtitle, flags)
        parcel.writeParcelable(placeholder, flags)
        parcel.writeParcelable(button, flags)
        parcel.writeParcelable(errors, flags)
    }


    class Creator : Parcelable.Creator<TextField> {
        /**
         * readString may return null here, which entryTitle accepts because it is nullable.
         */
        override fun createFromParcel(parcel: Parcel): TextField = TextField(
                parcel.readString(),
                parcel.readParcelable(TextField::class.java.classLoader),
                parcel.readParcelable(TextField::class.java.classLoader),
                parcel.readParcelable(TextField::class.java.classLoader),
                parcel.readParcelable(TextField::class.java.classLoader),
                parcel.readParcelable(TextField::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<TextField?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextField> = Creator()
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0
}
