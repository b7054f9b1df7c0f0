/*
 * Shows the legal section as a Compose navigation graph inside a fragment, wrapped in the app
 * theme. The whole view is built in onCreateView, so initFragment has nothing to set up. Only the
 * graph's menu destination gets a callback, and that callback pops the fragment's own back stack.
 */
package com.selberel.ui.profile.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.selberel.NavGraphs
import com.selberel.destinations.LegalMenuScreenDestination
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseFragment

class LegalFragment : BaseFragment() {
    override fun initFragment() {
        // No-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // This pops the host fragment's navigation controller, not the inner Compose graph, so
        // calling it leaves the legal section as a whole.
        val onBack: () -> Unit = { findNavController().popBackStack() }

        setContent {
            SmileTheme {
                DestinationsNavHost(
                    navGraph = NavGraphs.legal,
                    dependenciesContainerBuilder = {
                        // Only the legal menu screen receives the back callback
                        if (destination.route == LegalMenuScreenDestination.route) {
                            dependency(onBack)
                        }
                    },
                )
            }
        }
    }
}
