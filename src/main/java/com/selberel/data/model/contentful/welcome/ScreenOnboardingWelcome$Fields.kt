package com.selberel.data.model.contentful.welcome

import com.contentful.vault.BaseFields

/**
 * Field-name constants used as FieldMeta ids and as the keys setField matches on.
 */
object `ScreenOnboardingWelcome$Fields` : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val CTA = "cta"
    const val SECONDARY_CTA = "secondaryCta"
    const val THIRD_CTA = "thirdCta"
    const val SLIDES = "slides"
}
