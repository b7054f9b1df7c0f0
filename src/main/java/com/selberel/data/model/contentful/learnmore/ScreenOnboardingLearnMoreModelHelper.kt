/*
 * Tells Vault how to store and rebuild ScreenOnboardingLearnMore. Of its seven field descriptors
 * only the two text fields get SQL columns, in one table per locale. fromCursor fills just those,
 * while the four entry links and the slides array are assigned only through setField by name.
 */
package com.selberel.data.model.contentful.learnmore

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.SubCollectionCard

/**
 * Model helper for type screenOnboardingLearnMore.
 */
class `ScreenOnboardingLearnMore$$ModelHelper` : ModelHelper<ScreenOnboardingLearnMore>() {

  /**
   * Built in init in declaration order and returned unchanged by getFields; every id here needs a
   * matching branch in setField, or a value for it is refused with false.
   */
  private val fields = mutableListOf<FieldMeta>()

  init {

    fields.add(
        FieldMeta.builder()
            .setId("entryTitle")
            .setName("entryTitle")
            .setSqliteType("TEXT")
            .build()
    )

    // ENTRY link fields carry no SQLite type, so getCreateStatements gives them no column.
    fields.add(
        FieldMeta.builder()
            .setId("cta")
            .setName("cta")
            .setLinkType("ENTRY")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("ctaUrl")
            .setName("ctaUrl")
            .setSqliteType("TEXT")
            .build()
    )

    // Names the element class by its fully qualified name as a plain string, which a rename or
    // move of that class would not update.
    fields.add(
        FieldMeta.builder()
            .setId("slides")
            .setName("slides")
            .setArrayType("com.selberel.data.model.contentful.learnmore.SlideAppOnboardingLearnMore")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("alignersCards")
            .setName("alignersCards")
            .setLinkType("ENTRY")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("pricingCard")
            .setName("pricingCard")
            .setLinkType("ENTRY")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("disclaimers")
            .setName("disclaimers")
            .setLinkType("ENTRY")
            .build()
    )
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getTableName(): String {
    return "entry_c2nyzwvut25ib2fyzgluz0xlyxjutw9yzq"
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val statements = mutableListOf<String>()

    // One CREATE statement per locale; the table name is the base name plus $ and the locale, so
    // two locales give two tables with the same columns.
    spaceHelper.getLocales().forEach { locale ->
      statements.add(
          "CREATE TABLE `entry_c2nyzwvut25ib2fyzgluz0xlyxjutw9yzq\$" + locale + "` (" +
              "`remote_id` STRING NOT NULL UNIQUE, " +
              "`created_at` STRING NOT NULL, " +
              "`updated_at` STRING, " +
              "`entryTitle` TEXT, " +
              "`ctaUrl` TEXT" +
              ");"
      )
    }
    return statements
  }

  override fun fromCursor(cursor: Cursor): ScreenOnboardingLearnMore {
    val value = ScreenOnboardingLearnMore()
    setContentType(value, "screenOnboardingLearnMore")
    // Columns 0 to 2 are remote_id, created_at and updated_at, so entryTitle and ctaUrl sit at 3
    // and 4 as in the CREATE statement.
    value.entryTitle = cursor.getString(3)
    value.ctaUrl = cursor.getString(4)
    return value
  }

  /**
   * Returns true when fieldName matches one of the seven field ids and the value was assigned; a
   * value of the wrong type throws ClassCastException, and a null value clears the field.
   */
  override fun setField(resource: ScreenOnboardingLearnMore, fieldName: String, value: Any?): Boolean {
    if ("entryTitle" == fieldName) {
      resource.entryTitle = value as String?
      return true
    }
    if ("cta" == fieldName) {
      resource.cta = value as Cta?
      return true
    }
    if ("ctaUrl" == fieldName) {
      resource.ctaUrl = value as String?
      return true
    }
    if ("slides" == fieldName) {
      resource.slides = value as MutableList<SlideAppOnboardingLearnMore>?
      return true
    }
    if ("alignersCards" == fieldName) {
      resource.alignersCards = value as SubCollectionCard?
      return true
    }
    if ("pricingCard" == fieldName) {
      resource.pricingCard = value as CardGroup?
      return true
    }
    if ("disclaimers" == fieldName) {
      resource.disclaimers = value as MarketingCopy?
      return true
    }
    return false
  }

}
