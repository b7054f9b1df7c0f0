/*
 * Reads localized content entries out of a local Contentful Vault store and keeps that store in
 * step with the server. At construction the device locale picks a ContentfulLocaleEnum, and every
 * fetch reads it again through the `location` getter, so a later `updateLocale` changes which
 * locale all following fetches pass down. `contentfulSync` runs a Vault sync and reports the
 * outcome through the `contentfulLoaded` LiveData. The fetch methods all follow one pattern: query
 * a model class, filter by remote id or slug, then hand the query to a fallback helper along with
 * the lookup key, the class, the mock repository, the analytics manager and the locale.
 */
package com.selberel.data.model.contentful

import androidx.lifecycle.MutableLiveData

import com.contentful.vault.Asset
import com.contentful.vault.Resource
import com.contentful.vault.SyncCallback
import com.contentful.vault.SyncConfig
import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.LegalDocument
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.data.model.contentful.base.StyledText
import com.selberel.data.model.contentful.base.SubCollectionCardMini
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.SubCollectionTabBar
import com.selberel.data.model.contentful.base.TabItem
import com.selberel.data.model.contentful.base.ToggleCard
import com.selberel.data.model.contentful.base.TokenAddress
import com.selberel.data.model.contentful.base.TokenEmailAddress
import com.selberel.data.model.contentful.base.TokenLink
import com.selberel.data.model.contentful.base.TokenMessaging
import com.selberel.data.model.contentful.base.TokenPhoneNumber
import com.selberel.data.model.contentful.base.TokenPricing
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.contentful.emailInput.ScreenEmailInput
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.data.model.contentful.home.Dashboard
import com.selberel.data.model.contentful.learnmore.ScreenOnboardingLearnMore
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.contentful.profile.ScreenProfileTabLegal
import com.selberel.data.model.contentful.progress.ScreenProgressTab
import com.selberel.data.model.contentful.smilemaker.CardDashboardCspCreation
import com.selberel.data.model.contentful.smilemaker.ScreenDashboardCspWaitingRoom
import com.selberel.data.model.contentful.smilemaker.SectionYotpo
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.contentful.support.ScreenFAQ
import com.selberel.data.model.contentful.support.ScreenSupportTab
import com.selberel.data.model.contentful.support.SubCollectionFAQ
import com.selberel.data.model.contentful.support.SubCollectionMedia
import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome
import com.selberel.helpers.mock.ContentfulRepoMock

import java.util.Locale

/**
 * Whatever `localeEnum` the caller passes is always replaced in `init`, because
 * `setLocaleFromDevice` assigns it on every path. The default value only matters until that runs.
 */
class ContentfulRepoDefault(
    private val vault: Vault,
    private val repoMock: ContentfulRepoMock,
    private val analyticsManager: AnalyticsManager,
    private var localeEnum: ContentfulLocaleEnum = ContentfulLocaleEnum.DEFAULT
) : ContentfulRepository {
    /**
     * Stays unset until the first sync finishes. After that it holds true for a successful sync
     * and false for an error or a missing result.
     */
    private val contentfulLoaded = MutableLiveData<Boolean>()
    /**
     * Hands out the mutable instance itself, not a read-only view, so observers see each posted
     * value and callers are also able to set it.
     */
    override fun getContentfulLoaded(): MutableLiveData<Boolean> {
        return contentfulLoaded
    }

    /**
     * This runs after `contentfulLoaded` is initialised, because property initialisers and `init`
     * blocks run in the order they appear. `location` has no backing field, so its position below
     * does not matter.
     */
    init {
        setLocaleFromDevice()
    }

    /**
     * A computed getter, not a stored copy. Each fetch reads the current `localeEnum`, so a locale
     * change takes effect on the next fetch without rebuilding this object.
     */
    private val location get() = localeEnum.localeKey

    /**
     * Builds a "language-COUNTRY" key from the JVM default locale and maps it to an enum value.
     * The mapping of an unknown key is left entirely to `getLocaleByLocaleKey`.
     */
    private fun setLocaleFromDevice() {

        // The country is upper-cased and the language lower-cased so the key always has the
        // "xx-YY" casing. For example, a default locale of es_MX gives "es" and "MX", so the key
        // is "es-MX".
        val country = Locale.getDefault().country.uppercase(Locale.getDefault())
        val language = Locale.getDefault().language.lowercase(Locale.getDefault())
        val (lang, country1) = when {
            // If either part is blank, both are replaced with the defaults together, so a mixed
            // key such as "en-" or "-US" is never produced. A language-only locale such as plain
            // "fr" therefore becomes "en-US".
            country.isEmpty() || language.isEmpty() -> {
                DEFAULT_LANGUAGE to DEFAULT_COUNTRY
            }
            else -> language to country
        }
        // The key is built with a hyphen, the same form `updateLocale` takes.
        localeEnum = ContentfulLocaleEnum.getLocaleByLocaleKey("$lang-$country1")
    }

    /**
     * The public entry point. It turns the callback pair into LiveData updates. `postValue`
     * delivers on the main thread, so it works whichever thread Vault uses to invoke the callback.
     * An error is printed to the stack trace before false is posted.
     */
    override fun contentfulSync(clearRecords: Boolean) {
        contentfulSync(
            onSuccess = { contentfulLoaded.postValue(true) },
            onError = { it.printStackTrace(); contentfulLoaded.postValue(false) },
            clearRecords
        )
    }

    /**
     * Syncs the vault with the Contentful server.
     * This is where we pull data down that is not already cached.
     */
    private fun contentfulSync(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        clearRecords: Boolean = false
    ) {
        // A fresh client is fetched on every sync call, not stored in a field.
        val syncClient = ClientProvider.get()

        // `clearRecords` becomes the config's invalidate flag. It is false unless the caller asks
        // for it, as the private overload's default shows.
        val syncConfig = SyncConfig.builder()
            .setInvalidate(clearRecords)
            .setClient(syncClient)
            .build()
        // The request is asynchronous, so this method returns before either callback runs. Callers
        // must watch `contentfulLoaded` rather than read content right after calling.
        vault.requestSync(syncConfig, object : SyncCallback() {
            override fun onResult(result: SyncResult?) {
                // A null result is treated as a failure, not ignored, so observers always get
                // exactly one value per sync request.
                result?.let {
                    if (it.isSuccessful) {
                        onSuccess()
                    } else {
                        // Passes the Vault-supplied error straight through to `onError`.
                        onError(it.error())
                    }
                } ?: run {
                    // Supplies an exception of its own so that `onError` always receives a
                    // non-null Throwable.
                    onError(RuntimeException("Vault: No result"))
                }
            }
        })
    }

    /**
     * `DEFAULT_COUNTRY` is public while `DEFAULT_LANGUAGE` is private, so code outside the class
     * can read only the country default.
     */
    companion object {
        const val DEFAULT_COUNTRY = "US"
        private const val DEFAULT_LANGUAGE = "en"
        /**
         * These are selection strings with a "?" placeholder. The second argument to `where` fills
         * the placeholder, so ids and slugs are bound as values rather than joined into the query
         * text.
         */
        const val ENTRY_REMOTE_ID = "remote_id=?"
        const val SLUG_QUERY = "slug=?"
    }

    /**
     * Takes no argument. The same fixed remote id serves both as the filter value and as the key
     * handed to the fallback helper.
     */
    override fun fetchBottomBarFromContentful(): SubCollectionTabBar {
        return vault.fetch(SubCollectionTabBar::class.java)
            .where(ENTRY_REMOTE_ID, "2XkVK1fBjkJgrLyLWDjnjN")
            .firstOrDefault(
                "2XkVK1fBjkJgrLyLWDjnjN",
                SubCollectionTabBar::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /**
     * The only lookup that filters on slug rather than remote id. The slug is also what the helper
     * receives as its key.
     */
    override fun fetchBlogPostBySlug(slug: String): BlogPost {
        return vault.fetch(BlogPost::class.java).where(SLUG_QUERY, slug).firstOrDefault(
            slug,
            BlogPost::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    /**
     * Finds the same model as the slug lookup, but by remote id, which is the key the helper then
     * receives.
     */
    override fun fetchBlogPostById(contentfulId: String): BlogPost {
        return vault.fetch(BlogPost::class.java).where(ENTRY_REMOTE_ID, contentfulId)
            .firstOrDefault(
                contentfulId,
                BlogPost::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchLegalDocument(remoteId: String): LegalDocument {
        return vault.fetch(LegalDocument::class.java).where(ENTRY_REMOTE_ID, remoteId)
            .firstOrDefault(
                remoteId,
                LegalDocument::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /**
     * Unlike most fetches, this returns a plain String. It yields "" whenever the helper's result
     * is null or its `copy` is null, so callers never receive null.
     */
    override fun fetchMicroCopy(remoteId: String): String {
        return vault.fetch(MicroCopy::class.java).where(ENTRY_REMOTE_ID, remoteId)
            .firstOrDefaultOrMocked(remoteId, MicroCopy::class.java, repoMock, analyticsManager, location)?.copy ?: ""
    }

    /*onboarding*/

    override fun fetchScreenOnboardingWelcome(remoteId: String): ScreenOnboardingWelcome {
        // Uses `firstOrDefaultOrMocked`, not `firstOrDefault`. Its argument order differs
        // (repoMock before analyticsManager), so switching a fetch between the two helpers means
        // swapping those two arguments as well.
        return vault.fetch(ScreenOnboardingWelcome::class.java).where(ENTRY_REMOTE_ID, remoteId)
            .firstOrDefaultOrMocked(
                remoteId,
                ScreenOnboardingWelcome::class.java,
                repoMock,
                analyticsManager,
                location
            )
    }

    override fun fetchScreenOnboardingLearnMore(remoteId: String): ScreenOnboardingLearnMore {
        return vault.fetch(ScreenOnboardingLearnMore::class.java).where(ENTRY_REMOTE_ID, remoteId)
            .firstOrDefaultOrMocked(
                remoteId,
                ScreenOnboardingLearnMore::class.java,
                repoMock,
                analyticsManager,
                location
            )
    }

    //profile

    override fun fetchScreenProfileTabLegal(): ScreenProfileTabLegal {
        // Has no `where` clause, so it returns the first ScreenProfileTabLegal record in the store
        // whatever its id. The fixed id is passed only to the helper as its key.
        return vault.fetch(ScreenProfileTabLegal::class.java).firstOrDefault(
            "5HF8FZuEHFDMMP7Hepth9Q",
            ScreenProfileTabLegal::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    /**
     * The requested `entryId` is both the filter value and the helper key. Most of the fetches
     * below repeat this single-key pattern for their own model class.
     */
    override fun fetchViewBasicById(entryId: String): ViewBasic {
        return vault.fetch(ViewBasic::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            ViewBasic::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    override fun fetchScreenProfileTabById(entryId: String): ScreenProfileTab {
        return vault.fetch(ScreenProfileTab::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                ScreenProfileTab::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchScreenProgressTabById(entryId: String): ScreenProgressTab {
        return vault.fetch(ScreenProgressTab::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                ScreenProgressTab::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }


    //support

    override fun fetchScreenSupportTabById(entryId: String): ScreenSupportTab {
        return vault.fetch(ScreenSupportTab::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                ScreenSupportTab::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /*viewAlert*/

    override fun fetchViewAlertById(entryId: String): ViewAlert {
        return vault.fetch(ViewAlert::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            ViewAlert::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    /*cards*/

    override fun fetchCardMini(id: String): CardMini {
        // Follows the shared pattern. The id filters the query and is also the helper's fallback
        // key.
        return vault.fetch(CardMini::class.java)
            .where(ENTRY_REMOTE_ID, id).firstOrDefault(
                id,
                CardMini::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /*tokens*/

    override fun fetchTokenType(id: String): Resource? {
        // Tries each token type in a fixed order and returns the first non-null hit: pricing,
        // link, address, email, phone, messaging, then styled text. Each attempt is a separate
        // query, so an id that matches nothing runs seven queries and returns null. Because of
        // this order, an id present under two types resolves to the earlier one.
        return fetchTokenPricing(id) ?: fetchTokenLink(id) ?: fetchTokenAddress(id)
        ?: fetchTokenEmailAddress(id) ?: fetchTokenPhoneNumber(id) ?: fetchTokenMessaging(id)
        ?: fetchStyledText(id)
    }

    /**
     * These token lookups use `firstOrDefaultOrNull`, which takes only the locale. No mock or
     * analytics manager is involved, so a miss simply yields null and lets `fetchTokenType` move
     * on to the next type.
     */
    private fun fetchStyledText(id: String): StyledText? {
        return vault.fetch(StyledText::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }

    private fun fetchTokenMessaging(id: String): TokenMessaging? {
        return vault.fetch(TokenMessaging::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }

    private fun fetchTokenPhoneNumber(id: String): TokenPhoneNumber? {
        return vault.fetch(TokenPhoneNumber::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }

    /**
     * This is checked first in `fetchTokenType`, even though it is declared further down the file.
     */
    private fun fetchTokenPricing(id: String): TokenPricing? {
        return vault.fetch(TokenPricing::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }

    private fun fetchTokenAddress(id: String): TokenAddress? {
        return vault.fetch(TokenAddress::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }

    private fun fetchTokenLink(id: String): TokenLink? {
        return vault.fetch(TokenLink::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }

    private fun fetchTokenEmailAddress(id: String): TokenEmailAddress? {
        return vault.fetch(TokenEmailAddress::class.java).where(ENTRY_REMOTE_ID, id)
            .firstOrDefaultOrNull(location)
    }


    /**
     * Filters by the given id and returns a non-null TabItem through the same helper as the bottom
     * bar fetch.
     */
    override fun fetchTabItemFromContentful(id: String): TabItem {
        return vault.fetch(TabItem::class.java)
            .where(ENTRY_REMOTE_ID, id).firstOrDefault(
                id,
                TabItem::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }


    /*content*/

    override fun fetchScreenFaq(entryId: String): ScreenFAQ {
        // The FAQ screen and the FAQ sub-collection are separate model classes, each queried by
        // its own entry id.
        return vault.fetch(ScreenFAQ::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                ScreenFAQ::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchSubCollectionFaq(entryId: String): SubCollectionFAQ {
        return vault.fetch(SubCollectionFAQ::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                SubCollectionFAQ::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }


    /**
     * Queries Vault's own Asset type with the same remote id selection that the content models
     * use.
     */
    override fun fetchAssetById(id: String): Asset {
        return vault.fetch(Asset::class.java).where(ENTRY_REMOTE_ID, id).firstOrDefault(
            id,
            Asset::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    override fun fetchCardDashboardById(entryId: String): CardDashboard {
        return vault.fetch(CardDashboard::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                CardDashboard::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /**
     * Dashboard and CardDashboard are separate classes, so the same id string used in both methods
     * queries two different record sets.
     */
    override fun fetchDashboardById(entryId: String): Dashboard {
        return vault.fetch(Dashboard::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            Dashboard::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    override fun fetchSubCollectionMicroCopyByID(entryId: String): SubCollectionMicroCopy {
        return vault.fetch(SubCollectionMicroCopy::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                SubCollectionMicroCopy::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /**
     * Same pattern as the others, with the helper arguments written on one line.
     */
    override fun fetchCtaByID(entryId: String): Cta {
        return vault.fetch(Cta::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(entryId, Cta::class.java, analyticsManager, repoMock, location)
    }

    override fun fetchSubCollectionMediaById(entryId: String): SubCollectionMedia {
        return vault.fetch(SubCollectionMedia::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                SubCollectionMedia::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchMarketingCopyById(entryId: String): MarketingCopy {
        return vault.fetch(MarketingCopy::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                MarketingCopy::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchScreenSignInById(entryId: String): ScreenSignIn {
        // This and the two onboarding screens are the only whole-screen fetches that go through
        // `firstOrDefaultOrMocked`.
        return vault.fetch(ScreenSignIn::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefaultOrMocked(
                entryId,
                ScreenSignIn::class.java,
                repoMock,
                analyticsManager,
                location
            )
    }

    /*mm*/

    override fun fetchScreenEmailInput(entryId: String): ScreenEmailInput {
        // Follows the shared remote id plus `firstOrDefault` pattern.
        return vault.fetch(ScreenEmailInput::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                ScreenEmailInput::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchScreenDashboardCspWaitingRoom(entryId: String): ScreenDashboardCspWaitingRoom {
        return vault.fetch(ScreenDashboardCspWaitingRoom::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                ScreenDashboardCspWaitingRoom::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    override fun fetchCardDashboardCspCreation(entryId: String): CardDashboardCspCreation {
        return vault.fetch(CardDashboardCspCreation::class.java).where(ENTRY_REMOTE_ID, entryId)
            .firstOrDefault(
                entryId,
                CardDashboardCspCreation::class.java,
                analyticsManager,
                repoMock,
                location
            )
    }

    /**
     * Returns the section model for the given entry id, using the same fallback arguments as the
     * other fetches.
     */
    override fun fetchYotpoSection(entryId: String): SectionYotpo {
        return vault.fetch(SectionYotpo::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            SectionYotpo::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    override fun fetchCardGroup(entryId: String): CardGroup {
        return vault.fetch(CardGroup::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            CardGroup::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }


    override fun fetchToggleCard(entryId: String): ToggleCard {
        return vault.fetch(ToggleCard::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            ToggleCard::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    /**
     * This is the last content fetch. The locale methods that follow change or report the value
     * that every fetch above reads through `location`.
     */
    override fun fetchSubCollectionCardMini(entryId: String): SubCollectionCardMini {
        return vault.fetch(SubCollectionCardMini::class.java).where(ENTRY_REMOTE_ID, entryId).firstOrDefault(
            entryId,
            SubCollectionCardMini::class.java,
            analyticsManager,
            repoMock,
            location
        )
    }

    /**
     * Takes a full locale key such as "en-AU", the form the stored user's locale has. If the lookup
     * maps it to a non-default value, that value replaces the current one.
     */
    override fun updateLocale(locale: String) {
        val mLocaleEnum = ContentfulLocaleEnum.getLocaleByLocaleKey(locale)

        // A result equal to DEFAULT is never applied, so an unrecognised key leaves the current
        // locale as it is. This also means the method cannot switch back to DEFAULT once another
        // value has been set.
        if (mLocaleEnum != ContentfulLocaleEnum.DEFAULT)
            localeEnum = mLocaleEnum
    }

    /**
     * Returns the same key that `location` supplies to each fetch.
     */
    override fun getLocale(): String {
        return localeEnum.localeKey
    }

    /**
     * Reports the country of the active enum value, which may differ from the device country once
     * `updateLocale` has changed it.
     */
    override fun getCountry(): String {
        return localeEnum.countryCode
    }
}
