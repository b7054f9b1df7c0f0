/*
 * Runs a cascade of detectors over camera frames and feeds every stage into a metrics aggregator.
 * A frame passed to predict goes to the face predictor. The face crop, or the whole frame when no
 * face is found, goes to the mouth and nose predictors. The mouth crop goes to the teeth
 * predictor, and the post-processed teeth predictions go to the pose predictor. Each predictor's
 * results come back through StateFlow collectors started at construction, and the crops stored in
 * sampleBuffer, faceBuffer and mouthBuffer link one stage to the next. A separate path takes a
 * full-resolution still through CameraX, and override values can replace the teeth and pose stages
 * entirely.
 */
package com.selberel.smile_scanning.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.hardware.SensorManager
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.OrientationEventListener

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.core.graphics.drawable.toBitmap

import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.aggregator.ScanningMetricsAggregator
import com.selberel.smile_scanning.detector.AdHocAltAzPosePredictorImpl
import com.selberel.smile_scanning.detector.ObjectPredictorImpl
import com.selberel.smile_scanning.detector.PredictionTiming
import com.selberel.smile_scanning.detector.PredictorImpl
import com.selberel.smile_scanning.detector.UniqueList
import com.selberel.smile_scanning.domain.model.AggregateMetrics
import com.selberel.smile_scanning.domain.model.AltAzimuth
import com.selberel.smile_scanning.domain.model.AltAzimuthPosePredictionImpl
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.ObjectPrediction
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.model.intersection
import com.selberel.smile_scanning.domain.model.normalizedUsing
import com.selberel.smile_scanning.domain.model.offsetBy
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.domain.utils.cropToBBox
import com.selberel.smile_scanning.domain.utils.DeviceOrientation
import com.selberel.smile_scanning.domain.utils.DrawableImages
import com.selberel.smile_scanning.domain.utils.rotate

import java.nio.ByteBuffer
import java.time.Instant
import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The four object predictors are built from the frame rates in settings unless supplied. When
 * enableMetricsOverride is true, the face box bypasses the aggregator and the teeth and pose
 * models are replaced by values from metricsOverrides.
 */
class SmileScanUseCase(
    private val context: Context,
    private val metricsAggregator: ScanningMetricsAggregator,
    private val settings: Settings,
    var enableMetricsOverride: Boolean = false,
    private val facePredictor: ObjectPredictorImpl = ObjectPredictorImpl(
        context,
        ObjectPredictorImpl.PredictorType.FACE,
        settings.faceDetection.frameRate
    ),
    private val mouthPredictor: ObjectPredictorImpl  = ObjectPredictorImpl(
        context,
        ObjectPredictorImpl.PredictorType.MOUTH,
        settings.mouthDetection.frameRate,
    ),
    private val nosePredictor: ObjectPredictorImpl  = ObjectPredictorImpl(
        context,
        ObjectPredictorImpl.PredictorType.NOSE,
        settings.noseDetection.frameRate,
    ),
    private val teethPredictor: ObjectPredictorImpl = ObjectPredictorImpl(
        context,
        ObjectPredictorImpl.PredictorType.TEETH,
        settings.teethDetection.frameRate
    ),
    private val posePredictor: AdHocAltAzPosePredictorImpl = AdHocAltAzPosePredictorImpl(),
) {

    companion object {
        const val TAG = "SmileScanUseCase"

        val metricsResetThresholds = AggregateMetrics.ResetThresholds(
            .03f,
            .02f,
            .03f
        )
    }

    // Getters & Setters
    private val posePredictions: StateFlow<UniqueList<AltAzimuthPosePredictionImpl>>
                get() = posePredictor.predictions

    /**
     * The last frame accepted by predict. It is the buffer the face stage crops from, so face
     * results arriving before any frame are dropped.
     */
    var sampleBuffer: BitmapWithProps? = null
        private set
    /**
     * Either the face crop or the whole sample when no face was found. The mouth and nose stages
     * read it, and they return early while it is null.
     */
    var faceBuffer: BitmapWithProps? = null
        private set
    /**
     * The mouth crop that is input to the teeth stage. Teeth results and distance overrides are
     * ignored until it is set.
     */
    var mouthBuffer: BitmapWithProps? = null
        private set
    /**
     * Assigned only in the capture success callback, immediately before it is emitted.
     */
    private lateinit var bitmapBuffer: Bitmap
    /**
     * Epoch milliseconds recorded after takePicture is issued. The success callback subtracts it
     * to log how long the capture took.
     */
    private var imageCaptureStart: Long = 0L
    /**
     * While true, predict drops incoming frames. It is set before takePicture and cleared in both
     * the error and success callbacks.
     */
    private var capturing: Boolean = false

    /**
     * Copied into a new mutable map for every captured image, so later changes do not alter
     * already emitted bitmaps.
     */
    var cameraExifData: Map<String, String> = emptyMap()
    val metrics: StateFlow<ScanningMetrics?>
        get() = metricsAggregator.metrics

    /**
     * Face box in sample pixel coordinates. With no face detected on a 640x480 sample it becomes
     * RectF(0,0,640,480), and it is nulled if that full-frame pass also finds no mouth.
     */
    var faceBoundingBox: RectF? = null
        private set

    /**
     * The mouth box is measured in the pixels of the face crop, so it is combined with the face
     * box to place it in sample coordinates. It is null whenever either box is missing.
     */
    val absoluteMouthBoundingBox: RectF?
        get() {
            val relative = faceRelativeMouthBoundingBox
            val face = faceBoundingBox
            return if (relative == null || face == null) null
            else relative.offsetBy(face)
        }

    var faceRelativeMouthBoundingBox: RectF? = null
        private set

    var faceRelativeNoseBoundingBox: RectF? = null
        private set
    /**
     * Its four flows are collected from construction on, and predictTeeth also reads their current
     * values when overrides are enabled.
     */
    var metricsOverrides = MetricsOverrides()

    private var orientationEventListener: OrientationEventListener? = null
    private var orientation: DeviceOrientation? = null

    /**
     * Each private mutable flow backs a public read-only view. Face, mouth and nose flows hold at
     * most one prediction, and an empty list means nothing was detected.
     */
    private val _facePredictions = MutableStateFlow<List<ObjectPrediction>>(listOf())
    var facePredictions: StateFlow<List<ObjectPrediction>> = _facePredictions

    private val _mouthPredictions = MutableStateFlow<List<ObjectPrediction>>(listOf())
    var mouthPredictions: StateFlow<List<ObjectPrediction>> = _mouthPredictions

    private val _nosePredictions = MutableStateFlow<List<ObjectPrediction>>(listOf())
    var nosePredictions: StateFlow<List<ObjectPrediction>> = _nosePredictions

    private val _teethPredictions = MutableStateFlow<List<ObjectPrediction>>(listOf())
    var teethPredictions: StateFlow<List<ObjectPrediction>> = _teethPredictions

    private val _bitmap = MutableStateFlow<BitmapWithProps?>(null)
    var bitmap: StateFlow<BitmapWithProps?> = _bitmap

    /**
     * Shared by all four object predictors, so only the most recent timing is kept, tagged with
     * the name of the stage that produced it.
     */
    private val _timings = MutableStateFlow<Pair<String, PredictionTiming?>?>(null)
    var timings: StateFlow<Pair<String, PredictionTiming?>?> = _timings

    /**
     * Every coroutine started by watch runs on this dispatcher.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Holds a detection's box clipped to the canonical box, the same box scaled to the source
     * buffer's pixels, the winning prediction, and the cropped bitmap used by the next stage.
     */
    private class DetectedObject(
        val normalizedBoundingBox: RectF,
        val boundingBox: RectF,
        val prediction: ObjectPrediction,
        val buffer: BitmapWithProps
    )

    // Bindings

    init {
        /**
         * The face throttling mode is set before the bindings start collecting face predictions.
         */
        facePredictor.throttling.mode = PredictorImpl.Throttling.Mode.DITTO
        setupOrientationListener()
        setupBindings()
    }

    /**
     * Entry point for each camera frame. The sample is stored before the face predictor runs, so
     * the face stage has a buffer to crop when results arrive.
     */
    fun predict(input: BitmapWithProps) {
        if (capturing) return

        sampleBuffer = input
        metricsAggregator.predictOnInput(input.properties)
        facePredictor.predict(input)
    }

    fun captureImage(imageCapture: ImageCapture, cameraExecutor: ExecutorService) {
        val imageCaptureOnCallback = object : ImageCapture.OnImageCapturedCallback() {
            override fun onError(exception: ImageCaptureException) {
                // Clearing the flag lets predict accept frames again after a failed capture.
                capturing = false
                super.onError(exception)
                Log.e(TAG, "CAPTURE ERROR for: ${exception.message ?: "Unknown Image Capture Failure"}")
            }

            override fun onCaptureSuccess(image: ImageProxy) {
                capturing = false
                val timing = Instant.now().toEpochMilli() - imageCaptureStart
                Log.i(TAG, "Image Captured in ${timing}ms")
                super.onCaptureSuccess(image)

                // The first plane's remaining bytes are decoded as an encoded image rather than
                // read as raw pixels.
                val buffer: ByteBuffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                val bitmapImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // The decoded image is always stretched to 1920x1440, whatever its aspect ratio,
                // and then rotated by the rotation the capture reports.
                val size = Size(1920, 1440)
                val bitmap = Bitmap.createScaledBitmap(bitmapImage, size.width, size.height, true)
                bitmapBuffer = bitmap.rotate(image.imageInfo.rotationDegrees.toFloat())
                image.close()

                // The mouth box is normalized against the current sample's dimensions, or against
                // 300x300 when no sample exists. It is null when no mouth box is known.
                val boundingBox = absoluteMouthBoundingBox?.let {
                    val absoluteSampleSize = sampleBuffer?.run { dimensions } ?: SizeF(300F, 300F)
                    it.normalizedUsing(absoluteSampleSize)
                }

                // On a MutableStateFlow, tryEmit always succeeds and replaces the previous
                // captured bitmap.
                _bitmap.tryEmit(
                    BitmapWithProps(
                        bitmapBuffer,
                        image.imageInfo.rotationDegrees,
                        true,
                        cameraExifData.toMutableMap(),
                        boundingBox
                    )
                )
            }
        }

        // capturing is set inside the launched coroutine, so frames arriving before it starts are
        // still processed. The start time is taken after takePicture returns.
        CoroutineScope(Dispatchers.IO).launch {
            capturing = true
            imageCapture.takePicture(
                cameraExecutor,
                imageCaptureOnCallback
            )
            imageCaptureStart = Instant.now().toEpochMilli()
        }
    }

    /**
     * Each collector runs in its own coroutine. Results therefore drive the chain asynchronously:
     * face to mouth and nose, mouth to teeth, and teeth to pose.
     */
    private fun setupBindings() {
        setupMetricsOverridesBindings()

        // Watch Face predictions
        watch {
            facePredictor.predictions.collect { processPredictionsForFace(it.list) }
        }

        watch {
            facePredictor.predictionTime.collect { _timings.value = Pair("Face", it) }
        }

        // Watch Mouth predictions
        watch {
            mouthPredictor.predictions.collect { processPredictionsForMouth(it.list) }
        }

        watch {
            mouthPredictor.predictionTime.collect { _timings.value = Pair("Mouth", it) }
        }

        // Watch Nose predictions
        watch {
            nosePredictor.predictions.collect { processPredictionsForNose(it.list) }
        }

        watch {
            nosePredictor.predictionTime.collect { _timings.value = Pair("Nose", it) }
        }

        // Watch Teeth predictions
        watch {
            teethPredictor.predictions.collect { processPredictionsForTeeth(it.list) }
        }

        watch {
            teethPredictor.predictionTime.collect { _timings.value = Pair("Teeth", it) }
        }

        // Watch Pose predictions
        watch {
            // Model pose results are always passed to the aggregator as ad hoc.
            posePredictor.predictions.collect { processPredictionsForPose(it.list, true) }
        }
    }

    /**
     * Any emission on an override flow goes straight to the aggregator. Distance overrides are
     * ignored until a mouth crop exists.
     */
    private fun setupMetricsOverridesBindings() {
        watch {
            metricsOverrides.mouthDistance.collect { processDistanceOverride(mouth = it) }
        }

        watch {
            metricsOverrides.archDistance.collect { processDistanceOverride(arch = it) }
        }

        watch {
            metricsOverrides.alt.collect { processPoseOverride(alt = it) }
        }

        watch {
            metricsOverrides.az.collect { processPoseOverride(az = it) }
        }
    }

    /**
     * Each sensor reading maps the raw angle to a DeviceOrientation and resets the aggregator with
     * it, at the rate given by SENSOR_DELAY_UI.
     */
    private fun setupOrientationListener() {
        orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientationDegrees: Int) {
                val updatedOrientation = DeviceOrientation.forRotation(orientationDegrees)
                orientation = updatedOrientation
                metricsAggregator.reset(updatedOrientation)
            }
        }
        orientationEventListener?.enable()
    }

    fun setScreenSize(size: SizeF) {
        metricsAggregator.setScreenSize(size)
    }

    /**
     * Each block gets a fresh scope on defaultDispatcher and starts immediately.
     */
    private fun watch(block: suspend () -> Unit) {
        CoroutineScope(defaultDispatcher).launch { block() }
    }

    /**
     * With overrides enabled the teeth model is skipped, so the teeth and pose collectors never
     * fire. The aggregator receives the override distances and pose instead.
     */
    private fun predictTeeth(input: BitmapWithProps) {
        if (!enableMetricsOverride) {
            teethPredictor.predict(input)
        } else {
            metricsAggregator.processDistances(
                metricsOverrides.mouthDistance.value,
                metricsOverrides.archDistance.value,
                input.properties
            )

            // Passing nulls makes both poses use the current alt and az override values.
            processPoseOverride(null, null)
        }
    }

    private fun predictMouth(input: BitmapWithProps) = mouthPredictor.predict(input)

    private fun predictNose(input: BitmapWithProps) = nosePredictor.predict(input)

    private fun predictPose(input: List<ObjectPrediction>) = posePredictor.predict(input)

    // Predictions Processing

    // core algorythmic decision tree
    internal fun processPredictionsForFace(predictions: List<ObjectPrediction>) {
        val sampleBuffer = this.sampleBuffer ?: return

        val face = sampleBuffer.detectedObject(predictions, "face")
        if (face != null) {
            // In override mode the raw normalized box is published. Otherwise the aggregator's
            // returned box is published.
            val normalizedBoundingBox = if (enableMetricsOverride) face.normalizedBoundingBox
                else metricsAggregator.processFace(face.normalizedBoundingBox)

            _facePredictions.value = listOf(face.prediction.mapBoundingBox { normalizedBoundingBox })
            faceBoundingBox = face.boundingBox
            faceBuffer = face.buffer

            predictMouth(face.buffer)
            predictNose(face.buffer)
        } else { // use the entire image for pose detection as a fallback
            metricsAggregator.processNoFace()
            _facePredictions.value = listOf()
            // With no face, the whole sample stands in for the face crop so the mouth and nose can
            // still be searched for.
            faceBoundingBox = RectF(0F, 0F, sampleBuffer.dimensions.width, sampleBuffer.dimensions.height)
            faceBuffer = sampleBuffer

            predictMouth(sampleBuffer)
            predictNose(sampleBuffer)
        }
    }

    internal fun processPredictionsForMouth(predictions: List<ObjectPrediction>) {
        val faceBuffer = this.faceBuffer ?: return

        val mouth = faceBuffer.detectedObject(predictions, "mouth")
        if (mouth != null) {
            // The face crop's properties are handed along with the box so the aggregator can
            // relate the mouth to its source.
            val normalizedBoundingBox = metricsAggregator.processMouth(
                mouth.normalizedBoundingBox, faceBuffer.properties
            )
            _mouthPredictions.value = listOf(mouth.prediction.mapBoundingBox { normalizedBoundingBox })
            faceRelativeMouthBoundingBox = mouth.boundingBox
            mouthBuffer = mouth.buffer

            predictTeeth(mouth.buffer)
        } else {
            // No teeth or pose stage follows a missing mouth, so metrics are published here
            // instead.
            metricsAggregator.processNoMouth()
            metricsAggregator.publish()

            _mouthPredictions.value = listOf()
            // Clear the full-frame fallback box when the face buffer is the whole sample.
            val usingFullFrame = faceBuffer.dimensions == sampleBuffer?.dimensions
            // The test is dimension equality, so a face crop exactly the size of the sample is
            // also treated as full frame.
            if (usingFullFrame) {
                faceBoundingBox = null
            }
            faceRelativeMouthBoundingBox = null
        }
    }

    internal fun processPredictionsForNose(predictions: List<ObjectPrediction>) {
        val faceBuffer = this.faceBuffer ?: return

        val nose = faceBuffer.detectedObject(predictions, "nose")
        if (nose != null) {
            val normalizedBoundingBox = metricsAggregator.processNose(nose.normalizedBoundingBox)
            _nosePredictions.value = listOf(nose.prediction.mapBoundingBox { normalizedBoundingBox })
            faceRelativeNoseBoundingBox = nose.boundingBox
        } else {
            // A missing nose also publishes immediately, because nothing downstream of this stage
            // would publish.
            metricsAggregator.processNoNose()
            metricsAggregator.publish()

            _nosePredictions.value = listOf()
            faceRelativeNoseBoundingBox = null
        }
    }

    internal fun processPredictionsForTeeth(predictions: List<ObjectPrediction>) {
        val mouthBuffer = this.mouthBuffer ?: return

        // The aggregator may filter or adjust the teeth predictions. What it returns is both shown
        // and sent to the pose model.
        val postProcessedPredictions: List<ObjectPrediction> = metricsAggregator.processTeeth(predictions, mouthBuffer.properties)

        _teethPredictions.value = postProcessedPredictions
        predictPose(postProcessedPredictions) // if override - won't call
    }

    /**
     * Every pose result is processed and published immediately, whether it came from the model or
     * from an override.
     */
    internal fun processPredictionsForPose(predictions: List<AltAzimuthPosePredictionImpl>, adHoc: Boolean = false) {
        metricsAggregator.processPose(predictions, adHoc)
        metricsAggregator.publish()
    }

    // Overrides processing

    private fun processDistanceOverride(mouth: Float? = null, arch: Float? = null) {
        // Distance overrides need the mouth crop's properties, so they are dropped before a mouth
        // has been found.
        val mouthBuffer = this.mouthBuffer ?: return
        metricsAggregator.processDistances(mouth, arch, mouthBuffer.properties)
    }

    /**
     * Explicit arguments take precedence over the stored override values. For example, with alt 10
     * and az 15, adHoc yields altitude 10 and azimuth -15, while non-ad-hoc keeps azimuth 15.
     */
    private fun poseOverridePrediction(alt: Float? = null, az: Float? = null, adHoc: Boolean = false): AltAzimuthPosePredictionImpl {
        val inputPose = AltAzimuth(
            altitude = alt ?: metricsOverrides.alt.value,
            azimuth = az ?: metricsOverrides.az.value
        )

        val predictionAzimuth = if (adHoc) AltAzimuth(
            altitude = inputPose.altitude,
            azimuth = 0 - inputPose.azimuth
        ) else inputPose

        return AltAzimuthPosePredictionImpl(inputPose, predictionAzimuth)
    }

    /**
     * The azimuth-negated pose is processed with adHoc false and the unchanged pose with adHoc
     * true, in that order, and each call publishes.
     */
    private fun processPoseOverride(alt: Float? = null, az: Float? = null) {
        val testPose = poseOverridePrediction(alt, az, true)
        val predictionPose = poseOverridePrediction(alt, az, false)

        processPredictionsForPose(listOf(testPose), false)
        processPredictionsForPose(listOf(predictionPose), true)
    }

    // core facial feature prediction processing from buffer to normalized bounding box
    private fun BitmapWithProps.detectedObject(predictions: List<ObjectPrediction>, identifier: String): DetectedObject? {
        val buffer = this

        val predicted = predictions.filter { it.identifier == identifier }
            .maxByOrNull { it.confidence }
            ?: return null

        val predictionRect = predicted.boundingBox
            .intersection(ObjectPrediction.canonicalBoundingBox) ?: run {
            Log.w(TAG, "Predicted $identifier bounding box ${predicted.boundingBox} is outside of the canonical bbox' boundaries")
            return null
        }

        val scaledToSize = predictionRect.scaledToSize(buffer.dimensions)
        RectF(0F, 0F, buffer.dimensions.width, buffer.dimensions.height).contains(scaledToSize)
        val cropped = buffer.bitmap.cropToBBox(scaledToSize)
        // The crop carries only the source's rotation and mirror flags. Its properties are not
        // copied from the source buffer.
        val croppedBitmapWithProps = BitmapWithProps(cropped, buffer.rotationDegrees, buffer.isMirrored)
        return DetectedObject(predictionRect, scaledToSize, predicted, croppedBitmapWithProps)
    }

    /**
     * Maps a face pose value to its mouth outline drawable. Branches are checked in order, and any
     * unmatched value gives null.
     */
    fun getMouthImage(imageNum: Int): Bitmap? {
        return when (imageNum) {
            DrawableImages.LOWERMIDDLE.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_lowermiddle)
            DrawableImages.LOWERLEFT.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_lowerleft)
            DrawableImages.LOWERRIGHT.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_lowerright)
            DrawableImages.BOTHMIDDLE.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_bothmiddle)
            DrawableImages.BOTHLEFT.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_bothleft)
            DrawableImages.BOTHRIGHT.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_bothright)
            DrawableImages.UPPERMIDDLE.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_uppermiddle)
            DrawableImages.UPPERLEFT.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_upperleft)
            DrawableImages.UPPERRIGHT.facePose -> context.getDrawableImage(R.drawable.mouthoutlinesvg_upperright)
            else -> null
        }
    }

    private fun Context.getDrawableImage(drawableId: Int): Bitmap? {
        return getDrawable(drawableId)?.toBitmap()
    }
}
