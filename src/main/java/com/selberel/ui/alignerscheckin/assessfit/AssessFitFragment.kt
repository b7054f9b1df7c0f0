/*
 * Builds the aligner fit check screen of the check-in flow. Its title, body, label, two button
 * labels and three tip rows all come from one contentfulViewModel entry fetched by a fixed id, and
 * the list positions in the companion pick the items. The primary button picks its next
 * destination from the check-in origin held in the activity-scoped AlignerCheckInViewModel. The
 * secondary button opens a chat session and moves on when that session's close dialog is
 * dismissed. onViewCreated fills the views before it wires listeners and the toolbar, and a
 * navigation argument can open a confirmation dialog once the screen is built.
 */
package com.selberel.ui.alignerscheckin.assessfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selberel.R
import com.selberel.data.model.contentful.base.FancyBullet
import com.selberel.databinding.AssessFitFragmentBinding
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.backontrack.dialog.ConfirmationAlertDialogFragment
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.OnCloseAlertDialogListener
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

class AssessFitFragment : BaseFragment(), ConfirmationAlertDialogFragment.ConfirmationAlertDialogListener {

    /**
     * The tip positions index the fancy bullet content list in order (0 to tip1, 1 to tip2, 2 to
     * tip3), and the CTA positions index the entry's cta list.
     */
    companion object {
        fun newInstance() = AssessFitFragment()
        const val TIP_1_POSITION = 0
        const val TIP_2_POSITION = 1
        const val TIP_3_POSITION = 2

        const val PRIMARY_CTA_POSITION = 0
        const val SECONDARY_CTA_POSITION = 1
    }

    /**
     * Scoped to the host activity, so this screen reads the same origin that earlier check-in
     * fragments set.
     */
    private val alignerCheckInViewModel: AlignerCheckInViewModel by activityViewModels()
    private lateinit var binding: AssessFitFragmentBinding
    private val args: AssessFitFragmentArgs by navArgs()
    private var alertDialogShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner to the view lifecycle limits any bound observers to the
        // fragment's view.
        binding = AssessFitFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setOnClickListeners()
        setUpToolbar()
    }

    private fun setUpUI() {
        val viewBasic = contentfulViewModel.fetchViewBasicById("5QJiavHZVvh15siy0axmSa")
        binding.assessFitFragmentTvTitle.text = viewBasic.headline
        binding.tvDescription.setRichText(viewBasic.bodyCopyInfo)
        binding.tvLabel.text = viewBasic.subCollectionFancyBullet?.subCollectionTitle
        binding.assessFitFragmentButton.text = viewBasic.cta?.getOrNull(PRIMARY_CTA_POSITION)?.ctaText
        binding.assessFitFragmentAlignerIssueBtn.text = viewBasic.cta?.getOrNull(SECONDARY_CTA_POSITION)?.ctaText
        // When the fancy bullet collection or its content is null, the three tip rows keep their
        // layout defaults.
        viewBasic.subCollectionFancyBullet?.content?.let {
            setUpStep(it[TIP_1_POSITION], binding.tip1.image, binding.tip1.tvDescription)
            setUpStep(it[TIP_2_POSITION], binding.tip2.image, binding.tip2.tvDescription)
            setUpStep(it[TIP_3_POSITION], binding.tip3.image, binding.tip3.tvDescription)
        }
        // The flag comes from navigation arguments, so the dialog opens only when the previous
        // screen asked for it.
        if (args.showAlertDialog && !alertDialogShown) {
            alertDialogShown = true
            showAlertDialog()
        }
    }

    private fun setOnClickListeners() {
        binding.assessFitFragmentButton.setOnClickListener {
            // Only four origins lead anywhere; any other origin, including null, makes the tap do
            // nothing.
            when (alignerCheckInViewModel.alignerCheckInOrigin) {
                CheckInOrigin.MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED, CheckInOrigin.MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED -> {
                    // Both MCC origins share one destination, and this bundle tells it which
                    // content entry to show.
                    val bundle = Bundle().apply {
                        putString("contentfulId", "3F84cOpD7baQ9Fewti7KXA")
                    }
                    findNavController().navigateSafe(
                        R.id.navigate_to_check_in_confirmation_fragment,
                        bundle
                    )
                }
                CheckInOrigin.FIRST_ALIGNER_CHECK_IN_UNCOMPLETED -> {
                    findNavController().navigateSafe(
                        R.id.navigate_to_aligner_check_in_what_to_expect_fragment
                    )
                }
                CheckInOrigin.MID_TREATMENT_CHECK_IN_UNCOMPLETED -> {
                    findNavController().navigateSafe(
                        R.id.navigate_to_aligner_check_in_tips_and_tricks_fragment
                    )
                }
                else -> {}
            }
        }
        binding.assessFitFragmentAlignerIssueBtn.setOnClickListener {
            startChatSession(
                "Dental",
                AdaReasonEnum.AlignersIssue,
                onCloseAlertDialogListener = object : OnCloseAlertDialogListener {
                    override fun onCloseAlertDialogListener() {
                        findNavController().navigateSafe(R.id.navigate_from_assess_fit_to_issue_resolved)
                    }
                }
            )
        }
    }

    private fun showAlertDialog() {
        // The generated action carries nextAlignerNumber as an argument of the dialog destination.
        val action = AssessFitFragmentDirections.navigateToConfirmationAlertDialog(args.nextAlignerNumber)
        findNavController().navigateSafe(action)
    }

    /**
     * A null step sets the description to null and loads no image, and the image loads only while
     * a context exists, so a detached fragment skips it.
     */
    private fun setUpStep(stepModel: FancyBullet?, image: ImageView, tvDescription: TextView) {
        tvDescription.text = stepModel?.copy
        stepModel?.media?.url()?.let { mediaURL ->
            context?.let {
                ImageUtils.loadImage(
                    mediaURL,
                    image,
                    it
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // initFragment is empty in this class, so resuming adds no work here.
        initFragment()
    }

    fun setUpToolbar() {
        setUpToolbar(
            toolbar = binding.toolbar.transparentSmileToolbar,
            showBackArrow = true,
            statusBarStyle = StatusBarStyle.TRANSPARENT,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        )
        // The progress bar is refreshed whenever the toolbar is set up.
        setProgressBar()
    }

    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(8, 9)
    }

    override fun initFragment() {}

    override fun onDialogButtonClick() {
        parentFragmentManager.fragments
            .filterIsInstance<ConfirmationAlertDialogFragment>()
            .firstOrNull()
            ?.dismiss()
    }
}
