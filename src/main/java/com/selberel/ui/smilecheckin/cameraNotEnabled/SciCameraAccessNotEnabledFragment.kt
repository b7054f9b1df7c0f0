/*
 * Shows a screen saying camera access is off, and asks for the CAMERA permission when the user
 * taps the enable button. The view model sends one-shot events that this fragment observes from
 * onViewCreated. Close ends the host activity, and EnableCamera starts the system permission
 * prompt. If the permission is granted, the fragment moves on to the stretcher instructional
 * screen through the nav graph. If it is denied, it opens this app's system settings page. The
 * binding must exist, from onCreateView, before setUpToolbar touches it.
 */
package com.selberel.ui.smilecheckin.cameraNotEnabled

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.CameraAccessNotEnabledFragmentBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel.CameraNotEnabledEvent
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SciCameraAccessNotEnabledFragment : BaseSciFragment() {

    /**
     * Provided by Koin, and the same instance is handed to the binding so that layout clicks and
     * fragment observers share one state.
     */
    private val viewModel: SciCameraAccessNotEnabledViewModel by viewModel()

    // A denied permission sends the user to the app's system settings instead
    private val camPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) navToStretcherInstructionalFragment() else goToSettings()
    }

    private lateinit var binding: CameraAccessNotEnabledFragmentBinding

    companion object {

        private const val SCHEME_PACKAGE = "package"

        fun newInstance(): SciCameraAccessNotEnabledFragment {
            return SciCameraAccessNotEnabledFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also runs again after the fragment is recreated, but the view model copies any
        // state it already holds, so only the fetched content is refreshed.
        viewModel.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraAccessNotEnabledFragmentBinding.inflate(inflater, container, false).apply {
            // Lets the layout's LiveData bindings update while the view is alive and stop once it
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SciCameraAccessNotEnabledFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }

    private fun setUpObservers() {
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                // Finishing the activity leaves the whole flow, not just this fragment.
                CameraNotEnabledEvent.Close -> requireActivity().finish()
                // The user's answer comes back through the camPermission callback, which routes to
                // navigation or to settings.
                CameraNotEnabledEvent.EnableCamera -> camPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun goToSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // This builds a URI like "package:<applicationId>", so the settings screen opens on
            // this app's own details page, where the user can switch the camera on by hand.
            data = Uri.fromParts(SCHEME_PACKAGE, requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    private fun navToStretcherInstructionalFragment() {
        findNavController().navigateSafe(SciCameraAccessNotEnabledFragmentDirections
            .actionSciCameraAccessNotEnabledFragmentToSciStretcherInstructionalFragment())
    }

    fun setUpToolbar() {
        binding.toolbarUiState =
            ToolbarUiStateFactory.smileCheckInToolbar(
                onClose = {
                    viewModel.pushEvent(CameraNotEnabledEvent.Close)
                }
            )
        // Sets the close icon tint to white directly on the view, after the toolbar state has been
        // assigned.
        binding.toolbar.ivClose.setColorFilter(Color.WHITE)
    }
}
