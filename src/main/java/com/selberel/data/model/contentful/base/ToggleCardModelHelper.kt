/*
 * Tells Contentful Vault how to store and rebuild ToggleCard entries. The field list describes
 * each field by id and kind, and getCreateStatements makes one table per locale. fromCursor
 * returns an empty ToggleCard tagged with its content type, and setField then assigns each field
 * value by name.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `ToggleCard$$ModelHelper` : ModelHelper<ToggleCard>() {
  private val fields = ArrayList<FieldMeta>()

  init {
    // header, pricing, pricingDisclaimerCopy and button are links to other entries, and the four
    // lists are arrays of MarketingCopy, so none of these fields has an SQLite type.
    fields.add(FieldMeta.builder().setId("header").setName("header").setLinkType("ENTRY").build())
    fields.add(FieldMeta.builder().setId("toggleHeaders").setName("toggleHeaders").setArrayType("com.selberel.data.model.contentful.base.MarketingCopy").build())
    fields.add(FieldMeta.builder().setId("bodyCopy").setName("bodyCopy").setArrayType("com.selberel.data.model.contentful.base.MarketingCopy").build())
    fields.add(FieldMeta.builder().setId("wearTime").setName("wearTime").setArrayType("com.selberel.data.model.contentful.base.MarketingCopy").build())
    fields.add(FieldMeta.builder().setId("treatmentTime").setName("treatmentTime").setArrayType("com.selberel.data.model.contentful.base.MarketingCopy").build())
    fields.add(FieldMeta.builder().setId("pricing").setName("pricing").setLinkType("ENTRY").build())
    fields.add(FieldMeta.builder().setId("pricingDisclaimerCopy").setName("pricingDisclaimerCopy").setLinkType("ENTRY").build())
    fields.add(FieldMeta.builder().setId("button").setName("button").setLinkType("ENTRY").build())
  }

  override fun getTableName(): String {
    return "entry_dg9nz2xlq2fyza"
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val queries = ArrayList<String>()
    for (locale in spaceHelper.locales) {
      // Only remote_id, created_at and updated_at columns are created, because no field has an
      // SQLite type. The table name is the base name, a literal $ and the locale; for example,
      // locale en-US gives entry_dg9nz2xlq2fyza$en-US.
      queries.add("CREATE TABLE `${getTableName()}$$locale` (`remote_id` STRING NOT NULL UNIQUE, " + "`created_at` STRING NOT NULL, `updated_at` STRING" + ");")
    }
    return queries
  }

  /**
   * Reads no columns: the returned ToggleCard has only its content type set, and its fields stay
   * null until setField assigns them.
   */
  override fun fromCursor(cursor: Cursor): ToggleCard {
    val resource = ToggleCard()
    setContentType(resource, "toggleCard")
    return resource
  }

  /**
   * Returns false for a name not in fields and true after assigning. A null value clears the
   * field, a value of the wrong type makes the cast throw, and the List casts check only that the
   * value is a List.
   */
  override fun setField(resource: ToggleCard, fieldName: String, value: Any?): Boolean {
    when {
      "header" == fieldName -> resource.header = value as MarketingCopy?
      "toggleHeaders" == fieldName -> resource.toggleHeaders = value as List<MarketingCopy>?
      "bodyCopy" == fieldName -> resource.bodyCopy = value as List<MarketingCopy>?
      "wearTime" == fieldName -> resource.wearTime = value as List<MarketingCopy>?
      "treatmentTime" == fieldName -> resource.treatmentTime = value as List<MarketingCopy>?
      "pricing" == fieldName -> resource.pricing = value as MarketingCopy?
      "pricingDisclaimerCopy" == fieldName -> resource.pricingDisclaimerCopy = value as MarketingCopy?
      "button" == fieldName -> resource.button = value as Cta?
      else -> return false
    }
    return true
  }
}
