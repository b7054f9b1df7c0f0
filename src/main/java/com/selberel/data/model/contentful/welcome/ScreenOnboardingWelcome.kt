/*
 * Holds the onboarding welcome screen: a title, three optional call-to-action entries and a list
 * of slides, stored as a Vault Resource and passed around as a Parcelable. writeToParcel writes
 * each value in a fixed order, and Creator.createFromParcel reads them back in that same order.
 * Each nullable value after the title is preceded by an int flag, so the reader knows whether to
 * read that value at all. Changing the order or the flag scheme on one side without the other
 * corrupts every value that follows.
 */
package com.selberel.data.model.contentful.welcome

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.Cta

open class ScreenOnboardingWelcome(
    @JvmField var entryTitle: String? = null,
    @JvmField var cta: Cta? = null,
    @JvmField var secondaryCta: Cta? = null,
    @JvmField var thirdCta: Cta? = null,
    @JvmField var slides: List<SlideAppOnboardingWelcome>? = null
) : Resource(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entryTitle)
        // each nullable value is preceded by a presence flag
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Cta writes its data inline without a class name, so the reader must call Cta.CREATOR
            // directly instead of readParcelable.
            cta?.writeToParcel(out, flags)
        }
        if (secondaryCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryCta?.writeToParcel(out, flags)
        }
        if (thirdCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thirdCta?.writeToParcel(out, flags)
        }
        if (slides == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the slides. An empty list writes 1 then 0 and is read back as
            // an empty list, not null.
            out.writeInt(slides?.size ?: 0)
            for (value in slides!!) {
                out.writeParcelable(value, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ScreenOnboardingWelcome> {
        override fun createFromParcel(parcel: Parcel): ScreenOnboardingWelcome {
            // The arguments are evaluated left to right, which matches the write order: title,
            // cta, secondaryCta, thirdCta, then the flagged slide list.
            return ScreenOnboardingWelcome(parcel.readString(), if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0)
                null
            else {
                val slidesSize = parcel.readInt()
                val slidesMutableList = mutableListOf<SlideAppOnboardingWelcome>()
                for (i in 0 until slidesSize) {
                    // Each slide is read with readParcelable, matching writeParcelable on the
                    // write side. This uses this class's class loader.
                    slidesMutableList.add(parcel.readParcelable(ScreenOnboardingWelcome::class.java.classLoader))
                }
                slidesMutableList
            })
        }

        override fun newArray(size: Int): Array<ScreenOnboardingWelcome?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenOnboardingWelcome> = Creator()
    }
}
