/*
 * Hosts screens inside a navigation host and sends Up and Back presses to the visible
 * BaseFragment, which decides whether navigation may happen. Each onCreate runs setActivityView,
 * then passes a view intent's data URI to handleAppLink. While resumed, it logs view start and
 * stop to analytics and records itself as the application's current activity. setUpStatusBar
 * changes window flags to match a StatusBarStyle.
 */
package com.selberel.ui.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.selberel.SmileBuddyApplication
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.utils.StatusBarStyle
import org.koin.android.ext.android.inject

abstract class BaseNavActivity : BaseActivity() {

    /**
     * Both back handlers take the first child fragment of this host as the screen being shown.
     */
    protected abstract fun getNavHostFragment(): NavHostFragment

    protected val analyticsManager by inject<AnalyticsManager>()

    /**
     * Stays null when the application context is not a SmileBuddyApplication, and then
     * current-activity tracking is skipped.
     */
    private var myApplication: SmileBuddyApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myApplication = applicationContext as? SmileBuddyApplication

        // This runs before handleIntent, so a handleAppLink override can rely on the views set up
        // here.
        setActivityView()

        // This runs on every onCreate, including recreation, with the intent that launched the
        // activity.
        handleIntent(intent)
    }

    abstract fun setActivityView()

    override fun onSupportNavigateUp(): Boolean {
        //need to guard for null since the fragment may not be on the screen
        val fragment =
            getNavHostFragment().childFragmentManager.fragments.firstOrNull() as? BaseFragment
        // Returns false when no BaseFragment is found or the page refuses, and otherwise returns
        // whatever navigateUp returns.
        return if (fragment != null) {
            //you can only navigate up if the page actually allows it
            when (fragment.onBackPressed()) {
                true -> getNavHostFragment().navController.navigateUp()
                else -> false
            }
        } else {
            false
        }
    }

    override fun onBackPressed() {
        val fragment =
            getNavHostFragment().childFragmentManager.fragments.firstOrNull() as? BaseFragment
        // A null fragment or a false answer uses up the press and does nothing. The default back
        // behaviour runs only when the page allows it and the nav controller has nothing left to
        // pop.
        if (fragment?.onBackPressed() == true) {
            if (!fragment.findNavController().navigateUp()) {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logViewStart(this)
        // Set on every resume and cleared again in onPause and onDestroy, so only a resumed
        // activity is stored.
        myApplication?.currentActivity = this
    }

    override fun onPause() {
        super.onPause()
        analyticsManager.logViewStop(this)
        clearReferences()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearReferences()
    }

    /** To handle all the status bar configurations **/
    @Suppress("DEPRECATION")
    fun setUpStatusBar(style: StatusBarStyle, darkText: Boolean? = false) {
        // NO_STATUS_BAR replaces every systemUiVisibility flag with fullscreen. TRANSPARENT always
        // uses dark status bar text. FULL_SCREEN uses light text unless darkText is true, so null
        // counts as false. Any other style leaves the window as it is.
        when (style) {
            // To hide the status bar
            StatusBarStyle.NO_STATUS_BAR -> window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN
            // To make the status bar transparent
            StatusBarStyle.TRANSPARENT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            /*To make the status bar half fullScreen (makes activity occupy status bar area while displaying content).*/
            StatusBarStyle.FULL_SCREEN -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (darkText == true) {
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) //colors status bar text
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                window.statusBarColor = Color.TRANSPARENT
            }
            else -> {}
        }
    }

    private fun clearReferences() {
        val currentActivity = myApplication?.currentActivity
        // The identity check stops this activity from clearing a newer activity that has already
        // stored itself.
        if (this == currentActivity) myApplication?.currentActivity = null
    }

    // region Handle Deep|App Links and Intent data
    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        val data = intent?.data

        // Only ACTION_VIEW with a data URI gets through, so a plain launcher intent is ignored.
        if (Intent.ACTION_VIEW == action && data != null) {
            handleAppLink(data)
        }
    }

    /**
     * Does nothing by default, and subclasses override it to act on the link.
     */
    open fun handleAppLink(data: Uri) {}
    // endregion

    open fun onClosePressed() {
        finish()
    }
}
