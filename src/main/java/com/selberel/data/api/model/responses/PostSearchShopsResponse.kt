/*
 * Holds one store returned by a shop search, with its nested street address, and lets both travel
 * inside an Android Parcel. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in exactly the same order. Neither side writes field
 * names or tags, so changing, adding or reordering a field on one side without the other shifts
 * every later read. The address is written inline as six strings in the middle of the record, the
 * booleans are written as ints, and the list is written as a count followed by its elements.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PostSearchShopsResponse(
        val id: Int,
        val storeGuid: String,
        val storeName: String,
        val storeNumber: String,
        val storeType: String,
        val storeTypeId: Int,
        val storeKind: String,
        val storeKindId: Int,
        val storeBookingUri: String,
        val dateUpdated: String,
        val dateRemoved: String,
        val dateClose: String,
        val dateOpen: String,
        val countryCode: String,
        val phone: String,
        val address: StoreAddress,
        val isDisplayed: Boolean,
        val latitude: Double,
        val longitude: Double,
        val radiusMiles: Double,
        val distanceKilometers: Double,
        val distanceMiles: Double,
        val isBooking: Boolean,
        val serviceOfferings: List<Int>
) : Parcelable {

    /**
     * Returning 0 means no special contents such as file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(storeGuid)
        dest.writeString(storeName)
        dest.writeString(storeNumber)
        dest.writeString(storeType)
        dest.writeInt(storeTypeId)
        dest.writeString(storeKind)
        dest.writeInt(storeKindId)
        dest.writeString(storeBookingUri)
        dest.writeString(dateUpdated)
        dest.writeString(dateRemoved)
        dest.writeString(dateClose)
        dest.writeString(dateOpen)
        dest.writeString(countryCode)
        dest.writeString(phone)
        address.writeToParcel(dest, flags)
        dest.writeInt(if (isDisplayed) 1 else 0)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(radiusMiles)
        dest.writeDouble(distanceKilometers)
        dest.writeDouble(distanceMiles)
        dest.writeInt(if (isBooking) 1 else 0)
        // The count comes first so the reader knows how many ints follow. For example, [3, 7] is
        // written as 2, 3, 7, and an empty list is written as just 0.
        dest.writeInt(serviceOfferings.size)
        serviceOfferings.forEach {
            dest.writeInt(it)
        }
    }

    class Creator : Parcelable.Creator<PostSearchShopsResponse> {
        override fun createFromParcel(parcel: Parcel): PostSearchShopsResponse {
            val id = parcel.readInt()
            // readString returns a nullable String. The !! throws NullPointerException if a null
            // is read, which happens when the parcel holds a null at this position or the reads
            // have fallen out of step with the writes.
            val storeGuid = parcel.readString()!!
            val storeName = parcel.readString()!!
            val storeNumber = parcel.readString()!!
            val storeType = parcel.readString()!!
            val storeTypeId = parcel.readInt()
            val storeKind = parcel.readString()!!
            val storeKindId = parcel.readInt()
            val storeBookingUri = parcel.readString()!!
            val dateUpdated = parcel.readString()!!
            val dateRemoved = parcel.readString()!!
            val dateClose = parcel.readString()!!
            val dateOpen = parcel.readString()!!
            val countryCode = parcel.readString()!!
            val phone = parcel.readString()!!
            val address = StoreAddress.CREATOR.createFromParcel(parcel)
            val isDisplayed = parcel.readInt() != 0
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val radiusMiles = parcel.readDouble()
            val distanceKilometers = parcel.readDouble()
            val distanceMiles = parcel.readDouble()
            val isBooking = parcel.readInt() != 0
            // The count also sets the ArrayList capacity. The range loop then reads exactly that
            // many ints, and a count of 0 yields an empty list.
            val listSize = parcel.readInt()
            val serviceOfferings = ArrayList<Int>(listSize)
            (0 until listSize).forEach { _ ->
                serviceOfferings.add(parcel.readInt())
            }
            return PostSearchShopsResponse(
                id,
                storeGuid,
                storeName,
                storeNumber,
                storeType,
                storeTypeId,
                storeKind,
                storeKindId,
                storeBookingUri,
                dateUpdated,
                dateRemoved,
                dateClose,
                dateOpen,
                countryCode,
                phone,
                address,
                isDisplayed,
                latitude,
                longitude,
                radiusMiles,
                distanceKilometers,
                distanceMiles,
                isBooking,
                serviceOfferings
            )
        }

        /**
         * Gives the framework a typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<PostSearchShopsResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostSearchShopsResponse> = Creator()
    }

    data class StoreAddress(
        val street1: String,
        val street2: String,
        val region: String,
        val postalCode: String,
        val locality: String,
        val sublocality: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(street1)
            dest.writeString(street2)
            dest.writeString(region)
            dest.writeString(postalCode)
            dest.writeString(locality)
            dest.writeString(sublocality)
        }

        class Creator : Parcelable.Creator<StoreAddress> {
            override fun createFromParcel(parcel: Parcel): StoreAddress {
                val street1 = parcel.readString()!!
                val street2 = parcel.readString()!!
                val region = parcel.readString()!!
                val postalCode = parcel.readString()!!
                val locality = parcel.readString()!!
                val sublocality = parcel.readString()!!
                return StoreAddress(street1, street2, region, postalCode, locality, sublocality)
            }

            override fun newArray(size: Int): Array<StoreAddress?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoreAddress> = Creator()
        }

    }

}
