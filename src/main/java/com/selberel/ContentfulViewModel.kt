/*
 * Exposes content from a ContentfulRepository to screens. Most methods pass straight through and
 * return the repository's result on the calling thread, while blog posts are delivered through
 * LiveData with a loading flag around the fetch. The country flags are read once, when the view
 * model is created.
 */
package com.selberel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.contentful.vault.Asset
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.LegalDocument
import com.selberel.data.model.contentful.base.SubCollectionTabBar
import com.selberel.data.model.contentful.base.TabItem
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.contentful.progress.ScreenProgressTab
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome

@Deprecated("Inject contentfulRepository in viewmodel")
class ContentfulViewModel
constructor(private val contentfulRepository: ContentfulRepository): ViewModel() {

    // This is the repository's own LiveData instance, so observers see every later change to the
    // load state.
    val contentfulLoaded: LiveData<Boolean> = contentfulRepository.getContentfulLoaded()

    // BlogPost
    val contentBlogPostLiveData = MutableLiveData<BlogPost>()
    val loadingContentBlogPostLiveData = MutableLiveData<Boolean>(false)

    // Read once at construction, so a later country change in the repository is not seen here.
    // Both flags are false for any other country.
    val isAusLocale: Boolean = contentfulRepository.getCountry() == "AU"
    val isUsLocale: Boolean = contentfulRepository.getCountry() == "US"

    // Passes the flag on unchanged; the default is false.
    fun contentfulSync(clearRecords: Boolean = false) {
        contentfulRepository.contentfulSync(clearRecords)
    }

    fun fetchBottomBarFromContentful(): SubCollectionTabBar {
        return contentfulRepository.fetchBottomBarFromContentful()!!
    }

    // Loading is posted true before the fetch and false after it. The fetch itself runs on the
    // calling thread, and postValue lets this method be called off the main thread.
    fun fetchBlogPostBySlug(slug: String) {
        loadingContentBlogPostLiveData.postValue(true)
        // The result is posted rather than set, so observers receive it later on the main thread.
        contentBlogPostLiveData.postValue(contentfulRepository.fetchBlogPostBySlug(slug))
        loadingContentBlogPostLiveData.postValue(false)
    }

    fun fetchLegalDocument(remoteId: String): LegalDocument {
        return contentfulRepository.fetchLegalDocument(remoteId)!!
    }

    fun fetchMicroCopy(remoteId: String): String {
        return contentfulRepository.fetchMicroCopy(remoteId)!!
    }

    fun fetchScreenOnboardingWelcome(remoteId: String): ScreenOnboardingWelcome {
        return contentfulRepository.fetchScreenOnboardingWelcome(remoteId)!!
    }

    fun fetchViewBasicById(entryId: String): ViewBasic {
        return contentfulRepository.fetchViewBasicById(entryId)!!
    }

    fun fetchScreenProfileTabById(entryId: String): ScreenProfileTab {
        return contentfulRepository.fetchScreenProfileTabById(entryId)!!
    }

    fun fetchScreenProgressTabById(entryId: String): ScreenProgressTab {
        return contentfulRepository.fetchScreenProgressTabById(entryId)!!
    }

    fun fetchViewAlertById(entryId: String): ViewAlert {
        return contentfulRepository.fetchViewAlertById(entryId)!!
    }

    fun fetchCardMini(id: String): CardMini {
        return contentfulRepository.fetchCardMini(id)!!
    }

    fun fetchTabItemFromContentful(id: String): TabItem {
        return contentfulRepository.fetchTabItemFromContentful(id)!!
    }

    fun fetchAssetByID(id: String): Asset {
        return contentfulRepository.fetchAssetById(id)!!
    }

    // The locale is asked of the repository on every call instead of being cached like the country
    // flags.
    fun getLocale(): String {
        return contentfulRepository.getLocale()
    }
}
