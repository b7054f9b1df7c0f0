/*
 * Bundles the screen's texts into one value, pairing each field label with its value text.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation.state

import com.selberel.utils.providers.TextInfo

/**
 * Only legalTerms is narrowed to TextInfo.RichTextString; every other field accepts any TextInfo.
 */
data class ContactInfoScreen(
    val title: TextInfo,
    val body: TextInfo,

    val firstNameLabel: TextInfo,
    val firstName: TextInfo,

    val emailLabel: TextInfo,
    val email: TextInfo,

    val zipCodeLabel: TextInfo,
    val zipCodeSecondaryLabel: TextInfo,
    val zipCode: TextInfo,

    val continueBtn: TextInfo,
    val legalTerms : TextInfo.RichTextString
)
