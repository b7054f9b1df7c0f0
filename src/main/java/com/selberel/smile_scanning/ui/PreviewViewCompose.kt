/*
 * Shows a front-camera viewfinder in Compose and binds preview, frame analysis and still capture
 * to the lifecycle through CameraX. CameraPreview creates the view, and once the camera provider
 * is ready, setUpCamera builds the preview and imageAnalyzer builds the analysis use case, binds
 * all three and hands lens data to the view model. Each analyzed frame is copied into one shared
 * bitmap, rotated and passed to the view model for prediction. The use cases and camera live in
 * file-level variables, so setRotation reaches preview and analysis only after binding has run.
 */
package com.selberel.smile_scanning.ui

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.utils.rotate
import com.selberel.smile_scanning.ui.theme.SmileScanningTheme
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel
import java.util.concurrent.ExecutorService
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * These are set during binding and read by setRotation, and they stay null until the camera
 * provider has delivered and setUpCamera has run.
 */
private var preview: Preview? = null
private var imageAnalyzer: ImageAnalysis? = null
private var camera: Camera? = null

private const val lensFacing: Int = CameraSelector.LENS_FACING_FRONT

/**
 * A single buffer is reused for every analyzed frame and is sized from the first frame's width and
 * height.
 */
private lateinit var bitmapBuffer: Bitmap
/**
 * It is created once at file level, so this one instance is the one bound to the camera and the
 * one setRotation updates.
 */
val imageCapture: ImageCapture = ImageCapture.Builder()
    .setJpegQuality(95)
    // 2 = zero shutter lag capture mode
    .setCaptureMode(2)
    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
    .build()

/**
 * Applies one rotation to all three use cases; imageCapture always gets it, while the other two
 * get it only once they exist.
 */
fun setRotation(rotation: Int) {
    imageCapture.targetRotation = rotation
    preview?.targetRotation = rotation
    imageAnalyzer?.targetRotation = rotation
}

@Composable
fun CameraPreview(viewModel: ScanningSessionViewModel, cameraExecutor: ExecutorService) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // remember keeps one provider future across recompositions, and the factory returns the view
    // at once, before the listener on the main executor binds the camera.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }
    AndroidView(
        modifier = Modifier,
        factory = { ctx ->
            val previewView = PreviewView(ctx).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                scaleX = 2f
                scaleY = 2f
            }

            val executor = ContextCompat.getMainExecutor(ctx)
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()

                setUpCamera(
                    cameraProvider,
                    previewView,
                    cameraExecutor,
                    lifecycleOwner,
                    imageCapture,
                    viewModel
                )
            }, executor)

            previewView
        })
}

private fun setUpCamera(
    cameraProvider: ProcessCameraProvider,
    previewView: PreviewView,
    cameraExecutor: ExecutorService,
    lifecycleOwner: LifecycleOwner,
    imageCapture: ImageCapture,
    viewModel: ScanningSessionViewModel,
) {
    // CameraSelector - makes assumption that we're targeting the front camera
    val cameraSelector: CameraSelector =
        CameraSelector.Builder().requireLensFacing(lensFacing).build()

    // Preview
    val previewConfig = Preview.Builder()
        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
        .build()

    // Stored so setRotation can reach it, and previewConfig is also passed on because
    // imageAnalyzer does the binding.
    preview = previewConfig

    imageAnalyzer(
        cameraProvider,
        cameraSelector,
        cameraExecutor,
        previewConfig,
        lifecycleOwner,
        previewView,
        imageCapture,
        viewModel
    )
}

private fun imageAnalyzer(
    cameraProvider: ProcessCameraProvider,
    cameraSelector: CameraSelector,
    cameraExecutor: ExecutorService,
    preview: Preview,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    imageCapture: ImageCapture,
    viewModel: ScanningSessionViewModel
) {
    // ImageAnalysis. Using RGBA 8888 to match how our models work
    imageAnalyzer = ImageAnalysis.Builder()
        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
        .build().also {
            // Frames arrive on cameraExecutor, and with the keep-only-latest strategy, frames that
            // come in while one is still being processed are dropped.
            it.setAnalyzer(cameraExecutor) { image ->
                if (!::bitmapBuffer.isInitialized) {
                    // The RGB image buffer is initialized only once
                    // the analyzer has started running
                    bitmapBuffer = Bitmap.createBitmap(
                        image.width, image.height, Bitmap.Config.ARGB_8888
                    )
                }

                detectObjects(image, viewModel)
            }
        }

    // Must unbind the use-cases before rebinding them
    cameraProvider.unbindAll()

    // Binding must come first because exifData reads the lens characteristics from the returned
    // Camera.
    camera = cameraProvider.bindToLifecycle(
        lifecycleOwner, cameraSelector, preview, imageAnalyzer, imageCapture
    )

    camera?.apply {
        val data = exifData(this)
        viewModel.setExifData(data)
    }

    // Attach the viewfinder's surface provider to preview use case
    preview.setSurfaceProvider(previewView.surfaceProvider)
}

/**
 * Fills values only for a fixed lens: with exactly one focal length it writes FocalLength in
 * tenths, so 2.94 gives "29/10", and if the sensor size is known it writes FocalLengthIn35mmFilm
 * as the focal length times 43.3 over the sensor diagonal. For example, a 4.8 by 3.6 sensor has
 * diagonal 6.0 and factor about 7.22, so 2.94 gives "21". With several lengths it only logs, and
 * with no list at all it returns an empty map.
 */
private fun exifData(camera: Camera): Map<String, String> {
    val exifData: MutableMap<String, String> = mutableMapOf()
    val camera2Info = Camera2CameraInfo.from(camera.cameraInfo)
    val list = camera2Info.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
    val physSize = camera2Info.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
    if (list?.size == 1) {
        exifData["FocalLength"] = "${(list.first() * 10).toInt()}/10"
        physSize?.apply {
            val diagonal = sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0))
            val factor = 43.3 / diagonal
            val fl1 = list[0] * factor
            exifData["FocalLengthIn35mmFilm"] = fl1.toInt().toString()
        }
    } else {
        list?.apply { Log.w("CAMERA", "This is a zoom lens, we don't know the exact focal length") }
    }
    return exifData
}

/**
 * image.use closes the ImageProxy right after the copy, which lets CameraX deliver the next frame;
 * the first plane's RGBA bytes must fit bitmapBuffer.
 */
private fun detectObjects(image: ImageProxy, viewModel: ScanningSessionViewModel) {
    // Copy out RGB bits to our shared buffer
    image.use { bitmapBuffer.copyPixelsFromBuffer(image.planes[0].buffer) }

    // Run prediction on the rotated frame
    val rotation = image.imageInfo.rotationDegrees
    // lensFacing is a constant set to the front lens, so isFront is always true.
    val isFront = lensFacing == CameraSelector.LENS_FACING_FRONT
    val rotateBitmap = bitmapBuffer.rotate(rotation.toFloat())
    viewModel.predictOn(BitmapWithProps(rotateBitmap, rotation, isFront))
}

@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // The theme has no content, so this preview shows only a blank background.
    SmileScanningTheme {

    }
}
