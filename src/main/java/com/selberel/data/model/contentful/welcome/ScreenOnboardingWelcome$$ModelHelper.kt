/*
 * Tells the Contentful Vault library how to store ScreenOnboardingWelcome in SQLite. The field
 * list marks the three CTA fields as entry links and slides as an array of
 * SlideAppOnboardingWelcome. Only entryTitle gets a column in the per-locale tables built by
 * getCreateStatements. fromCursor therefore restores only the title and content type from a row.
 * The links and the slide list are assigned only through setField, by matching the constants in
 * the Fields object.
 */
package com.selberel.data.model.contentful.welcome

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.Cta

@SuppressWarnings("unchecked")
class `ScreenOnboardingWelcome$$ModelHelper` : ModelHelper<ScreenOnboardingWelcome>() {

    /**
     * Filled once in init. getFields hands out this same mutable list.
     */
    private val fieldList = mutableListOf<FieldMeta>()

    init {
        fieldList.add(FieldMeta.builder().setId(`ScreenOnboardingWelcome$Fields`.ENTRY_TITLE).setName(`ScreenOnboardingWelcome$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        // A link to another entry rather than a stored column. This applies to all three CTA
        // fields.
        fieldList.add(FieldMeta.builder().setId(`ScreenOnboardingWelcome$Fields`.CTA).setName(`ScreenOnboardingWelcome$Fields`.CTA).setLinkType("ENTRY").build())
        fieldList.add(FieldMeta.builder().setId(`ScreenOnboardingWelcome$Fields`.SECONDARY_CTA).setName(`ScreenOnboardingWelcome$Fields`.SECONDARY_CTA).setLinkType("ENTRY").build())
        fieldList.add(FieldMeta.builder().setId(`ScreenOnboardingWelcome$Fields`.THIRD_CTA).setName(`ScreenOnboardingWelcome$Fields`.THIRD_CTA).setLinkType("ENTRY").build())
        // An array of slide entries, named by fully qualified class name, with no column of its
        // own.
        fieldList.add(FieldMeta.builder().setId(`ScreenOnboardingWelcome$Fields`.SLIDES).setName(`ScreenOnboardingWelcome$Fields`.SLIDES).setArrayType("com.selberel.data.model.contentful.welcome.SlideAppOnboardingWelcome").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fieldList
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val result = mutableListOf<String>()
        // one table per locale of the space
        for (locale in spaceHelper.getLocales()) {
            // The locale is appended after a dollar sign to the getTableName prefix. The only
            // content column is entryTitle, at index 3 after the three fixed columns.
            result.add("CREATE TABLE `entry_c2nyzwvut25ib2fyzgluz1dlbgnvbwu$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);")
        }
        return result
    }

    override fun fromCursor(cursor: Cursor): ScreenOnboardingWelcome {
        val welcome = ScreenOnboardingWelcome()
        // The content type is set from this literal, not read from the row.
        setContentType(welcome, "screenOnboardingWelcome")
        // Index 3 holds entryTitle only while the cursor keeps the table's column order.
        welcome.entryTitle = cursor.getString(3)
        return welcome
    }

    /**
     * Returns true after assigning a known field and false for any other or null name. A null
     * resource with a known name throws from !!. A value of the wrong type throws
     * ClassCastException, though the slides cast checks only for a List.
     */
    override fun setField(resource: ScreenOnboardingWelcome?, name: String?, value: Any?): Boolean {
        when (name) {
            `ScreenOnboardingWelcome$Fields`.ENTRY_TITLE -> resource!!.entryTitle = value as String?
            `ScreenOnboardingWelcome$Fields`.CTA -> resource!!.cta = value as Cta?
            `ScreenOnboardingWelcome$Fields`.SECONDARY_CTA -> resource!!.secondaryCta = value as Cta?
            `ScreenOnboardingWelcome$Fields`.THIRD_CTA -> resource!!.thirdCta = value as Cta?
            `ScreenOnboardingWelcome$Fields`.SLIDES -> resource!!.slides = value as List<SlideAppOnboardingWelcome>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c2nyzwvut25ib2fyzgluz1dlbgnvbwu"
    }
}
