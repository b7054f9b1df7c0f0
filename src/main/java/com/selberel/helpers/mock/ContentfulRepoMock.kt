/*
 * Serves fixed Contentful content to code that depends on ContentfulRepository, reading every
 * entry from keyed tables on ContentfulMock rather than from a synced store. Each implemented
 * fetch looks up its own table by the given id and returns the match, or throws an exception built
 * by notDefinedException that names the missing key. getMockedResource sits on top of these
 * fetches and picks one by the requested class, so generic callers share the same tables and the
 * same missing-key behaviour.
 */
package com.selberel.helpers.mock

import android.util.Log

import androidx.lifecycle.LiveData

import com.contentful.vault.Asset
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.LegalDocument
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.data.model.contentful.base.SubCollectionCardMini
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.SubCollectionTabBar
import com.selberel.data.model.contentful.base.TabItem
import com.selberel.data.model.contentful.base.ToggleCard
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

class ContentfulRepoMock : ContentfulRepository {

    /**
     * Builds the exception but does not throw it; each caller throws it after an Elvis operator.
     * For the key "intro_title" the message reads "intro_title is not defined in
     * ContentfulMock.kt", which points to the table entry that needs adding.
     */
    private fun notDefinedException(lookUpKey: String) =
            Exception("$lookUpKey is not defined in ContentfulMock.kt")

    // Unknown resource types fall back to the onboarding welcome screen.
    fun <T : Resource, E : Class<T>> getMockedResource(
            remoteId: String,
            type: E
    ): T {
        // The when compares the requested Class object with each literal by equality, so only an
        // exact class matches. A subclass of ScreenSignIn, for example, does not match that branch
        // and falls through to else.
        return when (type) {
            ScreenOnboardingWelcome::class.java -> {
                fetchScreenOnboardingWelcome(remoteId)
            }
            ScreenOnboardingLearnMore::class.java -> {
                fetchScreenOnboardingLearnMore(remoteId)
            }
            ScreenSignIn::class.java -> {
                fetchScreenSignInById(remoteId)
            }
            // MicroCopy is the only branch that does not throw on an unknown id.
            // fetchMicroCopyResource returns null for a missing key, and this branch substitutes
            // an empty MicroCopy built with a null argument.
            MicroCopy::class.java -> {
                fetchMicroCopyResource(remoteId) ?: MicroCopy(null)
            }
            else -> {
                // The fallback looks up the same remoteId in the welcome-screen table. An id that
                // is missing there still throws, so an unmatched type only succeeds when its id
                // also exists as a welcome screen.
                fetchScreenOnboardingWelcome(remoteId)
            }
        } as T
    }

    override fun contentfulSync(clearRecords: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getContentfulLoaded(): LiveData<Boolean> {
        TODO("Not yet implemented")
    }

    override fun updateLocale(locale: String) {
        TODO("Not yet implemented")
    }

    override fun getLocale(): String {
        TODO("Not yet implemented")
    }

    override fun getCountry(): String {
        TODO("Not yet implemented")
    }

    override fun fetchBottomBarFromContentful(): SubCollectionTabBar {
        TODO("Not yet implemented")
    }

    override fun fetchBlogPostBySlug(slug: String): BlogPost? {
        TODO("Not yet implemented")
    }

    override fun fetchBlogPostById(contentfulId: String): BlogPost? {
        TODO("Not yet implemented")
    }

    override fun fetchLegalDocument(remoteId: String): LegalDocument? {
        TODO("Not yet implemented")
    }

    override fun fetchMicroCopy(remoteId: String): String {
        // Goes through fetchMicroCopyResource, so each call is also logged.
        val microCopy = fetchMicroCopyResource(remoteId)
        // The Elvis operator throws in two cases: when no entry exists for the id, and when the
        // entry exists but its copy is null. Callers therefore never receive a null string from
        // this method.
        return microCopy?.copy ?: throw notDefinedException(remoteId)
    }

    fun fetchMicroCopyResource(remoteId: String): MicroCopy? {
        // Every lookup is logged at info level under this tag, including lookups for missing ids.
        // This gives a trace of which micro-copy keys a screen asked for.
        Log.i("Contentful Repo Mock", "fetchMicroCopyResource id: $remoteId")
        // A missing key yields null here instead of an exception. fetchMicroCopy and
        // getMockedResource each decide separately how to handle that null.
        return ContentfulMock.microCopy[remoteId]
    }

    override fun fetchScreenOnboardingWelcome(remoteId: String): ScreenOnboardingWelcome {
        // Used both directly and by getMockedResource for its welcome branch and its fallback. A
        // miss in either path ends in the same exception.
        return ContentfulMock.screenOnboardingWelcome[remoteId]
                ?: throw notDefinedException(remoteId)
    }

    override fun fetchScreenOnboardingLearnMore(remoteId: String): ScreenOnboardingLearnMore {
        return ContentfulMock.screenOnboardingLearnMore[remoteId]
                ?: throw notDefinedException(remoteId)
    }

    override fun fetchScreenProfileTabLegal(): ScreenProfileTabLegal? {
        TODO("Not yet implemented")
    }

    /**
     * Unlike several overrides in this class, this one never returns a placeholder. An absent
     * entryId always throws.
     */
    override fun fetchViewBasicById(entryId: String): ViewBasic {
        return ContentfulMock.viewBasic[entryId] ?: throw notDefinedException(entryId)
    }

    override fun fetchScreenProfileTabById(entryId: String): ScreenProfileTab? {
        TODO("Not yet implemented")
    }

    override fun fetchScreenProgressTabById(entryId: String): ScreenProgressTab? {
        TODO("Not yet implemented")
    }

    override fun fetchScreenSupportTabById(entryId: String): ScreenSupportTab? {
        TODO("Not yet implemented")
    }

    override fun fetchViewAlertById(entryId: String): ViewAlert? {
        // The declared return type is nullable, but this body never yields null. It either returns
        // a stored ViewAlert or throws for an unknown entryId.
        return ContentfulMock.viewAlert[entryId] ?: throw notDefinedException(entryId)
    }

    override fun fetchCardMini(id: String): CardMini? {
        TODO("Not yet implemented")
    }

    override fun fetchTokenType(id: String): Resource? {
        TODO("Not yet implemented")
    }

    override fun fetchTabItemFromContentful(id: String): TabItem? {
        TODO("Not yet implemented")
    }

    override fun fetchScreenFaq(entryId: String): ScreenFAQ? {
        TODO("Not yet implemented")
    }

    override fun fetchSubCollectionFaq(entryId: String): SubCollectionFAQ? {
        TODO("Not yet implemented")
    }

    override fun fetchAssetById(id: String): Asset? {
        TODO("Not yet implemented")
    }

    override fun fetchCardDashboardById(entryId: String): CardDashboard? {
        TODO("Not yet implemented")
    }

    override fun fetchDashboardById(entryId: String): Dashboard? {
        TODO("Not yet implemented")
    }

    override fun fetchSubCollectionMicroCopyByID(entryId: String): SubCollectionMicroCopy {
        // Same pattern as the other table lookups: the entryId must be a key in
        // ContentfulMock.subCollectionMicroCopy, or the call throws with that id in the message.
        return ContentfulMock.subCollectionMicroCopy[entryId] ?: throw notDefinedException(entryId)
    }

    override fun fetchCtaByID(entryId: String): Cta {
        return ContentfulMock.cta[entryId] ?: throw notDefinedException(entryId)
    }

    override fun fetchSubCollectionMediaById(entryId: String): SubCollectionMedia {
        return ContentfulMock.subCollectionMedia[entryId] ?: throw notDefinedException(entryId)
    }

    override fun fetchMarketingCopyById(entryId: String): MarketingCopy? {
        TODO("Not yet implemented")
    }

    override fun fetchScreenSignInById(entryId: String): ScreenSignIn {
        // Reached both directly and through getMockedResource when ScreenSignIn is requested. Both
        // paths share this table and its missing-key exception.
        return ContentfulMock.screenSignIn[entryId] ?: throw notDefinedException(entryId)
    }

    override fun fetchScreenEmailInput(entryId: String): ScreenEmailInput? {
        TODO("Not yet implemented")
    }

    override fun fetchScreenDashboardCspWaitingRoom(entryId: String): ScreenDashboardCspWaitingRoom? {
        TODO("Not yet implemented")
    }

    override fun fetchCardDashboardCspCreation(entryId: String): CardDashboardCspCreation? {
        TODO("Not yet implemented")
    }

    override fun fetchYotpoSection(entryId: String): SectionYotpo? {
        TODO("Not yet implemented")
    }

    override fun fetchCardGroup(entryId: String): CardGroup? {
        TODO("Not yet implemented")
    }

    override fun fetchToggleCard(entryId: String): ToggleCard? {
        TODO("Not yet implemented")
    }

    override fun fetchSubCollectionCardMini(entryId: String): SubCollectionCardMini {
        TODO("Not yet implemented")
    }
}
