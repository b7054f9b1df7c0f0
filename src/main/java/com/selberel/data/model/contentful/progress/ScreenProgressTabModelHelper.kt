/*
 * Describes ScreenProgressTab to Contentful Vault: which fields exist and of what kind, the
 * per-locale SQLite tables, how synced values are set on an entry, and how a stored row becomes an
 * entry. Only entryTitle and title are stored as columns. Navigation, progress wheel labels and
 * mini card are entry links, and plan details is an array of TreatmentDetails; all of these are
 * set only through setField.
 */
package com.selberel.data.model.contentful.progress

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.TreatmentDetails

class `ScreenProgressTab$$ModelHelper`: ModelHelper<ScreenProgressTab>() {

	/**
	 * The order follows init: two text fields, two links, the array, then the mini card link.
	 */
	private val fields: ArrayList<FieldMeta> = ArrayList()

	init {
		fields.add(FieldMeta.builder()
				.setId(ScreenProgressTab.Fields.ENTRY_TITLE)
				.setName(ScreenProgressTab.Fields.ENTRY_TITLE)
				.setSqliteType("TEXT")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProgressTab.Fields.TITLE)
				.setName(ScreenProgressTab.Fields.TITLE)
				.setSqliteType("TEXT")
				.build())
		// Link fields get no column in the create statements; setField expects the value already
		// typed as SubCollectionMicroCopy.
		fields.add(FieldMeta.builder()
				.setId(ScreenProgressTab.Fields.NAVIGATION)
				.setName(ScreenProgressTab.Fields.NAVIGATION)
				.setLinkType("ENTRY")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProgressTab.Fields.PROGRESS_WHEEL_LABELS)
				.setName(ScreenProgressTab.Fields.PROGRESS_WHEEL_LABELS)
				.setLinkType("ENTRY")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProgressTab.Fields.PLAN_DETAILS)
				.setName(ScreenProgressTab.Fields.PLAN_DETAILS)
				.setArrayType("com.selberel.data.model.contentful.base.TreatmentDetails")
				.build())
		fields.add(FieldMeta.builder()
				.setId(ScreenProgressTab.Fields.MINI_CARD)
				.setName(ScreenProgressTab.Fields.MINI_CARD)
				.setLinkType("ENTRY")
				.build())
	}

	override fun getTableName(): String {
		return "entry_c2nyzwvuuhjvz3jlc3nuywi"
	}

	override fun getFields(): MutableList<FieldMeta> {
		return fields
	}

	override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
		var statements = ArrayList<String>()
		// Produces one statement per locale; for two locales the list holds two CREATE TABLE
		// strings that differ only in the suffix after the table name.
		spaceHelper.locales.forEach {
			// Create one statement per locale
			statements.add("CREATE TABLE `entry_c2nyzwvuuhjvz3jlc3nuywi\$$it` (" +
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
	 * Each branch casts value to the field's type, but List casts check only List at runtime, so
	 * element types are not verified here. Unknown names return false.
	 */
	override fun setField(resource: ScreenProgressTab, name: String, value: Any?): Boolean {
		when (name) {
			ScreenProgressTab.Fields.ENTRY_TITLE -> {
				resource.entryTitle = value as String?;
			}
			ScreenProgressTab.Fields.TITLE -> {
				resource.title = value as String?;
			}
			ScreenProgressTab.Fields.NAVIGATION -> {
				resource.navigation = value as SubCollectionMicroCopy?;
			}
			ScreenProgressTab.Fields.PROGRESS_WHEEL_LABELS -> {
				resource.progressWheelLabels = value as SubCollectionMicroCopy?;
			}
			ScreenProgressTab.Fields.PLAN_DETAILS -> {
				resource.planDetails = value as List<TreatmentDetails>?;
			}
			ScreenProgressTab.Fields.MINI_CARD -> {
				resource.miniCard = value as CardMini?;
			}
			else -> return false
		}
		return true
	}

	override fun fromCursor(cursor: Cursor): ScreenProgressTab {
		val resource = ScreenProgressTab()
		setContentType(resource, "screenProgressTab")

		// Indexes 3 and 4 skip remote_id, created_at and updated_at; the link and array fields
		// stay null on an entry built here.
		resource.entryTitle = cursor.getString(3);
		resource.title = cursor.getString(4);
		return resource
	}
}
