/*
 * Maps ScreenProfileTabLegal entries to per-locale SQLite tables for Contentful Vault and rebuilds
 * them from rows. The metadata, setField and fromCursor all use the Fields keys. Only the two
 * titles are columns; legalDocuments is declared as an array of LegalDocument and is filled only
 * through setField.
 */
package com.selberel.data.model.contentful.profile

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.LegalDocument

class `ScreenProfileTabLegal$$ModelHelper`: ModelHelper<ScreenProfileTabLegal>() {

	/**
	 * Filled in init in declaration order; getFields hands back this same list.
	 */
	private val fields: ArrayList<FieldMeta> = ArrayList()

	init {
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTabLegal.Fields.ENTRY_TITLE)
				.setName(ScreenProfileTabLegal.Fields.ENTRY_TITLE)
				.setSqliteType("TEXT")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTabLegal.Fields.TITLE)
				.setName(ScreenProfileTabLegal.Fields.TITLE)
				.setSqliteType("TEXT")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTabLegal.Fields.LEGAL_DOCUMENTS)
				.setName(ScreenProfileTabLegal.Fields.LEGAL_DOCUMENTS)
				.setArrayType("com.selberel.data.model.contentful.base.LegalDocument")
				.build())
	}

	override fun getTableName(): String {
		return "entry_c2nyzwvuuhjvzmlszvrhykxlz2fs"
	}

	override fun getFields(): MutableList<FieldMeta> {
		return fields
	}

	override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
		// Builds one CREATE TABLE per locale, named table name, "$" and locale, as Vault expects;
		// legalDocuments has no column.
		var statements = ArrayList<String>()
		spaceHelper.locales.forEach {
			// Create one statement per locale
			statements.add("CREATE TABLE `entry_c2nyzwvuuhjvzmlszvrhykxlz2fs\$$it` (" +
					"`remote_id` STRING NOT NULL UNIQUE, " +
					"`created_at` STRING NOT NULL, " +
					"`updated_at` STRING, " +
					"`entryTitle` TEXT, " +
					"`title` TEXT" +
					");")
		}
		return statements
	}

	/**
	 * Returns true only for the three Fields keys; any other name returns false and leaves the
	 * entry untouched.
	 */
	override fun setField(resource: ScreenProfileTabLegal, name: String, value: Any?): Boolean {
		when (name) {
			ScreenProfileTabLegal.Fields.ENTRY_TITLE -> {
				resource.entryTitle = value as String?;
			}
			ScreenProfileTabLegal.Fields.TITLE -> {
				resource.title = value as String?;
			}
			ScreenProfileTabLegal.Fields.LEGAL_DOCUMENTS -> {
				resource.legalDocuments = value as List<LegalDocument>?;
			}
			else -> return false
		}
		return true
	}

	override fun fromCursor(cursor: Cursor): ScreenProfileTabLegal {
		val resource = ScreenProfileTabLegal()
		setContentType(resource, "screenProfileTabLegal")

		// Columns 3 and 4 are entryTitle and title, after remote_id, created_at and updated_at in
		// the create statement.
		resource.entryTitle = cursor.getString(3);
		resource.title = cursor.getString(4);
		return resource
	}
}
