/*
 * Shows a non-cancelable tip dialog built from navigation arguments: a headline, rich body text, a
 * button and a horizontal carousel of media. onViewCreated first calls setupViews to prepare the
 * carousel list and then fills the views from the tip data. Pressing the button writes the tip's
 * button action into the previous back stack entry's saved state under BUTTON_ACTION and then pops
 * this dialog. The screen underneath can then read that result when it becomes current again.
 */
package com.selberel.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.heapanalytics.android.internal.HeapInternal
import com.selberel.R
import com.selberel.databinding.PhotoTipDialogFragmentBinding
import com.selberel.utils.carousel.CarouselItemSeparatorDecoration
import com.selberel.utils.carousel.CarouselItemUiState
import com.selberel.utils.carousel.CarouselSliderUiState
import com.selberel.utils.carousel.CarouselTipAdapter
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.setRichText

/**
 * Dialog to present tip content
 */
class PhotoTipDialogFragment : DialogFragment() {
    lateinit var binding: PhotoTipDialogFragmentBinding

    val args: PhotoTipDialogFragmentArgs by navArgs()

    interface PhotoTipDialogListener {
        fun onDialogButtonClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be fixed before the dialog is created;
        // STYLE_NO_TITLE removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhotoTipDialogFragmentBinding.inflate(inflater, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

        // Back presses and outside touches no longer dismiss the dialog, so the button's
        // popBackStack closes it.
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        val contentfulDataTip = args.contentfulDataTip

        // With rotation enabled, the card is turned by 180 degrees, so it appears upside down.
        if (args.isRotationEnabled) {
            binding.tipDialogCard.rotation = ROTATION_UPPER_DIALOG.toFloat()
        }

        with(binding) {
            photoTipDialogFragmentTvTitle.text = contentfulDataTip.headline
            photoTipDialogFragmentTvDescription.setRichText(
                contentfulDataTip.bodyCopyInfo
            )
            photoTipDialogFragmentButton.setOnClickListener {
                // The result is stored on the previous entry before popBackStack, because that
                // entry becomes current after the pop and can then read BUTTON_ACTION.
                val backEntry = findNavController().previousBackStackEntry
                backEntry?.savedStateHandle?.set(
                    BUTTON_ACTION,
                    args.buttonActionTip
                )
                findNavController().popBackStack()
            }
            // Only the first call-to-action's text is used; a null list or a null text leaves the
            // button text null.
            photoTipDialogFragmentButton.text = contentfulDataTip.cta?.firstOrNull()?.ctaText
            // Each media asset's url becomes one carousel item; when there is no sub collection or
            // no assets, the carousel gets an empty list.
            val carouselItems = contentfulDataTip.subCollectionMedia?.mediaAssets.orEmpty()
                .map { CarouselItemUiState(it.url().toString()) }
            relatedContentCarousel.setSliderUiState(
                CarouselSliderUiState("", carouselItems, true, false)
            )
        }
    }

    /**
     * Called at the start of onViewCreated, so the carousel's recycler is configured before any
     * items are set on it.
     */
    private fun setupViews() {
        val carouselSeparationSpacing =
            resources.getDimensionPixelOffset(R.dimen.spacing_small_normal)
        binding.relatedContentCarousel.recycler.apply {
            adapter = CarouselTipAdapter()
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The spacing dimension is converted to whole pixels and placed between the carousel
            // items.
            addItemDecoration(CarouselItemSeparatorDecoration(carouselSeparationSpacing))
            // A fixed size lets the list skip measuring itself again when its items change.
            setHasFixedSize(true)
        }
    }

    companion object {
        const val BUTTON_ACTION = "BUTTON_ACTION"
        const val ROTATION_UPPER_DIALOG: Int = 180
    }
}
