/*
 * Hosts the Compose sign-in flow inside a fragment. onCreateView sets up the toolbar through the
 * base class, then returns a ComposeView that paints the status bar white and runs a
 * DestinationsNavHost over the auth graph. Going back from the sign-in screen pops the fragment
 * NavController that owns this fragment. That callback reaches SignInScreenDestination as an
 * injected dependency.
 */
package com.selberel.ui.welcome.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.selberel.NavGraphs
import com.selberel.destinations.SignInScreenDestination
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.base.BasePreAuthFragment

class AuthFragment : BasePreAuthFragment() {

    /**
     * Does nothing, because all of the UI setup happens in onCreateView.
     */
    override fun initFragment() {}


    companion object {
        const val SHOW_SIGN_UP = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // findNavController is called on the fragment when the lambda runs. It resolves the
        // fragment's host controller, not the inner Compose nav host, so popping leaves
        // AuthFragment itself.
        val onBack: () -> Unit = {
            findNavController().popBackStack()
        }
        setUpToolbar()
        return ComposeView(requireContext()).apply {
            setContent {
                val systemUiController = rememberSystemUiController()
                val white = SdcColors.white
                // This runs on each composition of this content, so the status bar is set white
                // again whenever it recomposes.
                systemUiController.setStatusBarColor(white)

                SmileTheme {
                    DestinationsNavHost(
                        navGraph = NavGraphs.auth,
                        dependenciesContainerBuilder = {
                            dependency(SignInScreenDestination) {
                                // The block returns the lambda itself rather than calling it, so
                                // the sign-in screen gets onBack to invoke later.
                                onBack
                            }
                        },
                    )
                }
            }
        }
    }
}
