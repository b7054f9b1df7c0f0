/*
 * Supplies the account information screen with its content and tracks whether the edit-information
 * alerts were already shown. Screen content is fetched from the repository and posted to
 * contentLiveData. Alert state lives in boolean preferences keyed by a name the caller supplies.
 * getAlertState reads that flag and publishes which alert was asked about, and
 * setAlertStateAsDisplayed sets the flag to true afterwards.
 */
package com.selberel.ui.profile.accountinformation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.profile.ScreenProfileTab

class AccountInformationViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager
) : ViewModel() {

    val contentLiveData = MutableLiveData<ScreenProfileTab>()
    val alertDisplayedLiveData = MutableLiveData<EditInformationAlertDisplayed>()

    fun getContentFromContentful() {
        // Contentful entry id of the account information screen
        val accountInformationContent =
            contentfulRepository.fetchScreenProfileTabById("60ijYaTsN6hGnOL40AXgZz")
        // postValue allows this to be called off the main thread, and observers receive the
        // content on the main thread.
        contentLiveData.postValue(accountInformationContent)
    }

    fun getEditInformationAlertFromContentful(entryId: String): ViewAlert? {
        return contentfulRepository.fetchViewAlertById(entryId)
    }

    fun getAlertState(
        alertStateSharedPreference: String,
        alertDisplayed: EditInformationAlertDisplayed
    ): Boolean {
        // Uses setValue, so the caller must be on the main thread; the alert kind is published
        // even though the return value is only the stored flag.
        alertDisplayedLiveData.value = alertDisplayed
        // Returns false until setAlertStateAsDisplayed has stored true under the same key.
        return storageManager.getBooleanPreference(alertStateSharedPreference, false)
    }

    fun setAlertStateAsDisplayed(alertStateSharedPreference: String) {
        storageManager.setBooleanPreference(alertStateSharedPreference, true)
    }
}
