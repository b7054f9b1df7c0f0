package com.selberel.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selberel.R
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.model.DashboardStatus
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.HomeFragmentBinding
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.carousel.CarouselBannerDashboardAdapter
import com.selberel.utils.carousel.CarouselBlogAdapter
import com.selberel.utils.carousel.CarouselItemSeparatorDecoration
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home dashboard screen that binds its layout to HomeViewModel and feeds it case aligner and
 * profile data from shared view models. It also turns the one-shot events the view model emits
 * into navigation, chat sessions or browser launches.
 */
class HomeFragment : BaseFragment() {

    private lateinit var binding: HomeFragmentBinding
    /**
     * Scoped through Koin's sharedViewModel to the host activity, so the treatment case it loads
     * is shared with other fragments, while homeViewModel below belongs to this fragment alone.
     */
    private val caseViewModel: CaseViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Binding expressions only observe LiveData once a lifecycle owner is set, and
                // using the view's lifecycle ends those observations when the view is destroyed
                // even if the fragment instance survives.
                lifecycleOwner = viewLifecycleOwner
                viewModel = homeViewModel
            }

        // Registers the loader, error bar, timed-out, main and offline views with BaseFragment.
        loaderBinding = binding.loader
        errorBarBinding = binding.errorBar
        timedOutBinding = binding.timedOutScreen
        mainBinding = binding.main
        offlineScreenBinding = binding.offlineScreen

        binding.postBuyCard.apply {
            // Disposes the Compose content when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { HomeFragmentLambdas.postBuyNowContent(homeViewModel) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.trackSwrveEvent("dashboard.home")

        setupViews()
        setUpObservers()
        // Reads the nav controller's current back stack entry, which must already be this
        // destination, so it runs only once the view has been created.
        setAlertDialogCallback()
    }

    override fun onResume() {
        super.onResume()
        // Reloads case and profile on every resume so returning from another screen shows fresh
        // data, and onNetworkAvailable reuses the same reload.
        initFragment()
    }

    override fun initFragment() {
        caseViewModel.getTreatmentCase()
        profileViewModel.getUserProfile()
    }

    override fun onNetworkAvailable() {
        initFragment()
        homeViewModel.onNetworkAvailable()
    }

    override fun onNetworkLost() {
        homeViewModel.onNetworkLost()
    }

    private fun setUpObservers() {
        // These observers use viewLifecycleOwner, so they stay active until the fragment's
        // view is destroyed.
        caseViewModel.networkStatusLiveData.observe(viewLifecycleOwner, ::onNetworkStatusChanged)
        // Each aligner update reaches HomeViewModel first and only then is the pending deep link
        // checked, so a check-in deep link is acted on only after case data has arrived.
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner) { caseAligners ->
            homeViewModel.updateCaseAligners(caseAligners)
            handleDeepLinks()
        }
        profileViewModel.userProfileLiveData.observe(viewLifecycleOwner, homeViewModel::updateUser)

        // observeEvent delivers each HomeEvent once, and every branch maps one event type to a
        // single action.
        homeViewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is HomeEvent.OpenAdaChat -> startChatSession("Dental", AdaReasonEnum.ImpressionSupport)
                is HomeEvent.OpenBlogInDialog -> {
                    // The blog post is passed as a Safe Args argument to the dialog destination.
                    val action = HomeFragmentDirections.navigateToBlogDetailDialog(event.blogPost)
                    findNavController().navigateSafe(action)
                }
                is HomeEvent.OpenUrlInBrowser -> openUrlInBrowser(event.url)
                is HomeEvent.NavigateToFaci -> navigateToFirstAlignerCheckIn(event.dashboardStatus)
                is HomeEvent.OpenConfirmationDetails -> {
                    navigateToConfirmTreatmentDetails(event.dashboardStatus)
                }
                is HomeEvent.StartChatSession -> startChatSession(event.origin, event.reason)
                is HomeEvent.NavigateToProgress -> {
                    findNavController().navigateSafe(HomeFragmentDirections.navigateFromHomeToProgressScreen())
                }
                is HomeEvent.GetTreatmentCase -> caseViewModel.getTreatmentCase()
            }
        }
    }

    // Both the "how to use" and "check in" deep links lead to the first aligner check-in.
    private fun handleDeepLinks() {
        if (!isFromDeepLink()) return

        // Compares the whole URI string with the two links held in string resources, and if the
        // activity is null getString yields null and neither comparison matches.
        val isDeepLinkCheckIn =
            getDeepLinkUri().toString() == activity?.getString(R.string.deeplink_how_to_use) ||
                getDeepLinkUri().toString() == activity?.getString(R.string.deeplink_check_in)

        if (isDeepLinkCheckIn) {
            // The URI is cleared before navigating so that later aligner updates do not trigger
            // the check-in again.
            removeDeepLinkUri()
            homeViewModel.navigateToFaci()
        }
    }

    private fun setAlertDialogCallback() {
        // Any non-null value stored under "BUTTON_ACTION" in this entry's saved state, whatever
        // its content, is cleared and sends the user to the first aligner check-in, and if there
        // is no current entry the safe calls skip registering the observer.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String?>(
            "BUTTON_ACTION"
        )?.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                savedStateHandle?.set<String>("BUTTON_ACTION", null)
                homeViewModel.navigateToFaci()
            }
        }
    }

    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        homeViewModel.onNetworkStatusChanged(networkStatusDataClass)
    }

    override fun onBackPressed() = false

    private fun setupViews() {
        setUpToolbar(binding.toolbar.smileToolbar, showLogo = true)

        // The same pixel spacing separates items in both carousels.
        val carouselSpaceSize = resources.getDimensionPixelOffset(R.dimen.spacing_small_normal)
        binding.relatedContentCarousel.recycler.apply {
            adapter = CarouselBlogAdapter()
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(CarouselItemSeparatorDecoration(carouselSpaceSize))
            // Declares that the RecyclerView's own size does not depend on adapter contents, so
            // item changes need not trigger a relayout of the list itself.
            setHasFixedSize(true)
        }
        binding.productBannerCarousel.recycler.apply {
            adapter = CarouselBannerDashboardAdapter()
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(CarouselItemSeparatorDecoration(carouselSpaceSize))
            setHasFixedSize(true)
        }
    }

    private fun navigateToFirstAlignerCheckIn(dashboardStatus: DashboardStatus) {
        // The status is sent as its toString text and origin is left at its default, unlike
        // navigateToConfirmTreatmentDetails, which targets the same graph with
        // CONFIRMATION_TREATMENT.
        val directions = HomeFragmentDirections.navigateToFirstAlignerGraph(dashboardStatus.toString())
        findNavController().navigateSafe(directions)
    }

    private fun navigateToConfirmTreatmentDetails(dashboardStatus: DashboardStatus) {
        val directions = HomeFragmentDirections.navigateToFirstAlignerGraph(
            state = dashboardStatus.toString(),
            navigationOrigin = CheckInOrigin.CONFIRMATION_TREATMENT
        )
        findNavController().navigateSafe(directions)
    }

    private fun openUrlInBrowser(url: String?) {
        // A null URL is ignored; otherwise an ACTION_VIEW intent lets the system pick an app that
        // handles the URI.
        url ?: return
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }

    companion object {
        const val DASHBOARD_STATE = "state"

        /**
         * Returns a new instance with no arguments set.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
