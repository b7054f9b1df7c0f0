/*
 * Describes ViewBasic to the Contentful Vault library. init registers metadata for all sixteen
 * fields, and getCreateStatements creates one table per locale holding only the row ids,
 * timestamps and the three text columns. fromCursor turns such a row back into a ViewBasic with
 * its content type set, and setField assigns any of the sixteen fields by name. The links and
 * lists have no column here, so fromCursor leaves them at their null defaults.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.support.SubCollectionMedia

class `ViewBasic$$ModelHelper` : ModelHelper<ViewBasic>() {

    /**
     * Built once per helper in init and handed out as is by getFields. entryTitle, headline and
     * bodyCopy are TEXT columns, and subCollectionTextField and cta are arrays of the named
     * classes. Every other field is a link to an ENTRY, except media, which links to an ASSET.
     */
    private val fields = ArrayList<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("bodyCopy").setName("bodyCopy").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("bodyMarketingCopy").setName("bodyMarketingCopy").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("media").setName("media").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("subCollectionMedia").setName("subCollectionMedia").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("subCollectionMicrocopy").setName("subCollectionMicrocopy").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("subCollectionCard").setName("subCollectionCard").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("subCollectionFancyBullet").setName("subCollectionFancyBullet").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("subCollectionFormOption").setName("subCollectionFormOption").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("subCollectionTextField").setName("subCollectionTextField").setArrayType("com.selberel.data.model.contentful.base.TextField").build())
        fields.add(FieldMeta.builder().setId("TreatmentDetails").setName("TreatmentDetails").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("microcopy").setName("microcopy").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("cta").setName("cta").setArrayType("com.selberel.data.model.contentful.base.Cta").build())
        fields.add(FieldMeta.builder().setId("legalFormOption").setName("legalFormOption").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("disclaimers").setName("disclaimers").setLinkType("ENTRY").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * Each locale from spaceHelper gets its own table, named tableName, a dollar sign and the
     * locale. With one locale the result holds a single statement, and with none it is empty.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            statements.add("CREATE TABLE `" + this.tableName + "$" + locale + "` (" +
                "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                "`entryTitle` TEXT, `headline` TEXT, `bodyCopy` TEXT);"
            )
        }
        return statements
    }

    /**
     * Indexes follow the CREATE order: remote_id 0, created_at 1, updated_at 2, then entryTitle 3,
     * headline 4 and bodyCopy 5. Adding a column before these would move every index.
     */
    override fun fromCursor(cursor: Cursor): ViewBasic {
        val viewBasic = ViewBasic()
        // Sets the content type on the Resource to viewBasic, as the ViewAlert helper does with
        // viewAlert.
        setContentType(viewBasic, "viewBasic")
        viewBasic.entryTitle = cursor.getString(3) ?: ""
        viewBasic.headline = cursor.getString(4) ?: ""
        viewBasic.bodyCopy = cursor.getString(5) ?: ""
        return viewBasic
    }

    /**
     * Returns false only when no branch matches, so the caller can tell an unknown name from an
     * assignment. Links and lists use nullable casts, so null clears them, while the three String
     * casts are non-null and fail on null. For the two lists the element type is not checked at
     * runtime.
     */
    override fun setField(resource: ViewBasic, name: String, value: Any?): Boolean {
        when {
            "entryTitle" == name -> resource.entryTitle = value as String
            "headline" == name -> resource.headline = value as String
            "bodyCopy" == name -> resource.bodyCopy = value as String
            "bodyMarketingCopy" == name -> resource.bodyMarketingCopy = value as MarketingCopy?
            "media" == name -> resource.media = value as Asset?
            "subCollectionMedia" == name -> resource.subCollectionMedia =
                    value as SubCollectionMedia?
            "subCollectionMicrocopy" == name -> resource.subCollectionMicrocopy =
                    value as SubCollectionMicroCopy?
            "subCollectionCard" == name -> resource.subCollectionCard = value as SubCollectionCard?
            "subCollectionFancyBullet" == name -> resource.subCollectionFancyBullet =
                    value as SubCollectionFancyBullet?
            "subCollectionFormOption" == name -> resource.subCollectionFormOption =
                    value as SubCollectionFormOption?
            "subCollectionTextField" == name -> resource.subCollectionTextField =
                    value as List<TextField>?
            "TreatmentDetails" == name -> resource.TreatmentDetails = value as TreatmentDetails?
            "microcopy" == name -> resource.microcopy = value as MicroCopy?
            "cta" == name -> resource.cta = value as List<Cta>?
            "legalFormOption" == name -> resource.legalFormOption = value as LegalFormOption?
            "disclaimers" == name -> resource.disclaimers = value as MarketingCopy?
            else -> return false
        }
        return true
    }

    /**
     * This is the same base name getCreateStatements uses, with each locale adding its own suffix.
     */
    override fun getTableName(): String {
        return "entry_dmlld0jhc2lj"
    }
}
