/*
 * Models a toggle card as a Contentful Vault resource whose header, four lists of MarketingCopy
 * entries, pricing texts and Cta button can be carried in an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order,
 * so the two must always be changed together. Single MarketingCopy fields go through
 * writeParcelable, while each list and the button are preceded by a presence marker.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource

open class ToggleCard(
    @JvmField
    var header: MarketingCopy? = null,

    @JvmField
    var toggleHeaders: List<MarketingCopy>? = null,

    @JvmField
    var bodyCopy: List<MarketingCopy>? = null,

    @JvmField
    var wearTime: List<MarketingCopy>? = null,

    @JvmField
    var treatmentTime: List<MarketingCopy>? = null,

    @JvmField
    var pricing: MarketingCopy? = null,

    @JvmField
    var pricingDisclaimerCopy: MarketingCopy? = null,

    @JvmField
    var button: Cta? = null
) : Resource(), Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ToggleCard> = Creator()
  }

  class Creator : Parcelable.Creator<ToggleCard> {
    override fun createFromParcel(parcel: Parcel): ToggleCard {
      // Reads must follow the order of writeToParcel: header, the four lists, pricing,
      // pricingDisclaimerCopy, then button. ToggleCard's class loader resolves the MarketingCopy
      // class that is named in the parcel.
      val header = parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader)
      // A 0 marker leaves the list null, and a non-zero marker means a size and that many items
      // follow. Example: a list of two entries is written as 1, 2 and two parcelables, while an
      // empty list is written as 1, 0 and comes back as an empty ArrayList rather than null.
      val toggleHeaders_is_not_null = parcel.readInt() != 0
      var toggleHeaders : kotlin.collections.ArrayList<MarketingCopy>? = null
      if (toggleHeaders_is_not_null) {
        toggleHeaders = kotlin.collections.ArrayList<MarketingCopy>()
        val toggleHeaders_size_is_not_null = parcel.readInt()
        for (i in 0 until toggleHeaders_size_is_not_null) {
          toggleHeaders.add(parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader))
        }
      }
      val bodyCopy_is_not_null = parcel.readInt() != 0
      var bodyCopy : kotlin.collections.ArrayList<MarketingCopy>? = null
      if (bodyCopy_is_not_null) {
        bodyCopy = kotlin.collections.ArrayList<MarketingCopy>()
        val bodyCopy_size_is_not_null = parcel.readInt()
        for (i in 0 until bodyCopy_size_is_not_null) {
          bodyCopy.add(parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader))
        }
      }
      val wearTime_is_not_null = parcel.readInt() != 0
      var wearTime : kotlin.collections.ArrayList<MarketingCopy>? = null
      if (wearTime_is_not_null) {
        wearTime = kotlin.collections.ArrayList<MarketingCopy>()
        val wearTime_size_is_not_null = parcel.readInt()
        for (i in 0 until wearTime_size_is_not_null) {
          wearTime.add(parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader))
        }
      }
      val treatmentTime_is_not_null = parcel.readInt() != 0
      var treatmentTime : kotlin.collections.ArrayList<MarketingCopy>? = null
      if (treatmentTime_is_not_null) {
        treatmentTime = kotlin.collections.ArrayList<MarketingCopy>()
        val treatmentTime_size_is_not_null = parcel.readInt()
        for (i in 0 until treatmentTime_size_is_not_null) {
          treatmentTime.add(parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader))
        }
      }
      val pricing = parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader)
      val pricingDisclaimerCopy = parcel.readParcelable<MarketingCopy>(ToggleCard::class.java.classLoader)
      // writeToParcel calls Cta.writeToParcel directly, so the parcel holds no class name for the
      // button and it must be rebuilt through Cta.CREATOR rather than readParcelable.
      val button_is_not_null = parcel.readInt() != 0
      var button : Cta? = null
      if (button_is_not_null) {
        button = Cta.CREATOR.createFromParcel(parcel)
      }
      // Lists come back as ArrayList, whatever List type was written.
      return ToggleCard(
          header,
          toggleHeaders,
          bodyCopy,
          wearTime,
          treatmentTime,
          pricing,
          pricingDisclaimerCopy,
          button
      )
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<ToggleCard?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * 0 means no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  // Lists and the button are preceded by a 0/1 marker telling whether they are present.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(header, flags)
    // toggleHeaders_is_not_null is true when the list is null, so a null list writes the 0 marker
    // and a present list writes 1 followed by its size.
    val toggleHeaders_is_not_null = toggleHeaders == null
    if (toggleHeaders_is_not_null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size goes before the items so that createFromParcel knows how many readParcelable
      // calls to make.
      val toggleHeaders_size_is_not_null = toggleHeaders!!.size
      dest.writeInt(toggleHeaders_size_is_not_null)
      for (i in 0 until toggleHeaders_size_is_not_null) {
        dest.writeParcelable(toggleHeaders!![i], flags)
      }
    }
    val bodyCopy_is_not_null = bodyCopy == null
    if (bodyCopy_is_not_null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      val bodyCopy_size_is_not_null = bodyCopy!!.size
      dest.writeInt(bodyCopy_size_is_not_null)
      for (i in 0 until bodyCopy_size_is_not_null) {
        dest.writeParcelable(bodyCopy!![i], flags)
      }
    }
    val wearTime_is_not_null = wearTime == null
    if (wearTime_is_not_null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      val wearTime_size_is_not_null = wearTime!!.size
      dest.writeInt(wearTime_size_is_not_null)
      for (i in 0 until wearTime_size_is_not_null) {
        dest.writeParcelable(wearTime!![i], flags)
      }
    }
    val treatmentTime_is_not_null = treatmentTime == null
    if (treatmentTime_is_not_null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      val treatmentTime_size_is_not_null = treatmentTime!!.size
      dest.writeInt(treatmentTime_size_is_not_null)
      for (i in 0 until treatmentTime_size_is_not_null) {
        dest.writeParcelable(treatmentTime!![i], flags)
      }
    }
    dest.writeParcelable(pricing, flags)
    dest.writeParcelable(pricingDisclaimerCopy, flags)
    // The button uses the same marker scheme as the lists, but a present button writes only its
    // own fields, with no size and no class name.
    val button_is_not_null = button == null
    if (button_is_not_null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      button!!.writeToParcel(dest, flags)
    }
  }
}
