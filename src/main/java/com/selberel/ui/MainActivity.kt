/*
 * Hosts the main screen, which has a bottom navigation bar bound to a nav host fragment, and
 * routes incoming app links to in-app destinations. onCreate first hands any pending link from the
 * deeplink manager to handleAppLink. It then stores an installed version code, starts a content
 * sync and builds navigation. The bar's menu resource is picked from a feature flag. A destination
 * listener logs an analytics event for each dashboard tab. handleAppLink reads a campaign query
 * parameter and navigates through the controller of the fragment returned by getNavHostFragment.
 */
package com.selberel.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.selberel.ContentfulViewModel
import com.selberel.DeeplinkManager
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.MockManager
import com.selberel.databinding.ActivityMainBinding
import com.selberel.managers.FeatureManager
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.mock.MockDataActivity
import com.selberel.utils.ImageUtils
import com.selberel.utils.navigateSafe
import com.selberel.utils.orFalse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseNavActivity() {
    private val contentfulViewModel by viewModel<ContentfulViewModel>()
    private val deeplinkManager by inject<DeeplinkManager>()
    private val mockManager by inject<MockManager>()
    private val storageManager by inject<StorageManager>()
    private val featureManager by inject<FeatureManager>()

    /**
     * Built lazily on first access, and null when the launching intent carries no extras.
     */
    val args: MainActivityArgs? by lazy { intent.extras?.let { MainActivityArgs.fromBundle(it) } }

    private lateinit var binding: ActivityMainBinding
    private var contentLoaded = false

    /**
     * Assigns the lateinit binding; any member that reads binding before this runs throws.
     */
    override fun setActivityView() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null link is routed; when nothing is pending, startup goes on without
        // navigating.
        deeplinkManager.consumeLastIntent()?.let {
            handleAppLink(it)
        }
        storageManager.setLatestVersionCodeInstalled(551)

        contentfulViewModel.contentfulSync()

        setUpNavigation()
    }

    fun onMockDataClick(view: View) {
        startActivity(Intent(this, MockDataActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun handleAppLink(data: Uri) {
        deeplinkManager.trackAppLink(data)

        val appLinkPath = getString(R.string.applink_path)
        // Only a known path that lacks the app link path is ignored; a missing path is still handled
        if (!data.path?.let { !it.contains(appLinkPath) }.orFalse()) {
            // With no campaign parameter nothing happens. Matching uses contains rather than
            // equality, and the first matching branch wins, so a campaign holding both the
            // welcome-email text and a register text goes home. A campaign that matches no branch
            // is ignored.
            data.getQueryParameter(getString(R.string.applink_utm_campaign))?.let { deepLink ->
                when {
                    deepLink.contains(getString(R.string.applink_welcome_email)) -> {
                        navToHomeFragment()
                    }
                    deepLink.contains(getString(R.string.applink_register_your_aligners)) || deepLink.contains(getString(R.string.applink_register_your_aligners_v2)) -> {
                        navToFirstAligner()
                    }
                    deepLink.contains(getString(R.string.applink_intreat_aligner_welcome)) -> {
                        navToFirstAligner()
                    }
                    deepLink.contains(getString(R.string.applink_intreat_register)) -> {
                        navToFirstAligner()
                    }
                }
            }
        }
    }

    private fun navToHomeFragment() {
        getNavHostFragment().findNavController().navigateSafe(MainNavGraphDirections.navigateToHomeFragment())
    }

    private fun navToFirstAligner() {
        getNavHostFragment().findNavController().navigateSafe(
            MainNavGraphDirections.navigateToFirstAlignerGraph()
        )
    }

    override fun getNavHostFragment(): NavHostFragment {
        // The cast throws if the container holds no NavHostFragment, so every navigation helper
        // depends on that layout id.
        return supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
    }

    private fun setUpNavigation() {
        // The menu must be inflated before it is bound, because the binding links menu items to
        // destinations with the same id.
        setUpBottomNavBar()
        NavigationUI.setupWithNavController(binding.bottomNavBar, getNavHostFragment().navController)
    }

    private fun drawBottomNavBar() {
        val bottomBarFromContentful = contentfulViewModel.fetchBottomBarFromContentful()

        // Tab items map to menu items by position, so more tab items than menu items makes getItem
        // throw. A null list leaves the menu as inflated.
        bottomBarFromContentful.tabItems?.forEachIndexed { index, tabItem ->
            val menuItem = binding.bottomNavBar.menu.getItem(index)
            menuItem.title = tabItem.tabTitle
            ImageUtils.loadImage(tabItem.tabIcon?.url(), menuItem, this)
        }
    }

    private fun setUpBottomNavBar() {
        // Any flag value other than the three listed falls back to the legacy menu.
        val menuId = when (featureManager.smileChartMenu()) {
            FeatureManager.SmileChartNavMenu.ALL_TABS -> R.menu.bottom_nav_menu
            FeatureManager.SmileChartNavMenu.ACCOUNT_TAB ->
                R.menu.bottom_nav_menu_smilechart_account
            FeatureManager.SmileChartNavMenu.SUPPORT_TAB ->
                R.menu.bottom_nav_menu_smilechart_support
            else -> R.menu.bottom_nav_menu_legacy
        }

        with(binding.bottomNavBar) {
            // Clearing first keeps inflateMenu from appending items to those already in the menu.
            menu.clear()
            inflateMenu(menuId)
        }
        showBottomNavBar(true)

        // Runs on every destination change. Each of the four dashboard tabs logs its own event
        // name, while every destination, tab or not, keeps the bar visible.
        findNavController(R.id.main_nav_host_fragment).addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.home_fragment -> {
                    analyticsManager.trackSwrveEvent("dashboard.home")
                    showBottomNavBar(true)
                }
                R.id.progress_fragment -> {
                    analyticsManager.trackSwrveEvent("dashboard.progress")
                    showBottomNavBar(true)
                }
                R.id.profile_fragment -> {
                    analyticsManager.trackSwrveEvent("dashboard.profile")
                    showBottomNavBar(true)
                }
                R.id.support_fragment -> {
                    analyticsManager.trackSwrveEvent("dashboard.support")
                    showBottomNavBar(true)
                }
                else -> showBottomNavBar(true)
            }
        }
    }

    fun showBottomNavBar(show: Boolean) {
        binding.bottomNavBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setIconNavigationBar(itemId: Int) {
        // findItem gives null for an id missing from the current menu, and setting isChecked then
        // throws. Which ids exist depends on the menu chosen in setUpBottomNavBar.
        binding.bottomNavBar.menu.findItem(itemId).isChecked = true
    }
}
