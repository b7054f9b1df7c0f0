/*
 * Holds a user's profile as returned by the API and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, because a Parcel is read back in sequence with no field names. Nested objects and list
 * elements delegate to their own writeToParcel and CREATOR. getUserLocale derives a locale tag
 * from the country when one is present.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults let callers build a partial instance, but isError defaults to true, so an instance
 * built without setting it reads as an error. financeType, country, statusCode and updateVersion
 * have no default and must always be passed.
 */
data class GetUserProfileApiResponse (
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: String? = "",
    val emailAddress: String = "",
    val phoneNumber: String? = "",
    val shippingAddress: ShippingAddress? = null,
    val billingAddress: BillingAddress? = null,
    val paymentMethod: PaymentMethod? = null,
    val contactKey: String = "",
    val uuid: String? = "",
    val notificationPreferences: List<NotificationPreference>? = null,
    val isError: Boolean = true,
    val errors: List<Error>? = null,
    val financeType : String?,
    val country: Country?,
    val countryId: String? = "",
    val locale: String? = "",
    val payments:Boolean = false,
    val shipping:Boolean = false,
    val progressPhotos: Boolean = false,
    val smileAccesories: Boolean = false,

    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {
    // Nullable objects and lists are preceded by an int flag: 0 = null, 1 = present.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ShippingAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { NotificationPreference.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Error.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes the fields in constructor-parameter order, so adding or reordering a field needs the
     * same change in the Parcel constructor, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(emailAddress)
        parcel.writeString(phoneNumber)
        // The 0/1 marker written here is the value the constructor's readInt() check consumes
        // before deciding whether to call ShippingAddress.CREATOR.
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flags)
        }
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeString(contactKey)
        parcel.writeString(uuid)
        if (notificationPreferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as a presence flag, then its size, then each element, so two
            // preferences produce 1, 2 and then both items; the reader uses that size to build a
            // List of the same length.
            parcel.writeInt(notificationPreferences.size)
            for (preference in notificationPreferences) {
                preference.writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as ints, 1 for true, and read back as readInt() != 0.
        parcel.writeInt(if (isError) 1 else 0)
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(financeType)
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        parcel.writeString(countryId)
        parcel.writeString(locale)
        parcel.writeInt(if(payments) 1 else 0)
        parcel.writeInt(if(shipping) 1 else 0)
        parcel.writeInt(if(progressPhotos) 1 else 0)
        parcel.writeInt(if(smileAccesories) 1 else 0)
        // Both ints are non-null, so they are written raw with no presence flag and are read last.
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    /**
     * Zero reports that nothing in the parcel, such as a file descriptor, needs special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetUserProfileApiResponse> {
            override fun createFromParcel(parcel: Parcel): GetUserProfileApiResponse {
                return GetUserProfileApiResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetUserProfileApiResponse?> {
                // The array starts filled with nulls for the caller to populate.
                return arrayOfNulls(size)
            }
        }

        const val COUNTRY_ID_GB = "GB"
        const val COUNTRY_ID_US = "US"
    }

    /**
     * The country takes precedence: a country with code "GB" gives "en-GB". Only when country is
     * null does it fall back to locale, which may itself be null.
     */
    fun getUserLocale(): String? {
        val countryCode = country?.let { "en-${country.code}" }
        return countryCode ?: locale
    }
}
