/*
 * Extension functions on User for display: a space-joined full name, uppercase initials, and a
 * check for text fields holding the literal "null".
 */
package com.selberel.data.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

fun User.getFullName() = "$firstName $lastName"

fun User.getInitials() = "${ firstName.firstOrNull()?.toString()?.uppercase() ?: "" }${ lastName.firstOrNull()?.toString()?.uppercase() ?: "" }"

fun User.hasNullValues(): Boolean =
        firstName == "null" || lastName == "null" || dateOfBirth == "null" || emailAddress == "null" || contactKey == "null"
                || countryId == "null"

// The stored user row: columns and their order are those of UserDao_Impl and SmileDatabase_Impl.
// Serializable, as the account information screen takes it as a navigation argument.
@Entity
data class User(
    @PrimaryKey val emailAddress: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: String = "",
    val phoneNumber: String = "",
    val contactKey: String = "",
    val uuid: String = "",
    val shippingAddressFullName: String = "",
    val shippingAddressStreet1: String = "",
    val shippingAddressStreet2: String = "",
    val shippingAddressLocality: String = "",
    val shippingAddressSubLocality: String = "",
    val shippingAddressPostalCode: String = "",
    val shippingAddressCountry: String = "",
    val shippingAddressTimeZone: String = "",
    val shippingAddressResidential: Boolean = false,
    val shippingAddressRegionCode: String = "",
    val shippingAddressRegionName: String = "",
    val billingAddressFullName: String = "",
    val billingAddressStreet1: String = "",
    val billingAddressStreet2: String = "",
    val billingAddressLocality: String = "",
    val billingAddressSubLocality: String = "",
    val billingAddressPostalCode: String = "",
    val billingAddressCountry: String = "",
    val billingAddressTimeZone: String = "",
    val billingAddressResidential: Boolean = false,
    val billingAddressRegionCode: String = "",
    val billingAddressRegionName: String = "",
    val paymentMethodType: String = "",
    val paymentMethodSecureIdentifier: String = "",
    val countryId: String = "",
    val locale: String = "",
    val financeType: String = "",
    val payments: Boolean = false,
    val shipping: Boolean = false,
    val progressPhotos: Boolean = false,
    val smileAccesories: Boolean = false,
    val updateVersion: Int = 0
) : Serializable
