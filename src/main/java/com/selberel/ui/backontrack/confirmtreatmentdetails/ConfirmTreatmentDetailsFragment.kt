/*
 * Shows a treatment summary screen with CMS-supplied headline, body, button labels and field
 * captions, and values from the patient's case: start date, current aligner, next switch and
 * doctor. The binding is inflated once in onCreate and its root is returned from onCreateView.
 * onViewCreated prepares the confirm view model, registers the aligner observer, styles the
 * toolbar and wires the buttons before requesting the case. Each aligner update runs
 * setAlignerDetailsValues, which fills the patient name through loadData before loadContentfulData
 * reads it. The confirm button closes the hosting activity, and the other button moves to the
 * back-on-track intro.
 */
package com.selberel.ui.backontrack.confirmtreatmentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.local.CaseAligners
import com.selberel.data.model.local.Cases
import com.selberel.databinding.FragmentConfirmTreatmentDetailsBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.getCurrentAligner
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmTreatmentDetailsFragment : BaseFragment() {

    /**
     * Indexes into the CMS cta and details lists.
     */
    companion object {
        private const val FIRST_ITEM = 0
        private const val SECOND_ITEM = 1
        private const val THIRD_ITEM = 2
        private const val FOURTH_ITEM = 3
    }

    private lateinit var binding: FragmentConfirmTreatmentDetailsBinding
    /**
     * This is lateinit and is assigned only in loadData. Reading it in loadContentfulData before
     * loadData has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var patientName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here rather than in onCreateView, so the same view tree is kept
        // for the whole life of the fragment instance.
        binding = FragmentConfirmTreatmentDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hands the error bar view to BaseFragment before the root is returned.
        errorBarBinding = binding.errorBar
        return binding.root
    }

    private val confirmViewModel: ConfirmTreatmentViewModel by viewModel()
    private val caseViewModel: CaseViewModel by viewModel()

    /**
     * Base-class hook that asks caseViewModel for the treatment case.
     */
    override fun initFragment() {
        caseViewModel.getTreatmentCase()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observer is registered, so it comes before any aligner update is
        // handled.
        confirmViewModel.setConfirmedDetails()
        setUpObservers()
        setUpToolbar()
        setOnClickListeners()
        // The case is requested only after setUpObservers, so the observer is already in place
        // when the result arrives.
        caseViewModel.getTreatmentCase()
    }

    private fun setUpObservers() {
        // The fragment's view is the lifecycle owner here. Null updates are ignored in
        // setAlignerDetailsValues.
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner, {
            setAlignerDetailsValues(it)
        })
    }

    private fun setOnClickListeners() {
        binding.fragmentConfirmTreatmentDetailsConfirmButton.setOnClickListener {
            analyticsManager.trackSwrveEvent("dashboard.confirm_treatment")
            // When the fragment is not attached, activity is null and the tap only records the
            // event.
            activity?.finish()
        }

        binding.getBackOnTrackBtn.setOnClickListener {
            analyticsManager.trackSwrveEvent("aligner.back_on_track.start")
            findNavController().navigateSafe(ConfirmTreatmentDetailsFragmentDirections.navigateToBackOnTrackIntroFragment()
            )
        }
    }

    fun setUpToolbar() {
        // When there is no context, the status bar color is passed as null.
        setUpToolbar(
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
            statusBarStyle = StatusBarStyle.TRANSPARENT
        )
    }

    private fun loadData(case: Cases?) {
        // A null case leaves the name and doctor fields unchanged.
        if (case == null) return

        patientName = case.patientFirstName
        binding.tvDoctorValue.text = activity?.getString(
            R.string.confirm_treatment_details_doctor,
            case.supervisor
        )
    }

    /**
     * Order matters: loadData sets patientName, and loadContentfulData then uses it in the title.
     */
    private fun setAlignerDetailsValues(caseAligners: CaseAligners?) {
        if (caseAligners == null) return

        val contentfulContent = confirmViewModel.contentfulData

        loadData(caseAligners.cases)

        loadContentfulData(contentfulContent)

        // A null result means no current aligner could be found, which selects the "unknown"
        // branch below.
        val currentAligner = getCurrentAligner(
            aligners = caseAligners.aligners
        )

        binding.tvStartDateValue.text =
            confirmViewModel.getLocaleDate(caseAligners.cases.prescriptionStartDate)

        if (currentAligner != null) {
            binding.tvNextAlignerSwitch.text =
                confirmViewModel.getAlignerSwitchHeaderLabel(
                    currentAligner,
                    caseAligners.aligners
                )

            binding.tvNextAlignerSwitchValue.text = caseViewModel.getNextAlignerSwitchValue(
                currentAligner,
                caseAligners.aligners,
                contentfulViewModel.getLocale()
            )

            // The aligner order is formatted into the resource, so order 5 is passed as "5".
            binding.tvCurrentAlignerValue.text = activity?.getString(
                R.string.confirm_treatment_details_current_aligner,
                currentAligner.order.toString()
            )
        } else {
            // Only the two value fields are set to "unknown". The switch header label keeps
            // whatever text it already had.
            val unknown = activity?.getString(R.string.unknown_text)
            binding.tvNextAlignerSwitchValue.text = unknown
            binding.tvCurrentAlignerValue.text = unknown
        }
    }

    private fun loadContentfulData(contentfulContent: ViewBasic) {
        binding.fragmentConfirmTreatmentDetailsTvTitle.text =
            parseTitle(contentfulContent.headline, patientName)

        binding.tvDescription.setRichText(contentfulContent.bodyCopyInfo)

        // A null cta list, or one with fewer entries than a button reads, leaves that button's
        // text null.
        binding.fragmentConfirmTreatmentDetailsConfirmButton.text =
            contentfulContent.cta?.getOrNull(FIRST_ITEM)?.ctaText

        binding.getBackOnTrackBtn.text = contentfulContent.cta?.getOrNull(SECOND_ITEM)?.ctaText

        context?.let {
            // The legal icon is loaded only while a context is available.
            val imageUrl = contentfulContent.TreatmentDetails?.title?.media?.url()
            val legalIconImageView: ImageView = binding.legalIcon
            ImageUtils.loadImage(
                imageUrl,
                legalIconImageView,
                it
            )
        }

        binding.tvPlan.text =
            contentfulContent.TreatmentDetails?.title?.headline
        // Uses detail entries 0, 1 and 3, so a non-null details list needs at least four items.
        binding.tvStartDate.text =
            contentfulContent.TreatmentDetails?.details?.get(FIRST_ITEM)?.copy
        binding.tvCurrentAligner.text =
            contentfulContent.TreatmentDetails?.details?.get(SECOND_ITEM)?.copy
        binding.tvDoctor.text =
            contentfulContent.TreatmentDetails?.details?.get(FOURTH_ITEM)?.copy
    }

    // Puts the patient name in front of the headline text that follows the "%s" placeholder
    private fun parseTitle(headline: String, patientFirstName: String?): String {
        // For headline "Hi %s, welcome" and name "Sam", substringAfter gives ", welcome", and the
        // result is "Sam, welcome". With no "%s", the whole headline follows the name, and a null
        // name becomes empty.
        return "${patientFirstName.orEmpty()}${headline.substringAfter("%s")}"
    }
}
