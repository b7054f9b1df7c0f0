/*
 * Extension functions on User for display: a space-joined full name, uppercase initials, and a
 * check for text fields holding the literal "null".
 */
package com.selberel.data.model.local

fun User.getFullName() = "$firstName $lastName"

fun User.getInitials() = "${ firstName.firstOrNull()?.toString()?.uppercase() ?: "" }${ lastName.firstOrNull()?.toString()?.uppercase() ?: "" }"

fun User.hasNullValues(): Boolean =
        firstName == "null" || lastName == "null" || dateOfBirth == "null" || emailAddress == "null" || contactKey == "null"
                || countryId == "null"
