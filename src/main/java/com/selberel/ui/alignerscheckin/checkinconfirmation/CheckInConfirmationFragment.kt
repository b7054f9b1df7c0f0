/*
 * Shows the closing screen of an aligner check-in: headline, body, button label and image come
 * from the view that `contentfulViewModel` returns for `args.contentfulId`, and the button closes
 * the flow through the hosting activity. `onViewCreated` sets up the toolbar, then the views, then
 * runs `initFragment`, and all three rely on `binding` having been assigned in `onCreateView`.
 * `initFragment` may open a confirmation dialog and closes the screen when a result comes back. It
 * also clears four stored "uncompleted" flags when the shared check-in origin is one of the
 * uncompleted ones.
 */
package com.selberel.ui.alignerscheckin.checkinconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.databinding.CheckInConfirmationFragmentBinding
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.backontrack.dialog.ConfirmationAlertDialogFragment
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

class CheckInConfirmationFragment : BaseFragment(),
        ConfirmationAlertDialogFragment.ConfirmationAlertDialogListener {

    private val args: CheckInConfirmationFragmentArgs by navArgs()

    private lateinit var binding: CheckInConfirmationFragmentBinding

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that uses it, including its `alignerCheckInOrigin`.
     */
    private val alignerCheckInViewModel: AlignerCheckInViewModel by activityViewModels()

    companion object {
        const val BTN_ACTION_SWITCH_NEXT_ALIGNER = "BTN_ACTION_SWITCH_TO_NEXT_ALIGNER"

        fun newInstance() =
                CheckInConfirmationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CheckInConfirmationFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun initFragment() {
        // Results reach this screen through its own back stack entry's saved state under
        // "BUTTON_ACTION". Whatever value is posted, the screen closes the same way as the dialog
        // listener callback does.
        val returnValue =
                findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("BUTTON_ACTION")
        returnValue?.observe(viewLifecycleOwner, Observer {
            val value = it as String
            onDialogButtonClick()

        })
        // The observer above is registered before this navigation happens, so a result posted
        // while the dialog is showing is still delivered.
        if (args.showAlertDialog) showAlertDialog()
        // Any of the four uncompleted origins resets all four flags, not only the flag that
        // matches the origin.
        if (checkInCompleted()) {
            storageManager.setBooleanPreference("FIRST_ALIGNER_CHECK_IN_UNCOMPLETED", false)
            storageManager.setBooleanPreference("MID_TREATMENT_CHECK_IN_UNCOMPLETED", false)
            storageManager.setBooleanPreference("MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED", false)
            storageManager.setBooleanPreference("MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpViews()
        initFragment()
    }

    private fun setUpViews() {
        val viewBasic = contentfulViewModel.fetchViewBasicById(args.contentfulId)

        binding.checkInConfirmationFragmentTvTitle.text = viewBasic.headline
        binding.checkInConfirmationFragmentTvTitle.bringToFront()
        binding.tvDescription.setRichText(viewBasic.bodyCopyInfo)
        binding.tvDescription.bringToFront()
        // The label is the first CTA's text. A missing or empty CTA list gives null, which leaves
        // the button without text.
        binding.checkInConfirmationFragmentButton.text = viewBasic.cta?.getOrNull(0)?.ctaText
        // The image loads only when the media has a URL and the fragment still has a context.
        viewBasic.media?.url()?.let { url ->
            context?.let { ImageUtils.loadImage(url, binding.image, it) }
        }

        binding.checkInConfirmationFragmentButton.setOnClickListener {
            baseActivity?.onClosePressed()
        }
    }

    /**
     * Any other origin value gives false, and the stored flags are then left as they were.
     */
    private fun checkInCompleted(): Boolean = when (alignerCheckInViewModel.alignerCheckInOrigin) {
        CheckInOrigin.FIRST_ALIGNER_CHECK_IN_UNCOMPLETED -> true
        CheckInOrigin.MID_TREATMENT_CHECK_IN_UNCOMPLETED -> true
        CheckInOrigin.MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED -> true
        CheckInOrigin.MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED -> true
        else -> false
    }

    private fun showAlertDialog() {
        val direction = CheckInConfirmationFragmentDirections.navigateToConfirmationAlertDialog(args.nextAlignerNumber)
        findNavController().navigateSafe(direction)
    }

    /**
     * Called by the dialog through the listener interface. This ends the flow just as the main
     * button does.
     */
    override fun onDialogButtonClick() {
        baseActivity?.onClosePressed()
    }

    /**
     * The background is transparent. If the fragment is detached, the color passed is null.
     */
    fun setUpToolbar() {
        setUpToolbar(
            binding.toolbar.transparentSmileToolbar,
            showBackArrow = true,
            statusBarStyle = StatusBarStyle.FULL_SCREEN,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent ) }
            )
    }

}
