/*
 * Builds a developer menu screen with two Compose cards and a set of buttons. Each button launches
 * an activity, follows a navigation action, opens a web link or schedules a simulated error.
 * onCreateView inflates the data-binding layout and stores it in binding. onViewCreated then wires
 * every card and click listener, so binding must be assigned before onViewCreated runs.
 */
package com.selberel.ui.mock

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController

import com.selberel.data.model.mtp.MTPState
import com.selberel.databinding.MockDataMenuFragmentBinding
import com.selberel.managers.MTPManager
import com.selberel.ui.base.BasePreAuthFragment
import com.selberel.ui.checkin.CheckInActivity
import com.selberel.ui.mock.compose.ComposeMockDataActivity
import com.selberel.ui.welcome.smilemaker.waitingroom.WaitingRoomActivity
import com.selberel.utils.navigateSafe

import org.koin.android.ext.android.inject

class MockDataMenuFragment : BasePreAuthFragment() {

    private lateinit var binding: MockDataMenuFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MockDataMenuFragmentBinding.inflate(inflater, container, false).apply {
            // Giving the binding the view's lifecycle owner lets LiveData bound in the layout
            // update only while this view exists, not for the whole fragment lifetime.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardApiOverride.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // Compose content follows the fragment view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(`ComposableSingletons$MockDataMenuFragmentKt`.lambda_1)
        }

        binding.cardPushEvents.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(`ComposableSingletons$MockDataMenuFragmentKt`.lambda_2)
        }

        binding.btCheckIn.setOnClickListener {
            startActivity(Intent(requireContext(), CheckInActivity::class.java))
        }

        binding.btWaitingRoom.setOnClickListener {
            startActivity(Intent(requireContext(), WaitingRoomActivity::class.java))
        }

        binding.btComposeTheme.setOnClickListener {
            startActivity(Intent(requireContext(), ComposeMockDataActivity::class.java))
        }

        binding.btCommercetools.setOnClickListener {
            findNavController().navigateSafe(MockDataMenuFragmentDirections.actionMockDataMenuFragmentToCommercetoolsFragment())
        }

        binding.btPytorch.setOnClickListener {
            // The activity class is looked up by name only when the button is clicked, so this
            // file holds no compile-time reference to it; Class.forName throws if that name cannot
            // be loaded.
            val clazz = Class.forName("com.selberel.pytorch.PyTorchActivity")
            startActivity(Intent(requireContext(), clazz))
        }

        binding.btYotpoReviews.setOnClickListener {
            findNavController().navigateSafe(MockDataMenuFragmentDirections.actionMockDataMenuFragmentToYotpoReviewsFragmnet())
        }

        binding.btSmileChart.setOnClickListener {
            // The smile-chart token from storageManager is appended as the sessionToken query
            // value, and the finished link goes to whatever app handles ACTION_VIEW.
            val webpage = "https://sso-qa.example/home/app_chart_1/OKTA_APP_ID_PLACEHOLDER/OKTA_APP_LINK_PLACEHOLDER?RelayState=https://portal-qa.example/Chart/s/my-account&sessionToken=${storageManager.getSmileChartToken()}"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webpage)))
        }

        binding.btCpsError.setOnClickListener {
            val mtpManager: MTPManager by inject()
            // After 15000 ms on the main thread, the state is set to PAUSED first and the error is
            // generated second, so the manager runs with the paused state already stored;
            // mtpManager is resolved lazily, on first use inside this runnable.
            Handler(Looper.getMainLooper()).postDelayed({
                storageManager.setMTPState(MTPState.PAUSED)
                mtpManager.generateCSPError()
            }, 15000L)
        }
    }

    override fun initFragment() = Unit
}
