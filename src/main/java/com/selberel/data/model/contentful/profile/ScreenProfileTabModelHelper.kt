/*
 * Tells Contentful Vault how to store ScreenProfileTab entries in SQLite and how to read them
 * back. The field metadata, per-locale tables, keyed field setting and row reading all use the
 * Fields keys. Only entryTitle and title have columns; micro copy is an array field and mini card
 * is an entry link.
 */
package com.selberel.data.model.contentful.profile

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.MicroCopy

class `ScreenProfileTab$$ModelHelper`: ModelHelper<ScreenProfileTab>() {

	/**
	 * Built once in init; getFields returns this same list.
	 */
	private val fields: ArrayList<FieldMeta> = ArrayList()

	init {
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTab.Fields.ENTRY_TITLE)
				.setName(ScreenProfileTab.Fields.ENTRY_TITLE)
				.setSqliteType("TEXT")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTab.Fields.TITLE)
				.setName(ScreenProfileTab.Fields.TITLE)
				.setSqliteType("TEXT")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTab.Fields.MICRO_COPY)
				.setName(ScreenProfileTab.Fields.MICRO_COPY)
				.setArrayType("com.selberel.data.model.contentful.base.MicroCopy")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProfileTab.Fields.MINI_CARD)
				.setName(ScreenProfileTab.Fields.MINI_CARD)
				.setLinkType("ENTRY")
				.build())
	}

	override fun getTableName(): String {
		return "entry_c2nyzwvuuhjvzmlszvrhyg"
	}

	override fun getFields(): MutableList<FieldMeta> {
		return fields
	}

	override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
		// Each locale is appended directly to the table name, giving one table per locale with
		// identical columns.
		var statements = ArrayList<String>()
		spaceHelper.locales.forEach {
			// Create one statement per locale
			statements.add("CREATE TABLE `entry_c2nyzwvuuhjvzmlszvrhyg\$$it` (" +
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
	 * Unknown keys return false and change nothing; a non-String value for a text key throws
	 * ClassCastException.
	 */
	override fun setField(resource: ScreenProfileTab, name: String, value: Any?): Boolean {
		when (name) {
			ScreenProfileTab.Fields.ENTRY_TITLE -> {
				resource.entryTitle = value as String?;
			}
			ScreenProfileTab.Fields.TITLE -> {
				resource.title = value as String?;
			}
			ScreenProfileTab.Fields.MICRO_COPY -> {
				resource.microCopy = value as List<MicroCopy>?;
			}
			ScreenProfileTab.Fields.MINI_CARD -> {
				resource.miniCard = value as CardMini?;
			}
			else -> return false
		}
		return true
	}

	override fun fromCursor(cursor: Cursor): ScreenProfileTab {
		val resource = ScreenProfileTab()
		setContentType(resource, "screenProfileTab")

		// Indexes 3 and 4 follow remote_id, created_at and updated_at at 0 to 2, matching the
		// create statement's column order.
		resource.entryTitle = cursor.getString(3);
		resource.title = cursor.getString(4);
		return resource
	}
}
