/*
 * Describes one Contentful space to the Vault library through the SpaceHelper getters: the space
 * id, a local database name and version, the locales to store, and which model class and helper
 * handle each content type. Two maps hold the model data, and the init block fills both once.
 * models maps each model class to its ModelHelper instance. types maps the content type id string
 * used in the space to that class. An entry's type id therefore leads through types to a class,
 * and then through models to the helper for it. No code here changes the maps or the locale list
 * after construction.
 */
package com.selberel.data.model.contentful

import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.Button
import com.selberel.data.model.contentful.base.`Button$$ModelHelper`
import com.selberel.data.model.contentful.base.Card
import com.selberel.data.model.contentful.base.`Card$$ModelHelper`
import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.data.model.contentful.base.`CardGroup$$ModelHelper`
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.`CardMini$$ModelHelper`
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.`Cta$$ModelHelper`
import com.selberel.data.model.contentful.base.FancyBullet
import com.selberel.data.model.contentful.base.`FancyBullet$$ModelHelper`
import com.selberel.data.model.contentful.base.FormOption
import com.selberel.data.model.contentful.base.`FormOption$$ModelHelper`
import com.selberel.data.model.contentful.base.LegalClause
import com.selberel.data.model.contentful.base.`LegalClause$$ModelHelper`
import com.selberel.data.model.contentful.base.LegalDocument
import com.selberel.data.model.contentful.base.`LegalDocument$$ModelHelper`
import com.selberel.data.model.contentful.base.LegalFormOption
import com.selberel.data.model.contentful.base.`LegalFormOption$$ModelHelper`
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.`MarketingCopy$$ModelHelper`
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.`MicroCopy$$ModelHelper`
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.data.model.contentful.base.`ScreenSignIn$$ModelHelper`
import com.selberel.data.model.contentful.base.StyledText
import com.selberel.data.model.contentful.base.`StyledText$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionCard
import com.selberel.data.model.contentful.base.`SubCollectionCard$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionCardMini
import com.selberel.data.model.contentful.base.`SubCollectionCardMini$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionFancyBullet
import com.selberel.data.model.contentful.base.`SubCollectionFancyBullet$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionFormOption
import com.selberel.data.model.contentful.base.`SubCollectionFormOption$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.`SubCollectionMicroCopy$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionSwipeCard
import com.selberel.data.model.contentful.base.`SubCollectionSwipeCard$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionTabBar
import com.selberel.data.model.contentful.base.`SubCollectionTabBar$$ModelHelper`
import com.selberel.data.model.contentful.base.SubCollectionTextField
import com.selberel.data.model.contentful.base.`SubCollectionTextField$$ModelHelper`
import com.selberel.data.model.contentful.base.SwipeCard
import com.selberel.data.model.contentful.base.`SwipeCard$$ModelHelper`
import com.selberel.data.model.contentful.base.TabItem
import com.selberel.data.model.contentful.base.`TabItem$$ModelHelper`
import com.selberel.data.model.contentful.base.TextField
import com.selberel.data.model.contentful.base.`TextField$$ModelHelper`
import com.selberel.data.model.contentful.base.ToggleCard
import com.selberel.data.model.contentful.base.`ToggleCard$$ModelHelper`
import com.selberel.data.model.contentful.base.TokenAddress
import com.selberel.data.model.contentful.base.`TokenAddress$$ModelHelper`
import com.selberel.data.model.contentful.base.TokenEmailAddress
import com.selberel.data.model.contentful.base.`TokenEmailAddress$$ModelHelper`
import com.selberel.data.model.contentful.base.TokenLink
import com.selberel.data.model.contentful.base.`TokenLink$$ModelHelper`
import com.selberel.data.model.contentful.base.TokenMessaging
import com.selberel.data.model.contentful.base.`TokenMessaging$$ModelHelper`
import com.selberel.data.model.contentful.base.TokenPhoneNumber
import com.selberel.data.model.contentful.base.`TokenPhoneNumber$$ModelHelper`
import com.selberel.data.model.contentful.base.TokenPricing
import com.selberel.data.model.contentful.base.`TokenPricing$$ModelHelper`
import com.selberel.data.model.contentful.base.TreatmentDetails
import com.selberel.data.model.contentful.base.`TreatmentDetails$$ModelHelper`
import com.selberel.data.model.contentful.base.Url
import com.selberel.data.model.contentful.base.`Url$$ModelHelper`
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.base.`ViewAlert$$ModelHelper`
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.contentful.base.`ViewBasic$$ModelHelper`
import com.selberel.data.model.contentful.emailInput.ScreenEmailInput
import com.selberel.data.model.contentful.emailInput.`ScreenEmailInput$$ModelHelper`
import com.selberel.data.model.contentful.home.BannerDashboard
import com.selberel.data.model.contentful.home.`BannerDashboard$$ModelHelper`
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.data.model.contentful.home.`CardDashboard$$ModelHelper`
import com.selberel.data.model.contentful.home.Dashboard
import com.selberel.data.model.contentful.home.`Dashboard$$ModelHelper`
import com.selberel.data.model.contentful.home.SubCollectionBannerDashboard
import com.selberel.data.model.contentful.home.`SubCollectionBannerDashboard$$ModelHelper`
import com.selberel.data.model.contentful.learnmore.ScreenOnboardingLearnMore
import com.selberel.data.model.contentful.learnmore.`ScreenOnboardingLearnMore$$ModelHelper`
import com.selberel.data.model.contentful.learnmore.SlideAppOnboardingLearnMore
import com.selberel.data.model.contentful.learnmore.`SlideAppOnboardingLearnMore$$ModelHelper`
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.contentful.profile.`ScreenProfileTab$$ModelHelper`
import com.selberel.data.model.contentful.profile.ScreenProfileTabLegal
import com.selberel.data.model.contentful.profile.`ScreenProfileTabLegal$$ModelHelper`
import com.selberel.data.model.contentful.progress.ScreenProgressTab
import com.selberel.data.model.contentful.progress.`ScreenProgressTab$$ModelHelper`
import com.selberel.data.model.contentful.smilemaker.CardDashboardCspCreation
import com.selberel.data.model.contentful.smilemaker.`CardDashboardCspCreation$$ModelHelper`
import com.selberel.data.model.contentful.smilemaker.ScreenDashboardCspWaitingRoom
import com.selberel.data.model.contentful.smilemaker.`ScreenDashboardCspWaitingRoom$$ModelHelper`
import com.selberel.data.model.contentful.smilemaker.SectionYotpo
import com.selberel.data.model.contentful.smilemaker.`SectionYotpo$$ModelHelper`
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.contentful.support.`BlogPost$$ModelHelper`
import com.selberel.data.model.contentful.support.FAQ
import com.selberel.data.model.contentful.support.`FAQ$$ModelHelper`
import com.selberel.data.model.contentful.support.ScreenFAQ
import com.selberel.data.model.contentful.support.`ScreenFAQ$$ModelHelper`
import com.selberel.data.model.contentful.support.ScreenSupportTab
import com.selberel.data.model.contentful.support.`ScreenSupportTab$$ModelHelper`
import com.selberel.data.model.contentful.support.SubCollectionBlog
import com.selberel.data.model.contentful.support.`SubCollectionBlog$$ModelHelper`
import com.selberel.data.model.contentful.support.SubCollectionFAQ
import com.selberel.data.model.contentful.support.`SubCollectionFAQ$$ModelHelper`
import com.selberel.data.model.contentful.support.SubCollectionMedia
import com.selberel.data.model.contentful.support.`SubCollectionMedia$$ModelHelper`
import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome
import com.selberel.data.model.contentful.welcome.`ScreenOnboardingWelcome$$ModelHelper`
import com.selberel.data.model.contentful.welcome.SlideAppOnboardingWelcome
import com.selberel.data.model.contentful.welcome.`SlideAppOnboardingWelcome$$ModelHelper`

/**
 * Maps the content types of [SelbeRelSpace] to their model classes and helpers.
 */
class `SelbeRelSpace$$SpaceHelper` : SpaceHelper() {
    /**
     * Returns a fixed string literal as the space id. Nothing in this class reads or checks it, so
     * callers receive the literal unchanged.
     */
    override fun getSpaceId(): String = "YOUR_SPACE_ID"
    /**
     * Returns null on every call, so no copy path is supplied. Any caller of this getter must
     * handle the null that the nullable return type allows.
     */
    override fun getCopyPath(): String? = null
    /**
     * A constant name, so every instance of this helper reports the same database. Editing the
     * literal makes the helper name a different database, and it no longer names the old one.
     */
    override fun getDatabaseName(): String = "space_owjqcxbqyjn3ahrs"
    /**
     * Hard-coded to 49, so the value stays the same whatever is registered below. Only an edit to
     * this literal changes what callers see.
     */
    override fun getDatabaseVersion(): Int = 49

    /**
     * Model class to its ModelHelper instance. It is declared above init on purpose: Kotlin runs
     * property initializers and init blocks in source order, so moving this below init would make
     * the first put hit an unassigned field. mutableMapOf gives a LinkedHashMap, so iteration
     * follows insertion order.
     */
    private val models: MutableMap<Class<*>, ModelHelper<*>> = mutableMapOf()
    /**
     * Returns the same map instance, typed as a read-only Map but not copied, so callers see
     * exactly what init stored. A call made during the SpaceHelper constructor would get null,
     * because this class's fields are assigned only after that constructor returns.
     */
    override fun getModels(): Map<Class<*>, ModelHelper<*>> = models

    /**
     * Content type id string to model class. Keys are compared exactly and case-sensitively, so a
     * lookup with "screenSignIn" misses the entry stored below as "screensignin". Every value here
     * is also a key in models, because each types.put below is paired with a models.put for the
     * same class.
     */
    private val types: MutableMap<String, Class<out Resource>> = mutableMapOf()
    /**
     * Like getModels, this returns the live, uncopied map. Map.get on an id that was never
     * registered yields null.
     */
    override fun getTypes(): Map<String, Class<out Resource>> = types

    /**
     * Three language-region codes. listOf keeps their order, so the first code is always at index
     * 0 and the last at index 2. Like the maps, the list is declared before init, though init does
     * not use it.
     */
    private val locales: List<String> = listOf(
        "en-US",
        "en-AU",
        "en-GB"
    )
    /**
     * Returns the same read-only list on every call, and it is never empty, since its three codes
     * are fixed at construction.
     */
    override fun getLocales(): List<String> = locales

    /**
     * Runs once per instance, after the properties above are set. Each content type takes two
     * lines: a models.put for the class and a types.put for its id. A new type needs both; with
     * only the types line, an id would lead to a class that has no helper in models.
     * MutableMap.put replaces without error, so registering the same class or id twice would
     * silently drop the first entry. All 58 classes and 58 ids below are distinct, so each map
     * ends with 58 entries.
     */
    init {
        // Register all the model helpers.
        models.put(SlideAppOnboardingLearnMore::class.java, `SlideAppOnboardingLearnMore$$ModelHelper`())
        // Here the id is the class name with a lower-case first letter, the usual pattern. Several
        // ids below break that pattern, so an id must be copied exactly from the space rather than
        // derived from its class name.
        types.put("slideAppOnboardingLearnMore", SlideAppOnboardingLearnMore::class.java)
        models.put(ScreenOnboardingLearnMore::class.java, `ScreenOnboardingLearnMore$$ModelHelper`())
        types.put("screenOnboardingLearnMore", ScreenOnboardingLearnMore::class.java)
        models.put(Cta::class.java, `Cta$$ModelHelper`())
        types.put("cta", Cta::class.java)
        models.put(Url::class.java, `Url$$ModelHelper`())
        types.put("url", Url::class.java)
        models.put(ScreenOnboardingWelcome::class.java, `ScreenOnboardingWelcome$$ModelHelper`())
        types.put("screenOnboardingWelcome", ScreenOnboardingWelcome::class.java)
        models.put(SlideAppOnboardingWelcome::class.java, `SlideAppOnboardingWelcome$$ModelHelper`())
        types.put("slideAppOnboardingWelcome", SlideAppOnboardingWelcome::class.java)
        models.put(ScreenProfileTab::class.java, `ScreenProfileTab$$ModelHelper`())
        types.put("screenProfileTab", ScreenProfileTab::class.java)
        models.put(CardMini::class.java, `CardMini$$ModelHelper`())
        types.put("cardMini", CardMini::class.java)
        models.put(MicroCopy::class.java, `MicroCopy$$ModelHelper`())
        // The id is "microcopy" with a lower-case c, not "microCopy", so only the all-lower form
        // finds MicroCopy.
        types.put("microcopy", MicroCopy::class.java)
        models.put(LegalDocument::class.java, `LegalDocument$$ModelHelper`())
        types.put("legalDocument", LegalDocument::class.java)
        models.put(ScreenProfileTabLegal::class.java, `ScreenProfileTabLegal$$ModelHelper`())
        types.put("screenProfileTabLegal", ScreenProfileTabLegal::class.java)
        models.put(ViewAlert::class.java, `ViewAlert$$ModelHelper`())
        types.put("viewAlert", ViewAlert::class.java)
        models.put(ViewBasic::class.java, `ViewBasic$$ModelHelper`())
        types.put("viewBasic", ViewBasic::class.java)
        models.put(TreatmentDetails::class.java, `TreatmentDetails$$ModelHelper`())
        types.put("treatmentDetails", TreatmentDetails::class.java)
        models.put(SubCollectionCard::class.java, `SubCollectionCard$$ModelHelper`())
        types.put("subCollectionCard", SubCollectionCard::class.java)
        models.put(SubCollectionFancyBullet::class.java, `SubCollectionFancyBullet$$ModelHelper`())
        types.put("subCollectionFancyBullet", SubCollectionFancyBullet::class.java)
        models.put(SubCollectionFormOption::class.java, `SubCollectionFormOption$$ModelHelper`())
        types.put("subCollectionFormOption", SubCollectionFormOption::class.java)
        models.put(FormOption::class.java, `FormOption$$ModelHelper`())
        types.put("formOption", FormOption::class.java)
        models.put(FancyBullet::class.java, `FancyBullet$$ModelHelper`())
        types.put("fancyBullet", FancyBullet::class.java)
        models.put(Card::class.java, `Card$$ModelHelper`())
        // The id "contentCard" differs from the class name Card, so entries of type contentCard
        // are handled by Card and its helper.
        types.put("contentCard", Card::class.java)
        models.put(ScreenSupportTab::class.java, `ScreenSupportTab$$ModelHelper`())
        types.put("screenSupportTab", ScreenSupportTab::class.java)
        models.put(SubCollectionBlog::class.java, `SubCollectionBlog$$ModelHelper`())
        types.put("subCollectionBlog", SubCollectionBlog::class.java)
        models.put(BlogPost::class.java, `BlogPost$$ModelHelper`())
        types.put("blogPost", BlogPost::class.java)
        models.put(SubCollectionMedia::class.java, `SubCollectionMedia$$ModelHelper`())
        types.put("subCollectionMedia", SubCollectionMedia::class.java)
        models.put(ScreenFAQ::class.java, `ScreenFAQ$$ModelHelper`())
        // "screenFaq" differs in case from the class name ScreenFAQ, and only this exact spelling
        // works as the key.
        types.put("screenFaq", ScreenFAQ::class.java)
        models.put(SubCollectionFAQ::class.java, `SubCollectionFAQ$$ModelHelper`())
        // The generic id "collection" maps to SubCollectionFAQ. Because put overwrites,
        // registering any other class under "collection" would take this id away from
        // SubCollectionFAQ.
        types.put("collection", SubCollectionFAQ::class.java)
        models.put(FAQ::class.java, `FAQ$$ModelHelper`())
        // FAQ is reached only through "topicFaqQuestion", so a lookup by "faq" returns null.
        types.put("topicFaqQuestion", FAQ::class.java)
        models.put(SubCollectionTabBar::class.java, `SubCollectionTabBar$$ModelHelper`())
        // This id uses a lower-case c in "subcollectionTabBar", unlike "subCollectionCard" and
        // most other sub-collection ids. The two spellings are not interchangeable as keys.
        types.put("subcollectionTabBar", SubCollectionTabBar::class.java)
        models.put(TabItem::class.java, `TabItem$$ModelHelper`())
        types.put("tabItem", TabItem::class.java)
        models.put(CardDashboard::class.java, `CardDashboard$$ModelHelper`())
        types.put("cardDashboard", CardDashboard::class.java)
        models.put(SubCollectionBannerDashboard::class.java, `SubCollectionBannerDashboard$$ModelHelper`())
        types.put("subCollectionBannerDashboard", SubCollectionBannerDashboard::class.java)
        models.put(Dashboard::class.java, `Dashboard$$ModelHelper`())
        types.put("dashboard", Dashboard::class.java)
        models.put(BannerDashboard::class.java, `BannerDashboard$$ModelHelper`())
        types.put("bannerDashboard", BannerDashboard::class.java)
        models.put(TokenPricing::class.java, `TokenPricing$$ModelHelper`())
        // Several Token classes register under ids without the Token prefix: TokenPricing here
        // under "price", and below TokenEmailAddress under "emailAddress", TokenMessaging under
        // "messaging" and TokenPhoneNumber under "phoneNumber". TokenAddress and TokenLink keep
        // the prefix in their ids.
        types.put("price", TokenPricing::class.java)
        models.put(TokenAddress::class.java, `TokenAddress$$ModelHelper`())
        types.put("tokenAddress", TokenAddress::class.java)
        models.put(TokenLink::class.java, `TokenLink$$ModelHelper`())
        types.put("tokenLink", TokenLink::class.java)
        models.put(TokenEmailAddress::class.java, `TokenEmailAddress$$ModelHelper`())
        types.put("emailAddress", TokenEmailAddress::class.java)
        models.put(SubCollectionMicroCopy::class.java, `SubCollectionMicroCopy$$ModelHelper`())
        // Lower-case c again, "subcollectionMicrocopy", while the class is SubCollectionMicroCopy.
        types.put("subcollectionMicrocopy", SubCollectionMicroCopy::class.java)
        models.put(ScreenProgressTab::class.java, `ScreenProgressTab$$ModelHelper`())
        types.put("screenProgressTab", ScreenProgressTab::class.java)
        models.put(ScreenSignIn::class.java, `ScreenSignIn$$ModelHelper`())
        // The id is fully lower case, so only "screensignin" maps to ScreenSignIn.
        types.put("screensignin", ScreenSignIn::class.java)
        models.put(TextField::class.java, `TextField$$ModelHelper`())
        types.put("textField", TextField::class.java)
        models.put(Button::class.java, `Button$$ModelHelper`())
        types.put("button", Button::class.java)
        models.put(MarketingCopy::class.java, `MarketingCopy$$ModelHelper`())
        types.put("marketingCopy", MarketingCopy::class.java)
        models.put(TokenMessaging::class.java, `TokenMessaging$$ModelHelper`())
        types.put("messaging", TokenMessaging::class.java)
        models.put(TokenPhoneNumber::class.java, `TokenPhoneNumber$$ModelHelper`())
        types.put("phoneNumber", TokenPhoneNumber::class.java)
        models.put(StyledText::class.java, `StyledText$$ModelHelper`())
        types.put("styledText", StyledText::class.java)
        models.put(ScreenEmailInput::class.java, `ScreenEmailInput$$ModelHelper`())
        types.put("screenEmailInput", ScreenEmailInput::class.java)
        models.put(CardDashboardCspCreation::class.java, `CardDashboardCspCreation$$ModelHelper`())
        types.put("cardDashboardCspCreation", CardDashboardCspCreation::class.java)
        models.put(ScreenDashboardCspWaitingRoom::class.java, `ScreenDashboardCspWaitingRoom$$ModelHelper`())
        types.put("screenDashboardCspWaitingRoom", ScreenDashboardCspWaitingRoom::class.java)
        models.put(SectionYotpo::class.java, `SectionYotpo$$ModelHelper`())
        types.put("sectionYotpo", SectionYotpo::class.java)
        models.put(SubCollectionTextField::class.java, `SubCollectionTextField$$ModelHelper`())
        types.put("subCollectionTextField", SubCollectionTextField::class.java)
        models.put(LegalFormOption::class.java, `LegalFormOption$$ModelHelper`())
        types.put("legalFormOption", LegalFormOption::class.java)
        models.put(LegalClause::class.java, `LegalClause$$ModelHelper`())
        types.put("legalClause", LegalClause::class.java)
        models.put(ToggleCard::class.java, `ToggleCard$$ModelHelper`())
        types.put("toggleCard", ToggleCard::class.java)
        models.put(CardGroup::class.java, `CardGroup$$ModelHelper`())
        types.put("cardGroup", CardGroup::class.java)
        models.put(SubCollectionCardMini::class.java, `SubCollectionCardMini$$ModelHelper`())
        types.put("subCollectionCardMini", SubCollectionCardMini::class.java)
        models.put(SwipeCard::class.java, `SwipeCard$$ModelHelper`())
        types.put("swipeCard", SwipeCard::class.java)
        models.put(SubCollectionSwipeCard::class.java, `SubCollectionSwipeCard$$ModelHelper`())
        // The last pair. After it, both maps hold 58 entries, iterated in the order written here.
        types.put("subCollectionSwipeCard", SubCollectionSwipeCard::class.java)
    }
}
