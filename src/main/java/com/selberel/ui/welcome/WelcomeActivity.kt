/*
 * Hosts the welcome navigation graph and starts a Branch deep-link session. setActivityView
 * inflates the binding and picks the graph's start destination before it sets the content view.
 * onStart starts the session with the launching intent's data. onNewIntent stores the new intent
 * in branchIntent and re-initialises the session only when the branch_force_new_session extra is
 * true. Both paths register branchListener, which reads branchIntent.
 */
package com.selberel.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selberel.R
import com.selberel.data.mock.MockManager
import com.selberel.databinding.ActivityWelcomeBinding
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.mock.MockDataActivity
import io.branch.referral.Branch
import io.branch.referral.Branch.BranchReferralInitListener
import org.koin.android.ext.android.inject

class WelcomeActivity : BaseNavActivity() {
  private val mockManager: MockManager by inject()
  private lateinit var binding: ActivityWelcomeBinding
  var branchIntent: Intent? = null

  private var branchListener: BranchReferralInitListener = BranchReferralInitListener { referringParams, error ->
    val currentIntent = branchIntent
  }

  override fun getNavHostFragment(): NavHostFragment {
    return supportFragmentManager.findFragmentById(R.id.welcome_nav_host_fragment) as NavHostFragment
  }

  override fun setActivityView() {
    binding = ActivityWelcomeBinding.inflate(layoutInflater)
    defineStartDestination()
    setContentView(binding.root)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  private fun onMockDataClick(view: View) {
    startActivity(Intent(this, MockDataActivity::class.java))
  }

  override fun onStart() {
    super.onStart()
    val builder: Branch.InitSessionBuilder = Branch.sessionBuilder(this).withCallback(branchListener)
    builder.withData(this.intent?.data).init()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // The intent is stored before any check, even when it is null or no re-init follows, so
    // branchListener reads the most recently delivered intent.
    this.branchIntent = intent
    if (intent != null) {
      // A missing extra and a false extra both skip reInit, because getBooleanExtra falls back to
      // false.
      if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra(
          "branch_force_new_session",
          false
        )
      ) {
        Branch.sessionBuilder(this).withCallback(branchListener).reInit()
      }
    }
  }

  override fun onResume() {
    super.onResume()
  }

  private fun defineStartDestination() {
    val navController = getNavHostFragment().navController
    val navGraph = navController.navInflater.inflate(R.navigation.welcome_activity_graph)
    // A missing extra means false, so a normal launch starts at splash, while a launch with
    // fromSignOut=true starts at onboarding.
    if (intent.getBooleanExtra("fromSignOut", false)) {
      navGraph.setStartDestination(R.id.on_boarding_fragment)
    } else {
      navGraph.setStartDestination(R.id.splash_fragment)
    }
    // The graph is assigned only after its start destination is set, since assigning it makes the
    // controller navigate to that start.
    navController.graph = navGraph
  }
}
