/*
 * Carries a list of blog articles across a Parcel by writing a count and then each article's
 * fields directly, and the Creator rebuilds the list by reading that count and calling the article
 * Creator once per entry.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog

import android.os.Parcel
import android.os.Parcelable

data class BlogInfo(val articles: List<BlogArticle>) : Parcelable {

    // Writes the article count followed by each article inline, without null markers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(articles.size)
        for (article in articles) {
            article.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BlogInfo> {
        override fun createFromParcel(parcel: Parcel): BlogInfo {
            // An empty list writes a count of zero, so the loop below reads nothing and returns an
            // empty BlogInfo.
            val count = parcel.readInt()
            val list = ArrayList<BlogArticle>(count)
            for (i in 0 until count) {
                list.add(BlogArticle.CREATOR.createFromParcel(parcel))
            }
            return BlogInfo(list)
        }

        override fun newArray(size: Int): Array<BlogInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogInfo> = Creator()
    }

}
