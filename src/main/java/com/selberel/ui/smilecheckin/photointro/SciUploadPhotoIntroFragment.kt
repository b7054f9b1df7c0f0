/*
 * Shows the photo-upload intro step and routes its actions. Toolbar Back and Close and the view
 * model's TakePhotos all arrive as one-shot events and are handled in one observer. TakePhotos
 * checks camera permission and goes straight to the stretcher instructions when it is granted.
 * Otherwise it asks for permission through a launcher whose result picks either those instructions
 * or the camera-access-not-enabled screen. The view model is initialized in onCreate, while the
 * binding, toolbar and observer are set up for each view.
 */
package com.selberel.ui.smilecheckin.photointro

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentSciUploadPhotoIntroBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.ui.smilecheckin.SmileCheckInStep
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SciUploadPhotoIntroFragment : BaseSciFragment() {

    private val viewModel by viewModel<SciUploadPhotoIntroViewModel>()
    private lateinit var binding: FragmentSciUploadPhotoIntroBinding

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches STARTED. The callback gets true when the user grants
     * CAMERA.
     */
    private val camPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            navToStretcherInstructionalFragment()
        } else {
            navToCameraAccessNotEnabledFragment()
        }
    }

    /**
     * Reports PHOTO_INTRO as the step shown in the check-in progress bar.
     */
    override fun setupProgressBar() {
        smileCheckInViewModel.showProgressBar(SmileCheckInStep.PHOTO_INTRO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view lifecycle owner lets LiveData expressions in the layout refresh only while the
        // view exists.
        binding = FragmentSciUploadPhotoIntroBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SciUploadPhotoIntroFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObserversSciUploadPhotoIntro()
    }

    /**
     * Toolbar taps only push events, so Back and Close are handled in the same observer as
     * TakePhotos.
     */
    fun setUpToolbar() {
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
            { viewModel.pushEvent(SciUploadPhotoIntroViewModel.IntroPhotoEvent.Back) },
            { viewModel.pushEvent(SciUploadPhotoIntroViewModel.IntroPhotoEvent.Close) },
            true
        )
    }

    private fun setUpObserversSciUploadPhotoIntro() {
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                // Back defers to the activity's back handling, while Close ends the whole activity
                // rather than leaving just this step.
                SciUploadPhotoIntroViewModel.IntroPhotoEvent.Back -> requireActivity().onBackPressed()
                SciUploadPhotoIntroViewModel.IntroPhotoEvent.Close -> requireActivity().finish()
                SciUploadPhotoIntroViewModel.IntroPhotoEvent.TakePhotos -> attemptToOpenCameraFlow()
            }
        }
    }

    /**
     * When permission is missing, the request result, not this method, decides the next screen.
     */
    private fun attemptToOpenCameraFlow() {
        if (isCameraPermissionGranted()) {
            navToStretcherInstructionalFragment()
        } else {
            camPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun isCameraPermissionGranted() =
        ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun navToCameraAccessNotEnabledFragment() {
        val directions = SciUploadPhotoIntroFragmentDirections.actionSciUploadPhotoIntroFragmentToSciCameraAccessNotEnabledFragment()
        findNavController().navigateSafe(directions)
    }

    private fun navToStretcherInstructionalFragment() {
        val directions = SciUploadPhotoIntroFragmentDirections.actionSciUploadPhotoIntroFragmentToSciStretcherInstructionalFragment()
        findNavController().navigateSafe(directions)
    }

    companion object {
        private const val SCHEME_PACKAGE = "package"
    }
}
