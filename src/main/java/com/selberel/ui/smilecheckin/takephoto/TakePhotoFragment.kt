/*
 * Runs the camera screen for one photo step of a multi-step check-in flow. It binds a CameraX
 * LifecycleCameraController to the fragment and shows its preview. It also reports changes in
 * device tilt to the view model. Buttons go through the view model, which sends events back here;
 * the fragment then captures, toggles the flash, switches cameras or opens the tip dialog. A
 * captured bitmap is rotated upright and passed to the view model. A later UsePhoto event stores
 * it in the shared smileCheckInViewModel and opens this same screen for the next step.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
import androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentTakePhotoBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.PhotoTipDialogFragment
import com.selberel.utils.navigateSafe
import com.selberel.utils.rotate
import com.selberel.utils.toBitmap
import org.koin.androidx.viewmodel.ext.android.viewModel

class TakePhotoFragment :
    BaseSciFragment(),
    PhotoTipDialogFragment.PhotoTipDialogListener {
    companion object {
        /**
         * Sent to the tip dialog as buttonActionTip and compared with the "BUTTON_ACTION"
         * value read back in setPhotoTipDialogCallback.
         */
        const val BTN_ACTION_GOT_IT = "BTN_ACTION_GOT_IT"
    }

    private lateinit var binding: FragmentTakePhotoBinding

    /**
     * Assigned in setupCamera during onViewCreated, so every event handler that touches it must
     * run after that.
     */
    private lateinit var cameraController: LifecycleCameraController

    internal val viewModel: TakePhotoViewModel by viewModel()

    private val args: TakePhotoFragmentArgs by navArgs()

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onStart.
     */
    private val orientationEventListener by lazy {
        object : OrientationEventListener(requireContext()) {
            /**
             * Starts at UP, so a first reading that also maps to UP sends no callback.
             */
            var lastPosition: CameraPosition = CameraPosition.UP

            override fun onOrientationChanged(orientation: Int) {
                // Android reports ORIENTATION_UNKNOWN when the device lies close to flat; such
                // readings leave lastPosition unchanged.
                if (orientation == ORIENTATION_UNKNOWN) return
                val position = CameraPosition.fromOrientation(orientation)
                // Readings that map to the same CameraPosition are dropped, so the view model
                // hears only when the position changes.
                if (lastPosition != position) {
                    onPositionChanged(position)
                    lastPosition = position
                }
            }

            fun onPositionChanged(rotation: CameraPosition) {
                viewModel.onRotationChanged(rotation)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stepInfo = args.extraPhotoStepInfo

        activity?.window?.navigationBarColor = Color.BLACK

        viewModel.initialize(stepInfo)
    }

    override fun onStart() {
        super.onStart()
        // Enabled in onStart and disabled in onStop, so the sensor is only read while the screen
        // is visible.
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTakePhotoBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets data-bound LiveData stop updating once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TakePhotoFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setupObservers so cameraController is initialized before any event can reach
        // takePicture, toggleFlash or toggleBetweenCameras.
        setupCamera()
        setupObservers()
        setPhotoTipDialogCallback()
    }

    private fun setupCamera() {
        cameraController = LifecycleCameraController(requireContext())
        // Bound to the fragment's lifecycle, so the camera opens and closes as the fragment starts
        // and stops.
        cameraController.bindToLifecycle(this)
        // The flash starts off, and toggleFlash reads this mode back to decide which way to
        // switch.
        cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
        cameraController.cameraSelector = DEFAULT_BACK_CAMERA

        cameraController.cameraSelector = DEFAULT_BACK_CAMERA
        binding.previewView.controller = cameraController
    }

    private fun setupObservers() {
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            // Each event maps to one camera or navigation action; RetakePhoto only returns to the
            // view model.
            when (it) {
                is TakePhotoEvent.UsePhoto -> savePhotoAndContinue(it.bitmap)
                is TakePhotoEvent.RetakePhoto -> viewModel.closeRetakeView()
                is TakePhotoEvent.TakePhoto -> takePicture()
                is TakePhotoEvent.ToggleFlash -> toggleFlash()
                is TakePhotoEvent.SwitchCameras -> toggleBetweenCameras()
                is TakePhotoEvent.TipPhoto -> openAlertDialog(it.tipData)
            }
        }
    }

    private fun openAlertDialog(tipData: ViewBasic) {
        val action = TakePhotoFragmentDirections.actionSciTakePhotoFragmentToPhotoTipDialogFragment(
            contentfulDataTip = tipData,
            isRotationEnabled = args.extraPhotoStepInfo.isUpperTeethStep(),
            buttonActionTip = BTN_ACTION_GOT_IT
        )
        findNavController().navigateSafe(action)
    }

    private fun takePicture() {
        // The main executor runs the callback on the UI thread, so it can call the view model
        // directly.
        cameraController.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(imageProxy: ImageProxy) {
                    // This is how far the image must be turned to stand upright; a value of 90
                    // gives a bitmap rotated by 90 degrees.
                    val rotationDegrees = imageProxy.imageInfo.rotationDegrees

                    // The bitmap is built before the proxy is closed, because closing releases the
                    // image buffer. The result is null when the proxy holds no image.
                    val bitmap = imageProxy.image?.toBitmap()?.rotate(rotationDegrees.toFloat())
                    imageProxy.close()

                    viewModel.onPictureTaken(bitmap)
                }

                override fun onError(exception: ImageCaptureException) {
                    // No image was captured, so the view model gets the same null result as an
                    // empty proxy.
                    viewModel.onPictureTaken(null)
                }
            },
        )
    }

    private fun toggleBetweenCameras() {
        // The camera switches only when the other lens exists. If it is missing, or the selector
        // is neither default, nothing changes.
        when {
            cameraController.cameraSelector == DEFAULT_BACK_CAMERA &&
                cameraController.hasCamera(DEFAULT_FRONT_CAMERA) -> {
                cameraController.cameraSelector = DEFAULT_FRONT_CAMERA
            }

            cameraController.cameraSelector == DEFAULT_FRONT_CAMERA &&
                cameraController.hasCamera(DEFAULT_BACK_CAMERA) -> {
                cameraController.cameraSelector = DEFAULT_BACK_CAMERA
            }

            else -> { }
        }
    }

    private fun toggleFlash(withTorch: Boolean = false) {
        // Only FLASH_MODE_ON switches to off; any other mode switches to on. The event handler
        // calls this with withTorch false, so the torch is left alone.
        if (cameraController.imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON) {
            if (withTorch) {
                cameraController.enableTorch(false)
            }
            cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF
            viewModel.toggleFlash(false)
        } else {
            if (withTorch) {
                cameraController.enableTorch(true)
            }
            cameraController.imageCaptureFlashMode = ImageCapture.FLASH_MODE_ON
            viewModel.toggleFlash(true)
        }
    }

    private fun savePhotoAndContinue(bitmap: Bitmap?) {
        val currentStep = viewModel.stepInfo.step
        // The photo, which may be null, is stored under the current step number in the shared
        // check-in view model.
        smileCheckInViewModel.addPhoto(currentStep, bitmap)

        // For example, step 2 asks for step 3's info. If no next step is available, the screen
        // stays where it is.
        val nextStep = currentStep + 1
        val nextStepInfo = smileCheckInViewModel.getStepInfo(nextStep)

        if (nextStepInfo.isNextStepAvailable()) {
            // Opens a fresh instance of this screen with the next step's info.
            val action = TakePhotoFragmentDirections.actionSciTakePhotoFragmentSelf(nextStepInfo)
            findNavController().navigateSafe(action)
        }
    }

    private fun setPhotoTipDialogCallback() {
        val navController = findNavController()
        // Called from onViewCreated, this is this fragment's own entry. The value under
        // "BUTTON_ACTION" is observed with viewLifecycleOwner, so the observer goes away with the
        // view.
        val navBackStackEntry = navController.currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<String>("BUTTON_ACTION")?.observe(
            viewLifecycleOwner,
            Observer { buttonAction ->
                if (buttonAction == BTN_ACTION_GOT_IT) {
                    // Only the value equal to BTN_ACTION_GOT_IT reaches the listener callback.
                    onDialogButtonClick()
                }
            }
        )
    }

    override fun onDialogButtonClick() {}
}
