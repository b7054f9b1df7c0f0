/*
 * Shows a live front-camera preview with CameraX, sends every analysis frame as a bitmap to the
 * view model for prediction, and draws the face, mouth and tooth rectangles it reports over the
 * preview. FaceMeshCameraView first binds preview and capture once the camera provider resolves;
 * imageAnalyzer then unbinds everything and rebinds with an analysis use case whose analyzer runs
 * detectObjects on the given executor. Results come back through the view model's feedbackMetrics
 * LiveData. Each recomposition copies them into file-level state that lobbyProcess reads while
 * drawing.
 * UiOverlay sits on top with staggered instructions and a button that finishes the activity with
 * RESULT_OK.
 */
package com.selberel.smile_scanning.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import android.util.SizeF
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.aspectRatio
import com.selberel.smile_scanning.domain.model.offsetBy
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.domain.model.size
import com.selberel.smile_scanning.domain.utils.googleML.BitmapUtils
import com.selberel.smile_scanning.ui.googleML.GraphicOverlay
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import com.selberel.smile_scanning.ui.theme.White
import com.selberel.smile_scanning.ui.viewmodel.LiveLobbyViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import java.util.concurrent.ExecutorService

/**
 * Pixels added to both the width and the height of each label's background box in lobbyProcess.
 */
private const val BOUNDING_RECT_TEXT_PADDING = 8

/**
 * Drawing toggles, read on every recomposition; as set, only tooth boxes are drawn.
 */
private val showFaceBoundingBox = false
private val showMouthBoundingBox = false
private val showTeethBoundingBoxes = true

/**
 * Latest frame bitmap, written on the analyzer executor; the first frame allocates it at the frame
 * size, and detectObjects then replaces it with each converted bitmap.
 */
private var bitmapBuffer: Bitmap? = null
private var isMirrored = true
/**
 * Face, mouth and teeth results plus the image size are shared between the composable that writes
 * them and lobbyProcess, which reads them while drawing.
 */
private var faceResult: RectF? = null
private var lobbyMouthResult: RectF? = null
private var teethResults: Map<String, RectF?>? = null
/**
 * Stays 1x1 until the metrics report input dimensions, and lobbyProcess derives its canvas width
 * from it.
 */
private var lobbyImageSize: SizeF = SizeF(1f, 1f)
/**
 * Fixed to the front lens; it is also the LaunchedEffect key, so camera binding runs once per
 * entry into composition.
 */
private val lensFacing: Int = CameraSelector.LENS_FACING_FRONT

@Composable
fun FaceMeshCameraView(
    executor: ExecutorService,
    viewmodel: LiveLobbyViewModel,
    onError: (ImageCaptureException) -> Unit,
) {
    KeepScreenOn()

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null until the view model publishes its first metrics; each new value recomposes this
    // function and redraws the boxes.
    val feedbackMetrics = viewmodel.feedbackMetrics.observeAsState().value

    // Passed to the analyzer and on to predictOn, and also shown as its own layer above the
    // preview.
    val graphicOverlay = GraphicOverlay(context)

    val preview: Preview = Preview.Builder().build()
    // Remembered so the same PreviewView, and therefore the same surface provider, survives
    // recomposition.
    val previewView = remember { PreviewView(context) }

    // Remembered so both bind calls attach the same capture use case.
    val imageCapture: ImageCapture = remember {
        ImageCapture.Builder().build()
    }

    val cameraSelector1: CameraSelector = CameraSelector.Builder()
        .requireLensFacing(lensFacing)
        .build()

    // The first bind shows the preview quickly; imageAnalyzer then unbinds and rebinds with
    // analysis added, so the order matters.
    LaunchedEffect(lensFacing) {
        val cameraProvider = context.getCameraProvider()
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner, cameraSelector1, preview, imageCapture
        )
        imageAnalyzer(
            cameraProvider,
            cameraSelector1,
            executor,
            preview,
            lifecycleOwner,
            previewView.display.rotation,
            previewView,
            graphicOverlay,
            imageCapture,
            viewmodel
        )
    }

    // Boxes are stacked in declaration order: camera preview, graphic overlay, drawn rectangles,
    // then UiOverlay on top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AndroidView({ previewView }, modifier = Modifier.fillMaxSize())
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AndroidView({ graphicOverlay }, modifier = Modifier.fillMaxSize())
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (feedbackMetrics != null) {
            // A missing input defaults to mirrored.
            isMirrored = feedbackMetrics?.input?.isMirrored ?: true
            // Face and mouth are only overwritten when present, so the last known rectangle keeps
            // being drawn for frames that lack one.
            feedbackMetrics?.faceBoundingBox?.let {
                faceResult = it
            }
            feedbackMetrics?.relativeMouthBoundingBox?.let {
                lobbyMouthResult = it
            }
            lobbyImageSize = feedbackMetrics?.input?.dimensions ?: SizeF(1F, 1F)
            // No teeth in this update clears the map, so stale tooth boxes disappear instead of
            // lingering.
            if (feedbackMetrics?.teethBoundingBoxes == null) teethResults = mapOf()
            // Tooth rects are relative to the mouth box: each is scaled to the mouth size and
            // offset by the mouth rect so it shares the mouth's frame. A tooth maps to null while
            // no mouth is known, and the keys become the label strings.
            feedbackMetrics?.teethBoundingBoxes?.let { teethResult ->
                teethResults = teethResult.map { toothRect ->
                    lobbyMouthResult?.let { mouthRect -> toothRect?.scaledToSize(mouthRect.size())?.offsetBy(mouthRect) }
                }.asMap().mapKeys { toothNum -> toothNum.key.toString() }
            }
        }

        // Paints are rebuilt on every recomposition; face and mouth are stroked outlines, teeth
        // are filled.
        val faceRectPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.face_box)
            strokeWidth = 8F
            style = Paint.Style.STROKE
        }
        val mouthRectPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.mouth_box)
            strokeWidth = 8F
            style = Paint.Style.STROKE
        }
        val teethRectPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.teeth_box)
            style = Paint.Style.FILL
        }

        // Each box is drawn by its own full-size Canvas composable stacked inside this Box.
        if (showFaceBoundingBox) faceResult?.let { lobbyProcess(it, "face", faceRectPaint, false) }
        if (showMouthBoundingBox) lobbyMouthResult?.let { lobbyProcess(it, "mouth", mouthRectPaint, false) }
        if (showTeethBoundingBoxes) {
            teethResults?.let {
                // Teeth are drawn rounded and labelled with their number, which also picks the
                // label position in lobbyProcess.
                if (it.isNotEmpty()) it.forEach { (num, toothRect) -> lobbyProcess(toothRect, num, teethRectPaint, true) }
            }
        }
    }

    // Declared last so the instructions and button render above the camera layers.
    UiOverlay()
}

@Composable
private fun UiOverlay() {
    // Staggered reveal: the header appears after 750 ms, and the footer and start button appear
    // together 500 ms later.
    var showHeader by remember { mutableStateOf(false) }
    var showFooter by remember { mutableStateOf(false) }
    var showStartScan by remember { mutableStateOf(false) }

    // The cast needs the hosting context to be an Activity, otherwise it throws
    // ClassCastException.
    val activity = LocalContext.current as Activity

    // Trigger visibility for each section independently
    LaunchedEffect(Unit) {
        delay(750.milliseconds) // Delay for the header
        showHeader = true

        delay(500.milliseconds) // Delay for the footer
        showFooter = true

        showStartScan = true
    }

    // Main column to arrange UI elements vertically
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 32.dp,
                vertical = 48.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header section with visibility control
        UiLiveLobbyAnimation(visible = showHeader) {
            PlaceContent()
        }

        Spacer(modifier = Modifier.weight(1F))

        // Footer section with visibility control
        UiLiveLobbyAnimation(visible = showFooter) {
            HowItWorks()
        }

        // The button section uses an 800 ms animation, so it settles after the footer even though
        // both start together.
        UiLiveLobbyAnimation(visible = showStartScan, duration = 800) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            )
            {
                // Title text, centered and styled
                Text(
                    text = stringResource(R.string.live_lobby_see_under_the_hood),
                    color = White,
                    textAlign = TextAlign.Center,
                    style = SmileMakerStyle.Title
                )

                // Button with custom styling and rounded corners
                Button(
                    onClick = {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    },
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    content = {
                        Text(
                            text = "Start Scan", // Button label
                            style = SmileMakerStyle.PrimaryButton // Custom text style
                        )
                    },
                    shape = CircleShape, // Circular shape for the button
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = SmileColors.PrimaryColor, // Custom background color
                        contentColor = Color.White // Text color
                    )
                )
            }
        }
    }
}

/**
 * Fades content in while sliding it up; the slide lambda returns the full height, so content
 * starts one whole height below its place.
 */
@Composable
private fun UiLiveLobbyAnimation(
    visible: Boolean,
    duration: Int = 600,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(duration)) +
                slideInVertically(
                    animationSpec = tween(duration)
                ) { it }
    ) {
        content()
    }
}

/**
 * Builds the analysis use case, sets its analyzer and rebinds all use cases on the given lifecycle
 * owner.
 */
private fun imageAnalyzer(
    cameraProvider: ProcessCameraProvider,
    cameraSelector: CameraSelector,
    cameraExecutor: ExecutorService,
    preview: Preview,
    lifecycleOwner: LifecycleOwner,
    rotation: Int,
    previewView: PreviewView,
    graphicOverlay: GraphicOverlay,
    imageCapture: ImageCapture,
    viewmodel: LiveLobbyViewModel
) {

    // Only an aspect ratio is requested, so CameraX picks the resolution. Keep-only-latest drops
    // frames while the analyzer is busy, so predictions follow the newest frame instead of a
    // queue.
    val analysisUseCase = ImageAnalysis.Builder()
        // We request aspect ratio but no resolution
        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
        .setTargetRotation(rotation)
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

    // The analyzer can then be assigned to the instance
    analysisUseCase.setAnalyzer(cameraExecutor) { image ->
        if (bitmapBuffer == null) {
            // The RGB image buffer is initialized only once
            bitmapBuffer = Bitmap.createBitmap(
                image.width, image.height,
                Bitmap.Config.ARGB_8888
            )
        }
        // The frame's height is passed before its width.
        graphicOverlay.setImageSourceInfo(image.height, image.width, true)
        // Runs on the executor for every delivered frame; detectObjects closes the image.
        detectObjects(image, viewmodel, graphicOverlay)
    }

    // Must unbind the use-cases before rebinding them
    cameraProvider.unbindAll()
    // Preview, analysis and capture are bound in one call, because unbindAll has just removed the
    // earlier binding.
    cameraProvider.bindToLifecycle(
        lifecycleOwner, cameraSelector, preview, analysisUseCase, imageCapture
    )
    // Attaching the surface after binding lets the preview show the stream from this latest
    // binding.
    preview.setSurfaceProvider(previewView.surfaceProvider)

}

/**
 * Converts the frame to a bitmap, closes the proxy so CameraX can deliver the next frame, and
 * sends the bitmap with its rotation and lens flag to the view model. The !! throws if the
 * conversion returns null.
 */
@OptIn(ExperimentalGetImage::class)
private fun detectObjects(
    image: ImageProxy,
    viewModel: LiveLobbyViewModel,
    graphicOverlay: GraphicOverlay
) {
    val bitmap = BitmapUtils.getBitmap(image)!!
    bitmapBuffer = bitmap
    image.close()
    val rotationDegrees = image.imageInfo.rotationDegrees
    val isFacingLensFront = lensFacing == CameraSelector.LENS_FACING_FRONT
    viewModel.predictOn(
        BitmapWithProps(
            bitmap = bitmapBuffer!!,
            rotationDegrees = rotationDegrees,
            isMirrored = isFacingLensFront,
        ), graphicOverlay
    )

}

/**
 * Bridges ProcessCameraProvider's listenable future to a suspend call, resuming on the main
 * executor once the provider is ready; get() rethrows if initialisation failed.
 */
private suspend fun Context.getCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { continuation ->
        ProcessCameraProvider.getInstance(this).also { cameraProvider ->
            cameraProvider.addListener({
                continuation.resume(cameraProvider.get())
            }, ContextCompat.getMainExecutor(this))
        }
    }

/**
 * Draws one bounding box and its text label on a Canvas; the rect is scaled to the image area,
 * mirrored and centred before drawing.
 */
@Composable
private fun lobbyProcess(boundingBox: RectF?, label: String, paint: Paint, isRounded: Boolean) {
    // Teeth whose mouth was unknown arrive as null and are skipped.
    if (boundingBox == null) return

    // The label background paint also measures the label text, so both paints share textSize 20 to
    // keep the measured size and the drawn size equal.
    val blurpleWithAlpha = Paint().apply {
        color = ContextCompat.getColor(LocalContext.current, R.color.blurpleWithAlpha)
        style = Paint.Style.FILL
        textSize = 20f
    }
    val whiteText = Paint().apply {
        color = Color.White.toArgb()
        style = Paint.Style.FILL
        textSize = 20f
    }

    Canvas(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
    ) {
        // Canvas dimensions
        val canvasWidth: Float
        val canvasHeight: Float

        // Canvas properties
        canvasHeight = drawContext.canvas.nativeCanvas.height.toFloat()
        // The width of an image-shaped area as tall as the canvas, from the image aspect ratio.
        canvasWidth = lobbyImageSize.aspectRatio() * canvasHeight

        // Scale bounding box to the canvas size
        val scaledRect = boundingBox.scaledToSize(SizeF(canvasWidth, canvasHeight))

        // Mirror horizontally
        val mirroredRect = RectF(
            canvasWidth - scaledRect.right,
            scaledRect.top,
            canvasWidth - scaledRect.left,
            scaledRect.bottom
        )

        // Adjust offsets for actual visible bounds on device
        val yOffset = (canvasHeight - drawContext.canvas.nativeCanvas.height) / 2f
        // Centres that area on the real canvas. A 1500 px wide area on a 1080 px canvas gives
        // xOffset 210, trimming equal margins on each side. yOffset is zero because canvasHeight
        // is read from the canvas itself.
        val xOffset = (canvasWidth - drawContext.canvas.nativeCanvas.width) / 2f
        // Mirroring comes first: with canvasWidth 1500, a rect spanning 100..300 becomes
        // 1200..1400, and the offset then moves it to 990..1190.
        val offsetRect = RectF(
            mirroredRect.left - xOffset,
            mirroredRect.top - yOffset,
            mirroredRect.right - xOffset,
            mirroredRect.bottom - yOffset
        )

        if (isRounded) {
            // The x radius is half the rect width, so tooth boxes get fully rounded sides, with a
            // 15 px vertical radius.
            drawContext.canvas.nativeCanvas.drawRoundRect(offsetRect, offsetRect.width() / 2, 15f, paint)
        } else {
            drawContext.canvas.nativeCanvas.drawRect(offsetRect, paint)
        }

        // Measure the text
        blurpleWithAlpha.getTextBounds(label, 0, label.length, bounds)
        // abs guards against negative bounds widths and heights.
        val textWidth = abs(bounds.width()) // Get the width of the text
        val textHeight = abs(bounds.height()) // Get the height of the text

        // Place the label above or below the rect depending on its numeric value
        val textBottomPadding = label.toIntOrNull()?.let { if (it < 30) -30f else offsetRect.height() - textHeight + 30f } ?: 0f

        // Adjust the position of the background rectangle to include padding
        val adjustedTop = offsetRect.top + textBottomPadding
        // The background starts at the rect's horizontal centre and extends right by the text
        // width plus padding.
        val adjustedLeft = offsetRect.centerX()
        val adjustedRight = offsetRect.centerX() + textWidth + BOUNDING_RECT_TEXT_PADDING
        val adjustedBottom = adjustedTop + textHeight + BOUNDING_RECT_TEXT_PADDING

        // Draw the background rectangle for the text (padded around the text)
        drawContext.canvas.nativeCanvas.drawRoundRect(
            adjustedLeft, adjustedTop, adjustedRight, adjustedBottom, 5f, 5f, blurpleWithAlpha
        )

        // Draw the text itself at the start of the background rectangle
        val textX = offsetRect.centerX()
        // The baseline is one text height below adjustedTop, so the glyphs sit inside the
        // background box.
        val textY = adjustedTop + abs(bounds.height())
        drawContext.canvas.nativeCanvas.drawText(label, textX, textY, whiteText)
    }
}
