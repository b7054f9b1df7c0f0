/*
 * Describes SubCollectionView to Contentful Vault. init registers metadata for entryTitle as a
 * TEXT column and for views as an array of ViewBasic. getCreateStatements emits one CREATE TABLE
 * per locale, fromCursor fills entryTitle from a row, and setField assigns either field by key.
 * views never comes from the row, only through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionView$$ModelHelper` : ModelHelper<SubCollectionView>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = mutableListOf()
        // one table per locale
        for (localeCode in spaceHelper.getLocales()) {
            // With the locales en-US and de-DE this yields two statements whose table names differ
            // only in the suffix after "$".
            statements.add("CREATE TABLE `" + getTableName() + "$" + localeCode + "` (`" +
                    "remote_id` STRING NOT NULL UNIQUE, `" +
                    "created_at` STRING NOT NULL, `" +
                    "updated_at` STRING, `" +
                    SubCollectionView.Fields.ENTRY_TITLE + "` TEXT);")
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): SubCollectionView {
        val resource = SubCollectionView()
        setContentType(resource, "subCollectionView")
        // Column 3 is entryTitle under the create order; !! throws on a NULL cell because the
        // property is a non-null String.
        resource.entryTitle = cursor.getString(3)!!
        return resource
    }

    override fun setField(resource: SubCollectionView, field: String, value: Any?): Boolean {
        when {
            // Non-null String cast, so a null value throws; other keys return false below without
            // touching resource.
            SubCollectionView.Fields.ENTRY_TITLE == field -> resource.entryTitle = value as String
            SubCollectionView.Fields.VIEWS == field -> @Suppress("UNCHECKED_CAST") resource.views = value as MutableList<ViewBasic>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvblzpzxc"
    }

    init {
        fields.add(FieldMeta.builder().setId(SubCollectionView.Fields.ENTRY_TITLE).setName(SubCollectionView.Fields.ENTRY_TITLE).setSqliteType("TEXT").build())
        // The array type is a fully qualified class name string and must track ViewBasic's package
        // and name.
        fields.add(FieldMeta.builder().setId(SubCollectionView.Fields.VIEWS).setName(SubCollectionView.Fields.VIEWS).setArrayType("com.selberel.data.model.contentful.base.ViewBasic").build())
    }
}
