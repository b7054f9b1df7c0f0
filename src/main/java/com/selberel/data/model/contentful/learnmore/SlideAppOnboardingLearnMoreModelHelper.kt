/*
 * Tells Vault how to store and rebuild SlideAppOnboardingLearnMore. The init block describes seven
 * fields, and the four text fields become columns of one table per locale that fromCursor reads
 * back. The media asset link and the two MarketingCopy entry links have no column and are set only
 * through setField.
 */
package com.selberel.data.model.contentful.learnmore

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.MarketingCopy

/**
 * Model helper for type slideAppOnboardingLearnMore.
 */
class `SlideAppOnboardingLearnMore$$ModelHelper` : ModelHelper<SlideAppOnboardingLearnMore>() {

  /**
   * Insertion order is the order getFields reports; the ids double as the names setField tests.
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

    fields.add(
        FieldMeta.builder()
            .setId("eyebrow")
            .setName("eyebrow")
            .setSqliteType("TEXT")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("headline")
            .setName("headline")
            .setSqliteType("TEXT")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("bodyText")
            .setName("bodyText")
            .setSqliteType("TEXT")
            .build()
    )

    // An ASSET link, unlike the ENTRY links below, points at a Vault Asset, which setField casts
    // to Asset.
    fields.add(
        FieldMeta.builder()
            .setId("media")
            .setName("media")
            .setLinkType("ASSET")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("headlineMarketingCopy")
            .setName("headlineMarketingCopy")
            .setLinkType("ENTRY")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("bodyMarketingCopy")
            .setName("bodyMarketingCopy")
            .setLinkType("ENTRY")
            .build()
    )
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getTableName(): String {
    return "entry_c2xpzgvbchbpbmjvyxjkaw5ntgvhcm5nb3jl"
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val statements = mutableListOf<String>()

    // Each locale gets an identical table; the locale string is appended after $ in the name.
    spaceHelper.getLocales().forEach { locale ->
      statements.add(
          "CREATE TABLE `entry_c2xpzgvbchbpbmjvyxjkaw5ntgvhcm5nb3jl\$" + locale + "` (" +
              "`remote_id` STRING NOT NULL UNIQUE, " +
              "`created_at` STRING NOT NULL, " +
              "`updated_at` STRING, " +
              "`entryTitle` TEXT, " +
              "`eyebrow` TEXT, " +
              "`headline` TEXT, " +
              "`bodyText` TEXT" +
              ");"
      )
    }
    return statements
  }

  override fun fromCursor(cursor: Cursor): SlideAppOnboardingLearnMore {
    val value = SlideAppOnboardingLearnMore()
    setContentType(value, "slideAppOnboardingLearnMore")
    // Indexes 3 to 6 follow the CREATE column order after the three fixed columns: entryTitle 3,
    // eyebrow 4, headline 5, bodyText 6; adding a text column in the middle would shift every
    // later index.
    value.entryTitle = cursor.getString(3)
    value.eyebrow = cursor.getString(4)
    value.headline = cursor.getString(5)
    value.bodyText = cursor.getString(6)
    return value
  }

  /**
   * Matches fieldName against each id in turn and assigns the cast value; returns false for any
   * other name, leaving the slide unchanged.
   */
  override fun setField(
      resource: SlideAppOnboardingLearnMore,
      fieldName: String,
      value: Any?
  ): Boolean {
    if ("entryTitle" == fieldName) {
      resource.entryTitle = value as String?
      return true
    }
    if ("eyebrow" == fieldName) {
      resource.eyebrow = value as String?
      return true
    }
    if ("headline" == fieldName) {
      resource.headline = value as String?
      return true
    }
    if ("bodyText" == fieldName) {
      resource.bodyText = value as String?
      return true
    }
    // A value that is not an Asset throws ClassCastException here.
    if ("media" == fieldName) {
      resource.media = value as Asset?
      return true
    }
    if ("headlineMarketingCopy" == fieldName) {
      resource.headlineMarketingCopy = value as MarketingCopy?
      return true
    }
    if ("bodyMarketingCopy" == fieldName) {
      resource.bodyMarketingCopy = value as MarketingCopy?
      return true
    }
    return false
  }

}
