/*
 * Hosts the check-in flow inside a navigation host and picks its first screen at runtime from the
 * launch arguments, falling back to a stored origin. setActivityView inflates the binding, asks
 * the view model for a start destination, and installs the graph before setting the content view.
 * Child screens report their step through ICheckInProgressBar, which drives one shared progress
 * bar. Closing brings the main activity forward and finishes this one.
 */
package com.selberel.ui.alignerscheckin

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.selberel.R
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.DashboardStatus
import com.selberel.databinding.ActivityFirstAlignerBinding
import com.selberel.ui.MainActivity
import com.selberel.ui.base.BaseNavActivity
import com.selberel.utils.getHomeCheckIn
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class AlignerCheckInActivity : BaseNavActivity(), ICheckInProgressBar {

    companion object {
        const val PROGRESS_BAR_GONE = 0
    }

    private lateinit var binding: ActivityFirstAlignerBinding

    private val args: AlignerCheckInActivityArgs by navArgs()

    private val alignerCheckInViewModel: AlignerCheckInViewModel by viewModel()
    private val storageManager: StorageManager by inject()

    override fun getNavHostFragment(): NavHostFragment {
        return supportFragmentManager.findFragmentById(R.id.first_aligner_nav_host_fragment)
                as NavHostFragment
    }

    override fun setActivityView() {
        binding = ActivityFirstAlignerBinding.inflate(layoutInflater)
        // The nav host exists only once the layout is set.
        setContentView(binding.root)

        val graph = getNavHostFragment().navController.navInflater.inflate(R.navigation.first_aligner_nav_graph)
        val navController = getNavHostFragment().navController

        // DashboardStatus.valueOf throws if args.state matches no constant name. A non-default
        // origin passed in the arguments wins; otherwise the origin saved by StorageManager is
        // used.
        graph.setStartDestination(alignerCheckInViewModel.getInitialDestination(
            dashboardStatus = DashboardStatus.valueOf(args.state),
            navigationOrigin = args.navigationOrigin.takeIf { !it.isDefault } ?: storageManager.getHomeCheckIn()
        ))

        // The start destination must be set before the graph is assigned, because assigning the
        // graph navigates to its start destination.
        navController.graph = graph
    }

    override fun setCheckInProgress(step: Int, totalSteps: Int) {
        // A step of 0 hides the bar, but the progress value below is still written.
        binding.progressBar.visibility = if (step == PROGRESS_BAR_GONE) View.GONE else View.VISIBLE
        // For example, step 3 of 8 gives 37.5, which rounds to 38. A totalSteps of 0 with step 0
        // yields NaN, which roundToInt rejects with an exception.
        val progress = (step.toDouble() / totalSteps * 100).roundToInt()
        binding.progressBar.progress = progress
    }

    override fun onClosePressed() {
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, REORDER_TO_FRONT brings that instance to the top
        // instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }
}
