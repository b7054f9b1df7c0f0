/*
 * Shows a hygiene-tips screen in the aligner check-in flow. onCreateView inflates the data-bound
 * layout, and then onViewCreated styles a transparent toolbar, updates the host activity's
 * progress bar and fills the title, button and four tip rows. That content comes from an entry
 * fetched by id through the base fragment's content view model. Each tip row gets its bullet's
 * text and, when the bullet has one, an image loaded from its media URL through ImageUtils. The
 * button moves on through the navigate_to_asses_fit_fragment action.
 */
package com.selberel.ui.alignerscheckin.hygienetips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.selberel.R
import com.selberel.data.model.contentful.base.FancyBullet
import com.selberel.databinding.HygieneTipsFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe

class HygieneTipsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and read by setUpUI and setUpToolbar, so those must only run after
     * inflation.
     */
    private lateinit var binding: HygieneTipsFragmentBinding

    companion object {
        fun newInstance(): HygieneTipsFragment {
            return HygieneTipsFragment()
        }

        /**
         * Indexes into the fancy-bullet list, one for each tip row in the layout.
         */
        const val TIP_1_POSITION = 0
        const val TIP_2_POSITION = 1

        const val TIP_3_POSITION = 2

        const val TIP_4_POSITION = 3
    }

    override fun initFragment() {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = HygieneTipsFragmentBinding.inflate(inflater,container,false)
        // Ties data-binding observers to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpUI()
    }

    private fun setUpUI() {
        // The returned entry supplies the headline, the first call-to-action's text and the bullet
        // collection used below.
        val hygieneTips = contentfulViewModel.fetchViewBasicById("3mx5gZP2kbHEkqlwZCIwjt")
        binding.hygieneTipsFragmentTvTitle.setText(hygieneTips.headline)
        // If cta is null or empty, null is passed, which leaves the button with empty text.
        binding.hygieneTipsFragmentButton.setText(hygieneTips.cta?.firstOrNull()?.ctaText)
        binding.hygieneTipsFragmentButton.setOnClickListener {
            findNavController().navigateSafe(R.id.navigate_to_asses_fit_fragment)
        }
        // Runs only when both the collection and its content are non-null; indexes 0 to 3 are read
        // directly, so content is expected to hold at least four bullets.
        hygieneTips.subCollectionFancyBullet?.content?.let { items ->
            setUpStep(items[TIP_1_POSITION], binding.tip1.image, binding.tip1.tvDescription)
            setUpStep(items[TIP_2_POSITION], binding.tip2.image, binding.tip2.tvDescription)
            setUpStep(items[TIP_3_POSITION], binding.tip3.image, binding.tip3.tvDescription)
            setUpStep(items[TIP_4_POSITION], binding.tip4.image, binding.tip4.tvDescription)
        }
    }

    private fun setUpStep(stepModel: FancyBullet?, image: ImageView, tvDescription: TextView) {
        // A null model leaves the description empty and loads no image, so the image view keeps
        // whatever it already showed.
        tvDescription.text = stepModel?.copy
        stepModel?.media?.url()?.let { url ->
            context?.let {
                ImageUtils.loadImage(url, image, it)
            }
        }
    }

    /**
     * The cast requires the host activity to implement ICheckInProgressBar; when activity is null,
     * the cast yields null and the call is skipped.
     */
    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(7, 9)
    }

    fun setUpToolbar() {
        val toolbar = binding.toolbar.transparentSmileToolbar

        // Hygiene Tips Screen :  Toolbar and Status bar will be transparent.
        val transparentToolbarColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        val style = StatusBarStyle.TRANSPARENT
        // The colour is null when no context is attached; otherwise the base setUpToolbar receives
        // the transparent colour along with these flags and the transparent status-bar style.
        setUpToolbar(
            toolbar,
            toolbarBackgroundColor = transparentToolbarColor,
            statusBarStyle = style
        )
        // Called after the toolbar is styled, so the progress bar is updated each time the view is
        // created.
        setProgressBar()
    }
}
