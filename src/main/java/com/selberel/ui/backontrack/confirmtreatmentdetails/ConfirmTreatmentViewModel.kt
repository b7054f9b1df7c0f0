/*
 * Supplies the confirm-treatment screen with content, labels and dates from the content
 * repository, and records in storage that the details were confirmed. Every read goes straight to
 * the repository, and nothing is cached here.
 */
package com.selberel.ui.backontrack.confirmtreatmentdetails

import androidx.lifecycle.ViewModel

import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.local.Aligners
import com.selberel.utils.DateUtils

class ConfirmTreatmentViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager
) : ViewModel() {

    val contentfulData: ViewBasic
        get() = contentfulRepository.fetchViewBasicById(ON_TRACK_CONFIRM_TREATMENT_VIEW_BASIC_CONTENTFUL_ID)

    /**
     * Picks one of two copy entries, depending on whether the current aligner's order equals that
     * of the last aligner in the list. An empty list makes last() throw.
     */
    fun getAlignerSwitchHeaderLabel(currentAligner: Aligners, aligners: List<Aligners>): String? =
        if (currentAligner.order == aligners.last().order) {
            contentfulRepository.fetchMicroCopy("68YZsoIOVhnYrpgl6HsOi9")
        } else {
            contentfulRepository.fetchMicroCopy("0dfkBu6KUeP31hZtG98in")
        }

    /**
     * A null date gives an empty string. Otherwise the ISO string is parsed and then formatted in
     * the repository's locale.
     */
    fun getLocaleDate(date: String?) =
        date?.let { DateUtils.getDateLocale(contentfulRepository.getLocale(), DateUtils.isoStringToDate(date)) } ?: ""

    companion object {
        private const val ON_TRACK_CONFIRM_TREATMENT_VIEW_BASIC_CONTENTFUL_ID = "4rXpU0EnnhuI7et8MP9no6"
    }

    fun setConfirmedDetails() {
        storageManager.setConfirmedDetailsPreference()
    }
}
