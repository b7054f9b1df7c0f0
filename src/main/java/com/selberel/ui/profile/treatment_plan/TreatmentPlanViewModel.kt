/*
 * Fetches a profile-tab content entry from Contentful once, on first use, and exposes its texts
 * through LiveData as a TreatmentPlanScreen. TreatmentPlanScreenValues separately turns a
 * patient's case and aligner data into display values.
 */
package com.selberel.ui.profile.treatment_plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selberel.R
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.CaseAligners
import com.selberel.utils.DateUtils
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.pluralToTextInfo
import com.selberel.utils.providers.toTextInfo

class TreatmentPlanViewModel(private val contentfulRepository: ContentfulRepository) : ViewModel() {

    /**
     * Lazy, so the repository fetch runs only when _screen is first read, through the screen
     * getter.
     */
    private val screenProfileTab by lazy {
        contentfulRepository.fetchScreenProfileTabById("5iB1kzfPtSYAIzq9nFmSFG")
    }

    private val _screen: MutableLiveData<TreatmentPlanScreen> by lazy {
        MutableLiveData(TreatmentPlanScreen(screenProfileTab))
    }

    val screen: LiveData<TreatmentPlanScreen>
        get() = _screen

    class TreatmentPlanScreen(screen: ScreenProfileTab?) {
        val title = screen?.title ?: ""
        val subtitle = screen?.microCopy.getMicroCopyById("22CI2f2SQ0E1bu97Qlgqp")
        val startDate = screen?.microCopy.getMicroCopyById("1kViarvj9A7TEWkoLJ6GYj")
        val treatmentTime = screen?.microCopy.getMicroCopyById("54xvAk4K1wq38BQp7Nepo2")
        val totalAligners = screen?.microCopy.getMicroCopyById("7484Yy9KMwqkdHoPbXlBLO")
        val supervisedBy = screen?.microCopy.getMicroCopyById("3gD99izSfvekrajisRYxAJ")

        /**
         * Gives an empty string when the list is null, no entry has the id, or the matching copy
         * is null.
         */
        private fun List<MicroCopy>?.getMicroCopyById(id: String): String =
            this?.find { microCopy -> microCopy.remoteId() == id }?.copy ?: ""
    }

    data class TreatmentPlanScreenValues(private val caseAligners: CaseAligners, private val locale: String) {
        /**
         * Integer division by 28: 90 days gives 3 months, and a null total gives 0.
         */
        private val months = (caseAligners.cases.prescriptionTotalDays ?: 0) / DAYS_IN_MONTH
        /**
         * A missing start date shows as "-" instead of a formatted date.
         */
        val startDate: TextInfo =
            (caseAligners.cases.prescriptionStartDate
                ?.let {
                    DateUtils.isoStringToDateString(it, locale)
                } ?: "-"
            ).toTextInfo()
        /**
         * Months is passed twice: once to choose the plural form and once as the format argument.
         */
        val treatmentTime: TextInfo = R.plurals.plural_months.pluralToTextInfo(months, arrayOf<Any>(months))
        /**
         * Counts the entries in the aligners list.
         */
        val totalAligners: TextInfo = caseAligners.aligners.size.toString().toTextInfo()
        val supervisedBy: TextInfo = TextInfo.FormattedStringResource(
            R.string.confirm_treatment_details_doctor,
            arrayOf(caseAligners.cases.supervisor.orEmpty())
        )

        val treatment3DPlanUrl: String? = caseAligners.cases.treatment3DPlanUrl

        companion object {
            const val DAYS_IN_MONTH = 28
        }
    }
}
