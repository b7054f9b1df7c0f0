/*
 * Builds a scan id from the instant's local date and time, followed by a random alphanumeric
 * suffix.
 */
package com.selberel.smile_scanning.domain.utils

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Create a scan id from the local date/time, with a 21 character random lowercase/uppercase/numeric postfix
 */
internal fun Instant.toScanId(): String {
    val localDateTimeAbbre = "yyyy-MM-dd-HH-mm-ss-"
    // The device's default zone is used, so the same instant gives different prefixes in different
    // zones.
    val scanIdPrefix: String = DateTimeFormatter.ofPattern(localDateTimeAbbre).withZone(ZoneId.systemDefault()).format(this)
    val len = 21
    // Each of the 21 characters is drawn from 62 letters and digits, and with the 20-character
    // timestamp prefix the full id is 41 characters long.
    val symbols = CharArray(len) { (('A'..'Z') + ('a'..'z') + ('0'..'9')).random() }.joinToString("")
    return scanIdPrefix + symbols
}
