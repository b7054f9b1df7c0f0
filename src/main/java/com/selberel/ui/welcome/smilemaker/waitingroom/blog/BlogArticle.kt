/*
 * Carries one blog article's image and text across a Parcel as two serialized values, image first;
 * the Creator reads them back in that same order, so the two methods must stay in step.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog

import android.os.Parcel
import android.os.Parcelable
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class BlogArticle(val image: ImageInfo, val content: TextInfo) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(image)
        parcel.writeSerializable(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BlogArticle> {
        override fun createFromParcel(parcel: Parcel): BlogArticle {
            // Each cast fails if the next serialized value is of another type.
            return BlogArticle(
                    parcel.readSerializable() as ImageInfo,
                    parcel.readSerializable() as TextInfo)
        }

        override fun newArray(size: Int): Array<BlogArticle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogArticle> = Creator()
    }

}
