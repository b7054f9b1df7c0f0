/*
 * Builds a NavHostController for each graph, with two recording navigators in place of the real
 * fragment and dialog navigators, and checks start destinations, bottom-menu item ids and
 * deep-link arguments against it. open wires up the controller, and assertOpens adds the start
 * checks on top of it. The navigators must be registered before setGraph, because setting a graph
 * navigates to its start destination at once.
 */
package com.selberel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/**
 * Each graph the activities host is inflated from its resource and opened: the start destination must be
 * the screen its activity expects. Fragments are recorded, not created, so the graph is tested alone.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NavGraphsTest {

    /**
     * The name "fragment" makes this navigator replace the provider's fragment navigator for the
     * graphs' fragment destinations. navigate only pushes each entry onto the navigator state, so
     * the back stack and current destination update while no fragment or transaction is created.
     */
    @Navigator.Name("fragment")
    private class RecordingFragmentNavigator(context: Context, activity: FragmentActivity) :
        FragmentNavigator(context, activity.supportFragmentManager, 0) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
            entries.forEach { state.push(it) }
        }
    }

    /**
     * Registered under "dialog" so that graphs holding dialog destinations can be inflated; no
     * test here opens one, so creating plain destinations is all it has to do.
     */
    @Navigator.Name("dialog")
    private class RecordingDialogNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * The activity is there only to supply a FragmentManager to the fragment navigator's
     * constructor; nothing is ever added to it.
     */
    private fun open(graph: Int): NavHostController {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return NavHostController(context).apply {
            navigatorProvider.addNavigator(RecordingFragmentNavigator(context, activity))
            navigatorProvider.addNavigator(RecordingDialogNavigator())
            setGraph(graph)
        }
    }

    private fun assertOpens(graph: Int, start: Int, fragment: String): NavHostController {
        val nav = open(graph)
        // The cast fails the test if a graph starts on a destination that is not a fragment.
        val destination = nav.currentDestination as FragmentNavigator.Destination
        assertEquals(start, destination.id)
        assertEquals(fragment, destination.className)
        return nav
    }

    @Test
    fun bottomBarMenusLeadToMainGraphDestinations() {
        val nav = open(R.navigation.main_nav_graph)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each of the four bottom menus must hold four items whose ids are node ids in the main
        // graph; findNode returns null for an id with no node, which makes that comparison fail.
        // Home must be the first item of every menu.
        for (menuRes in listOf(R.menu.bottom_nav_menu, R.menu.bottom_nav_menu_legacy,
                R.menu.bottom_nav_menu_smilechart_account, R.menu.bottom_nav_menu_smilechart_support)) {
            val menu = MenuBuilder(context)
            MenuInflater(context).inflate(menuRes, menu)
            assertEquals(4, menu.size())
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                assertEquals(item.itemId, nav.graph.findNode(item.itemId)?.id)
            }
            assertEquals(R.id.home_fragment, menu.getItem(0).itemId)
        }
    }

    @Test
    fun eachGraphOpensTheScreenItsActivityExpects() {
        for ((graph, start, fragment) in listOf(
            Triple(R.navigation.welcome_activity_graph, R.id.splash_fragment, "com.selberel.ui.welcome.splash.SplashFragment"),
            Triple(R.navigation.main_nav_graph, R.id.home_fragment, "com.selberel.ui.home.HomeFragment"),
            Triple(R.navigation.first_aligner_nav_graph, R.id.get_started_aligner_check_in_fragment,
                "com.selberel.ui.alignerscheckin.getstarted.GetStartedAlignerCheckInFragment"),
            Triple(R.navigation.profile_nav_graph, R.id.profile_fragment, "com.selberel.ui.profile.main.ProfileFragment"),
            Triple(R.navigation.smile_check_in_nav_graph, R.id.smile_check_in_intro_fragment,
                "com.selberel.ui.smilecheckin.intro.SciIntroFragment"),
            Triple(R.navigation.mock_data_nav_graph, R.id.mock_data_menu_fragment, "com.selberel.ui.mock.MockDataMenuFragment"))) {
            assertOpens(graph, start, fragment)
        }
    }

    @Test
    fun lanmezoGraphOpensLoadingCallWithDeepLinkArguments() {
        val nav = assertOpens(R.navigation.lanmezo_nav_graph, R.id.lanmezo_loading_call_fragment,
            "com.selberel.ui.shared.lanmezo.LanmezoLoadingCallFragment")
        // handleDeepLink matches the URI against the graph's deep links and navigates; the query
        // values 4711 and 0815 must arrive as string arguments of the loading-call screen, with
        // their leading zero kept.
        val link = Uri.parse("exampleapp://app.example/lanmezo?lanmezo_id=4711&lanmezo_pin=0815")
        nav.handleDeepLink(Intent(Intent.ACTION_VIEW, link))
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(R.id.lanmezo_loading_call_fragment, nav.currentDestination!!.id)
        assertEquals("4711", args.getString("lanmezo_id"))
        assertEquals("0815", args.getString("lanmezo_pin"))
    }
}
