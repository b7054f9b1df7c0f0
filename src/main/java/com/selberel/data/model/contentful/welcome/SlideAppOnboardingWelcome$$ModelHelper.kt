/*
 * Tells the Contentful Vault library how to store SlideAppOnboardingWelcome in SQLite. The three
 * text fields get TEXT columns in the per-locale tables from getCreateStatements, and fromCursor
 * reads them back by position. media is an asset link and the two marketing-copy fields are entry
 * links. None of these three has a column, so only setField fills them, matched by name through
 * the Fields constants. Adding, removing or reordering a text field requires changing the field
 * list, the create statement and the cursor indexes together.
 */
package com.selberel.data.model.contentful.welcome

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.MarketingCopy

@SuppressWarnings("unchecked")
class `SlideAppOnboardingWelcome$$ModelHelper` : ModelHelper<SlideAppOnboardingWelcome>() {

    /**
     * Filled once in init. getFields returns this same mutable list.
     */
    private val fieldList = mutableListOf<FieldMeta>()

    init {
        fieldList.add(FieldMeta.builder().setId(`SlideAppOnboardingWelcome$Fields`.ENTRY_TITLE).setName(`SlideAppOnboardingWelcome$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId(`SlideAppOnboardingWelcome$Fields`.HEADLINE).setName(`SlideAppOnboardingWelcome$Fields`.HEADLINE).setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId(`SlideAppOnboardingWelcome$Fields`.BODY_TEXT).setName(`SlideAppOnboardingWelcome$Fields`.BODY_TEXT).setSqliteType("TEXT").build())
        // An asset link rather than a column. The two marketing-copy fields below are entry links.
        fieldList.add(FieldMeta.builder().setId(`SlideAppOnboardingWelcome$Fields`.MEDIA).setName(`SlideAppOnboardingWelcome$Fields`.MEDIA).setLinkType("ASSET").build())
        fieldList.add(FieldMeta.builder().setId(`SlideAppOnboardingWelcome$Fields`.HEADLINE_MARKETING_COPY).setName(`SlideAppOnboardingWelcome$Fields`.HEADLINE_MARKETING_COPY).setLinkType("ENTRY").build())
        fieldList.add(FieldMeta.builder().setId(`SlideAppOnboardingWelcome$Fields`.BODY_MARKETING_COPY).setName(`SlideAppOnboardingWelcome$Fields`.BODY_MARKETING_COPY).setLinkType("ENTRY").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fieldList
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val result = mutableListOf<String>()
        // one table per locale of the space
        for (locale in spaceHelper.getLocales()) {
            // The column order is fixed at remote_id, created_at, updated_at, entryTitle,
            // headline, bodyText, which fromCursor depends on. The locale is appended after a
            // dollar sign to the getTableName prefix, so one table exists per locale.
            result.add("CREATE TABLE `entry_c2xpzgvbchbpbmjvyxjkaw5nv2vsy29tzq$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `headline` TEXT, `bodyText` TEXT);")
        }
        return result
    }

    override fun fromCursor(cursor: Cursor): SlideAppOnboardingWelcome {
        val welcome = SlideAppOnboardingWelcome()
        // The content type is set from this literal, not read from the row.
        setContentType(welcome, "slideAppOnboardingWelcome")
        // Indexes 3, 4 and 5 map to entryTitle, headline and bodyText. This holds only when the
        // cursor returns the columns in the order of the create statement. The links are left null
        // here.
        welcome.entryTitle = cursor.getString(3)
        welcome.headline = cursor.getString(4)
        welcome.bodyText = cursor.getString(5)
        return welcome
    }

    /**
     * Returns true after assigning a matched field and false for any other or null name, leaving
     * the resource unchanged. A known name with a null resource throws from !!. A value of the
     * wrong type throws ClassCastException.
     */
    override fun setField(resource: SlideAppOnboardingWelcome?, name: String?, value: Any?): Boolean {
        when (name) {
            `SlideAppOnboardingWelcome$Fields`.ENTRY_TITLE -> resource!!.entryTitle = value as String?
            `SlideAppOnboardingWelcome$Fields`.HEADLINE -> resource!!.headline = value as String?
            `SlideAppOnboardingWelcome$Fields`.BODY_TEXT -> resource!!.bodyText = value as String?
            `SlideAppOnboardingWelcome$Fields`.MEDIA -> resource!!.media = value as Asset?
            `SlideAppOnboardingWelcome$Fields`.HEADLINE_MARKETING_COPY -> resource!!.headlineMarketingCopy = value as MarketingCopy?
            `SlideAppOnboardingWelcome$Fields`.BODY_MARKETING_COPY -> resource!!.bodyMarketingCopy = value as MarketingCopy?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c2xpzgvbchbpbmjvyxjkaw5nv2vsy29tzq"
    }
}
