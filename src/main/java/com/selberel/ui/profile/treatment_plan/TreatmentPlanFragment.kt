/*
 * Shows the treatment plan screen. Each resume sets up the toolbar, binds the view model,
 * subscribes to the case view model's aligner and network-status data, and requests the treatment
 * case. Aligner emissions are bound right away and cached in caseAligners. A success status then
 * rebuilds the screen values from that cache and swaps the skeleton for the content. When a 3D
 * plan URL exists it also draws a mini card whose button loads that URL into a web view.
 */
package com.selberel.ui.profile.treatment_plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.R
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.local.CaseAligners
import com.selberel.databinding.FragmentTreatmentPlanBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel.TreatmentPlanScreenValues
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.copyInfo
import com.selberel.utils.setRichText
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentPlanFragment : BaseFragment() {
    private val viewModel: TreatmentPlanViewModel by viewModel()
    private val caseViewModel: CaseViewModel by viewModel()
    private lateinit var binding: FragmentTreatmentPlanBinding
    /**
     * Latest non-null aligners from alignersLiveData. successFlow reads only this cache, so a
     * success status that arrives before any aligners finds it null.
     */
    private var caseAligners: CaseAligners? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = FragmentTreatmentPlanBinding.inflate(inflater, container, false)
        dataBinding.apply {
            lifecycleOwner = viewLifecycleOwner
        }
        binding = dataBinding
        return dataBinding.root
    }

    override fun onResume() {
        // Given to the base class before super.onResume() runs, so the error bar is set before any
        // base resume logic that may show it.
        errorBarBinding = binding.errorBar
        super.onResume()

        initFragment()
    }

    override fun initFragment() {
        val toolbarTitle = this.activity?.getString(R.string.treatment_plan_toolbar_title) ?: ""
        val toolbar = binding.toolbar.smileToolbar
        // The view model's screen title wins. The string resource is the fallback, and it becomes
        // an empty string when the fragment has no activity.
        val toolbarTitleScreen = viewModel.screen.value?.title ?: toolbarTitle

        setUpToolbar(
            toolbar = toolbar,
            title = toolbarTitleScreen
        )
        binding.viewModel = viewModel

        // Null emissions are skipped, so the last bound values and the cache stay as they were.
        caseViewModel.alignersLiveData.removeObservers(this)
        caseViewModel.networkStatusLiveData.removeObservers(this)
        caseViewModel.alignersLiveData.observe(this) { aligners ->
            aligners?.let {
                binding.caseData = TreatmentPlanScreenValues(aligners, contentfulViewModel.getLocale())
                caseAligners = it
            }
        }
        caseViewModel.networkStatusLiveData.observe(this, ::onNetworkStatusChanged)

        // Called after both observers are registered, so the resulting aligners and status updates
        // reach them.
        caseViewModel.getTreatmentCase()
    }

    /**
     * LOADING changes nothing, SUCCESS runs successFlow, and every other status shows the
     * no-connection banner text.
     */
    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> Unit
            NetworkStatus.SUCCESS -> successFlow()
            else -> {
                val text = getString(R.string.no_internet_connection_banner_title)
                showErrorBar(true, text)
            }
        }
    }

    private fun successFlow() {

        // A missing cache is only logged as a warning. The skeleton and hidden container are then
        // left untouched.
        if (caseAligners == null)
            analyticsManager.logEvent(
                "TreatmentPlanFragment aligners null",
                logType = DatadogManager.LogType.WARNING
            )

        if (caseAligners != null) {
            val values = TreatmentPlanScreenValues(caseAligners!!, contentfulViewModel.getLocale())
            binding.caseData = values
            binding.treatmentPlanSkeleton.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE

            // The listener is attached even when the URL is null. In that case show3DtreatmentPlan
            // reveals an empty web view.
            binding.mcTratmentPlanCard.btnCard.setOnClickListener {
                show3DtreatmentPlan(values.treatment3DPlanUrl)
            }

            // The mini card is fetched only when a 3D plan URL exists. A null card skips drawing
            // entirely.
            val card3DPlanTira = if (values.treatment3DPlanUrl != null) contentfulViewModel.fetchCardMini("6zGTFxry07vAf5756Aynda") else null
            card3DPlanTira?.let {
                drawTreatment3DCard(it)
            }
        }
    }

    /**
     * Shows the card, fills the description with rich text from its copy info, and sets the button
     * label from its call to action, which may be null.
     */
    private fun drawTreatment3DCard(card: CardMini) {
        binding.mcTratmentPlanCard.root.visibility = View.VISIBLE
        val tvCardDescription = binding.mcTratmentPlanCard.tvCardDescription
        tvCardDescription.setRichText(card.copyInfo)
        val btnCard = binding.mcTratmentPlanCard.btnCard
        btnCard.text = card.cta?.ctaText
    }

    private fun show3DtreatmentPlan(treatment3DPlanUrl: String?) {
        // The web view is made visible before the URL is checked.
        binding.wv3DTreatmentPlan.visibility = View.VISIBLE

        if (treatment3DPlanUrl != null) {
            binding.wv3DTreatmentPlan.loadUrl(treatment3DPlanUrl)
        }
    }

    companion object {

        fun newInstance(): TreatmentPlanFragment = TreatmentPlanFragment()
    }
}
