/*
 * Maps SubCollectionTabBar onto Contentful Vault storage. init registers field metadata,
 * getCreateStatements builds one table per locale, fromCursor rebuilds an object from a row and
 * setField assigns a value by key. Only entryTitle has a column; tabItems is declared as an array
 * of TabItem and is set only through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionTabBar$$ModelHelper`: ModelHelper<SubCollectionTabBar>(){
    private val fields: MutableList<FieldMeta> = mutableListOf()

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    init {
        fields.add(
            FieldMeta.builder().setId(SubCollectionTabBar.Fields.ENTRY_TITLE).setName(
                SubCollectionTabBar.Fields.ENTRY_TITLE).setSqliteType("TEXT").build())

        // The array type is given as a fully qualified class name string, so it must be kept in
        // step with TabItem's package and name if that class moves.
        fields.add(
            FieldMeta.builder().setId(SubCollectionTabBar.Fields.TAB_ITEMS).setName(
                SubCollectionTabBar.Fields.TAB_ITEMS).setArrayType("com.selberel.data.model.contentful.base.TabItem").build())
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = mutableListOf<String>()

        // one table per locale
        for(localeCode in spaceHelper.locales){
            // For two locales this loop adds two statements, one per table suffix, each with the
            // columns remote_id, created_at, updated_at and entryTitle.
            statements.add("CREATE TABLE `" + getTableName() + "$" + localeCode + "` (`" +
                    "remote_id` STRING NOT NULL UNIQUE, `" +
                    "created_at` STRING NOT NULL, `" +
                    "updated_at` STRING, `" +
                    SubCollectionTabBar.Fields.ENTRY_TITLE + "` TEXT);"
            )
        }

        return statements
    }

    override fun getTableName(): String {
        return "entry_c3viy29sbgvjdglvblrhykjhcg"
    }

    override fun fromCursor(cursor: Cursor): SubCollectionTabBar {
        val resource: SubCollectionTabBar = SubCollectionTabBar()
        setContentType(resource, "subcollectionTabBar")
        // Index 3 reads entryTitle, the fourth column created above; this replaces the
        // empty-string default, with null if the cell is NULL.
        resource.entryTitle = cursor.getString(3)
        return resource
    }

    override fun setField(resource: SubCollectionTabBar, field: String, value: Any?): Boolean {
        // Returns false for keys other than the two Fields constants and leaves resource unchanged
        // in that case.
        when {
            SubCollectionTabBar.Fields.ENTRY_TITLE == field -> resource.entryTitle = value as String?
            SubCollectionTabBar.Fields.TAB_ITEMS == field -> @Suppress("UNCHECKED_CAST") resource.tabItems =
                    value as MutableList<TabItem>?
            else -> return false
        }
        return true
    }
}
