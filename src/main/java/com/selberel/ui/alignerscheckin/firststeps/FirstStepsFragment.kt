/*
 * Shows the first check-in steps screen. The view is inflated in onCreateView, then onViewCreated
 * styles the toolbar, sets the progress bar, and fills the title, button and four step cards from
 * one content entry. Each step card takes the entry's bullet at a fixed index, and the button
 * moves to the put-in-aligners destination.
 */
package com.selberel.ui.alignerscheckin.firststeps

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
import com.selberel.databinding.FirstStepsFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe

class FirstStepsFragment : BaseFragment() {
  private lateinit var binding: FirstStepsFragmentBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FirstStepsFragmentBinding.inflate(inflater, container, false)
    // Ties data-binding updates to the view's lifecycle rather than the fragment's, so they stop
    // when the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    errorBarBinding = binding.errorBar
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView, so binding is already initialized here.
    setUpToolbar()
    setUpUI()
  }

  private fun setUpUI() {
    val item = contentfulViewModel.fetchViewBasicById("17cQcjDL6Uk7yQ8bu0jQrl")
    with(binding) {
      firstStepsFragmentTvTitle.text = item.headline
      // Only the first call-to-action's text is used, and a missing list leaves the button text
      // null.
      firstStepsFragmentButton.text = item.cta?.firstOrNull()?.ctaText
      firstStepsFragmentButton.setOnClickListener {
        findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_put_in_aligners_fragment)
      }
      // A null bullet collection skips all four steps. Otherwise content must hold at least four
      // entries or the indexing throws, and any extra entries are ignored.
      item.subCollectionFancyBullet?.content?.let { steps ->
        with(steps[STEP_1_POSITION]) {
          setUpStep(this, binding.step1.image, binding.step1.tvTitle, binding.step1.tvDescription)
        }
        with(steps[STEP_2_POSITION]) {
          setUpStep(this, binding.step2.image, binding.step2.tvTitle, binding.step2.tvDescription)
        }
        with(steps[STEP_3_POSITION]) {
          setUpStep(this, binding.step3.image, binding.step3.tvTitle, binding.step3.tvDescription)
        }
        with(steps[STEP_4_POSITION]) {
          setUpStep(this, binding.step4.image, binding.step4.tvTitle, binding.step4.tvDescription)
        }
      }
    }
  }

  private fun setUpStep(
    stepModel: FancyBullet?,
    image: ImageView,
    tvTitle: TextView,
    tvDescription: TextView
  ) {
    tvTitle.text = stepModel?.headline
    tvDescription.text = stepModel?.copy
    // The image loads only when both the media URL and a context exist.
    stepModel?.media?.url()?.let { url ->
      context?.let { ImageUtils.loadImage(url, image, it) }
    }
  }

  override fun initFragment() {}

  private fun setProgressBar() {
    (activity as ICheckInProgressBar?)?.setCheckInProgress(4, 9)
  }

  fun setUpToolbar() {
    setUpToolbar(
        toolbar = binding.toolbar.transparentSmileToolbar,
        toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
        statusBarStyle = StatusBarStyle.TRANSPARENT
    )
    setProgressBar()
  }

  companion object {
    /**
     * These index into the bullet list, so step 1 reads element 0 and step 4 reads element 3.
     */
    const val STEP_1_POSITION = 0
    const val STEP_2_POSITION = 1
    const val STEP_3_POSITION = 2
    const val STEP_4_POSITION = 3

    fun newInstance() = FirstStepsFragment()
  }
}
