/*
 * Maps Dashboard entries to and from Vault's per-locale SQLite tables. Only entryTitle (TEXT) and
 * showProgressTile (BOOL) get columns. dashboardTile and productBanner are entry links and content
 * is an array of SubCollectionBlog; all three reach the object only through setField. The field
 * list, fromCursor's column indices and the CREATE TABLE text must stay in step.
 */
package com.selberel.data.model.contentful.home

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.support.SubCollectionBlog

class `Dashboard$$ModelHelper` : ModelHelper<Dashboard>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    init {
        fields.add(
            FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build()
        )
        fields.add(
            FieldMeta.builder()
                .setId("dashboardTile")
                .setName("dashboardTile")
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder()
                .setId("showProgressTile")
                .setName("showProgressTile")
                .setSqliteType("BOOL")
                .build()
        )
        // setArrayType takes the element class's fully qualified name as a plain string, so the
        // compiler will not catch a rename or move of SubCollectionBlog here.
        fields.add(
            FieldMeta.builder()
                .setId("content")
                .setName("content")
                .setArrayType("com.selberel.data.model.contentful.support.SubCollectionBlog")
                .build()
        )
        fields.add(
            FieldMeta.builder()
                .setId("productBanner")
                .setName("productBanner")
                .setLinkType("ENTRY")
                .build()
        )
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun fromCursor(cursor: Cursor): Dashboard {
        val resource = Dashboard()
        setContentType(resource, "dashboard")
        resource.entryTitle = cursor.getString(3)
        // The BOOL column is read as an int and only 1 counts as true, while 0 or any other stored
        // int gives false. After this read showProgressTile is therefore never null, even though
        // the property is nullable.
        resource.showProgressTile = Integer.valueOf(1) == cursor.getInt(4)
        return resource
    }

    override fun setField(resource: Dashboard, fieldId: String, value: Any?): Boolean {
        when {
            "entryTitle".equals(fieldId) -> {
                resource.entryTitle = value as String?
            }
            "dashboardTile".equals(fieldId) -> {
                resource.dashboardTile = value as CardDashboard?
            }
            "showProgressTile".equals(fieldId) -> {
                // Here the flag arrives as a Boolean object, whereas fromCursor derives the same
                // flag from the integer column.
                resource.showProgressTile = value as Boolean?
            }
            "content".equals(fieldId) -> {
                resource.content = value as List<SubCollectionBlog>?
            }
            "productBanner".equals(fieldId) -> {
                resource.productBanner = value as SubCollectionBannerDashboard?
            }
            else -> return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper.getLocales()) {
            statements.add("CREATE TABLE `" + getTableName() + '$'.toString() + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `showProgressTile` BOOL);")
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_zgfzagjvyxjk"
    }
}
