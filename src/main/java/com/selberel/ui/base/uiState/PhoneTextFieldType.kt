/*
 * Phone formats, each with an input mask and a country code, chosen from a number's first two
 * characters.
 */
package com.selberel.ui.base.uiState

enum class PhoneTextFieldType(val mask: String, val code: String) {
    USA("(###) ###-####", "us"),
    AUS("#### ### ###", "au"),
    UK("## (####) ######", "uk"),
    MEXICO("## (##) ####-####", "mx");

    /**
     * Counts the digit slots in the mask, e.g. 10 for USA.
     */
    val maxLength = mask.count { it == '#' }

    companion object {
        fun fromPhone(phone: String, default: PhoneTextFieldType): PhoneTextFieldType {
            // Unmatched numbers, and numbers shorter than two characters, fall back to default.
            return when (phone.take(2)) {
                "+1", "01" -> USA
                "61" -> AUS
                "44" -> UK
                "52" -> MEXICO
                else -> default
            }
        }
    }
}
