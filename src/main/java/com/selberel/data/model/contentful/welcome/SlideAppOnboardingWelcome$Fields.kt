package com.selberel.data.model.contentful.welcome

import com.contentful.vault.BaseFields

/**
 * Field-name constants that both the FieldMeta entries and setField use. A name changed here
 * changes the key Vault matches and, for the three text fields, must agree with the column names
 * in the create statement.
 */
object `SlideAppOnboardingWelcome$Fields` : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val HEADLINE = "headline"
    const val BODY_TEXT = "bodyText"
    const val MEDIA = "media"
    const val HEADLINE_MARKETING_COPY = "headlineMarketingCopy"
    const val BODY_MARKETING_COPY = "bodyMarketingCopy"
}
