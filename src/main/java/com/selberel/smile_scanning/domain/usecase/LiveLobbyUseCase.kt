/*
 * Runs a live camera-preview pipeline that finds a face, then the mouth, then teeth in each frame
 * and publishes the results as state flows. predict stores the frame in sampleBuffer and hands it
 * to a face-mesh processor. The mesh result gives a face box and a lip box, both normalized to the
 * frame size. The mouth crop is sent to a teeth predictor whose results come back on another flow.
 * Every stage reports to a shared metrics aggregator, which adjusts boxes and publishes metrics;
 * all stages read sampleBuffer or mouthBuffer, so predict must be called before any results
 * appear.
 */
package com.selberel.smile_scanning.domain.usecase

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.util.SizeF

import com.google.mlkit.vision.facemesh.FaceMesh
import com.selberel.smile_scanning.aggregator.ScanningMetricsAggregator
import com.selberel.smile_scanning.detector.ObjectPredictorImpl
import com.selberel.smile_scanning.detector.PredictionTiming
import com.selberel.smile_scanning.domain.model.ObjectPrediction
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.model.intersection
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.domain.utils.cropToBBox
import com.selberel.smile_scanning.domain.utils.DeviceOrientation
import com.selberel.smile_scanning.domain.utils.googleML.FaceMeshDetectorProcessor
import com.selberel.smile_scanning.ui.googleML.GraphicOverlay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LiveLobbyUseCase(
    private val context: Context,
    private val metricsAggregator: ScanningMetricsAggregator,
    private val settings: Settings,
    var enableMetricsOverride: Boolean = false,
    private var faceMeshDetectorProcessor:FaceMeshDetectorProcessor = FaceMeshDetectorProcessor(context),
    private val teethPredictor: ObjectPredictorImpl = ObjectPredictorImpl(
        context,
        ObjectPredictorImpl.PredictorType.TEETH,
        settings.teethDetection.frameRate
    ),
) {

    companion object {
        const val TAG = "LiveLobbyUseCase"
    }

    /**
     * Holds one chosen prediction together with its box clipped to the canonical bounds, that box
     * in input pixels, and the bitmap cropped to it.
     */
    private class DetectedObject(
        val normalizedBoundingBox: RectF,
        val boundingBox: RectF,
        val prediction: ObjectPrediction,
        val buffer: BitmapWithProps,
    )

    /**
     * The three collectors from setupBindings run on this dispatcher, so the processing methods
     * run off the main thread.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val _facePredictions: MutableStateFlow<List<ObjectPrediction>> =
        MutableStateFlow(listOf())
    var facePredictions: StateFlow<List<ObjectPrediction>> = _facePredictions

    private val _nosePredictions: MutableStateFlow<List<ObjectPrediction>> =
        MutableStateFlow(listOf())
    var nosePredictions: StateFlow<List<ObjectPrediction>> = _nosePredictions
    private val _teethPredictions = MutableStateFlow<List<ObjectPrediction>>(listOf())
    var teethPredictions: StateFlow<List<ObjectPrediction>> = _teethPredictions
    private val _mouthPredictions: MutableStateFlow<List<ObjectPrediction>> =
        MutableStateFlow(listOf())
    var mouthPredictions: StateFlow<List<ObjectPrediction>> = _mouthPredictions
    val metrics: StateFlow<ScanningMetrics?> get() = metricsAggregator.metrics

    /**
     * Despite its name, this holds the crop box in sampleBuffer pixels, not a normalized box; the
     * no-mouth path clears it.
     */
    var faceBoundingBox: RectF? = null
        private set
    var faceRelativeMouthBoundingBox: RectF? = null


    private val _timings = MutableStateFlow<Pair<String, PredictionTiming?>?>(null)
    var timings: StateFlow<Pair<String, PredictionTiming?>?> = _timings
    /**
     * The latest frame from predict, read by every later stage; if it is still null, mesh results
     * are ignored.
     */
    var sampleBuffer: BitmapWithProps? = null
        private set
    var mouthBuffer: BitmapWithProps? = null
        private set
    var faceBuffer: BitmapWithProps? = null
        private set
    private var meshBuffer: BitmapWithProps? = null

    /**
     * Records the frame and tells the aggregator about its properties before detection starts, so
     * later results can be matched to this frame.
     */
    fun predict(
        input: BitmapWithProps,
        graphicOverlay: GraphicOverlay,
    ) {
        sampleBuffer = input
        metricsAggregator.predictOnInput(input.properties)
        faceMeshDetectorProcessor.processBitmap(input.bitmap,graphicOverlay)
    }


    /**
     * Runs after all properties above are set, so the collectors started here never see an unset
     * flow.
     */
    init {
        setupBindings()
    }

    private fun setupBindings() {
        watch {
            faceMeshDetectorProcessor.faceDetection.collect { predictions ->
                processPredictionsForFaceMesh(predictions)
            }
        }
        // Predictions stream
        watch {
            teethPredictor.predictions.collect {
                processPredictionsForTeeth(it.list)
            }
        }

        // Timings
        watch {
            teethPredictor.predictionTime.collect {
                _timings.value = "Teeth" to it
            }
        }
    }
    fun setScreenSize(size: SizeF) {
        metricsAggregator.setScreenSize(size)
    }


    // Reusable lambda
    private fun watch(block: suspend () -> Unit) {
        // Each call starts its own coroutine, so the face-mesh, teeth and timing streams are
        // collected at the same time.
        CoroutineScope(defaultDispatcher).launch {
            block()
        }
    }

    private fun predictTeeth(input: BitmapWithProps) {
        teethPredictor.predict(input)
    }

    private fun processPredictionsForFaceMesh(
        face: FaceMesh
    ){
        // Mesh coordinates are in pixels of the frame, so each edge is divided by the frame width
        // or height; a left edge of 120 in a 480-wide frame becomes 0.25.
        sampleBuffer?.let { sampleBuffer ->
            meshBuffer = sampleBuffer
            val faceBoundingBox = RectF(
                face.boundingBox.left / sampleBuffer.dimensions.width,
                face.boundingBox.top / sampleBuffer.dimensions.height,
                face.boundingBox.right / sampleBuffer.dimensions.width,
                face.boundingBox.bottom / sampleBuffer.dimensions.height,
            )
            // The mesh is wrapped as a single "face" prediction at confidence 100 so it goes
            // through the same selection and cropping path as other detectors.
            processPredictionsForFace(
                listOf(
                    ObjectPrediction(
                        faceBoundingBox,
                        DeviceOrientation.PORTRAIT,
                        "face",
                        100f,
                        Color()
                    )
                )
            )
            // The points of the contours requested with 8 and 11 are merged, and their smallest
            // and largest x and y give the lip box.
            val upperLip= face.getPoints(8).map { it.position }
            val lowerLip= face.getPoints(11).map { it.position }
            val allLips=upperLip + lowerLip
            // min() and max() need at least one point; for example, lip x values from 200 to 400
            // in an 800-wide frame give left 0.25 and right 0.5.
            val leftX = allLips.map { it.x }.min() / sampleBuffer.dimensions.width
            val leftY = allLips.map { it.y }.min() / sampleBuffer.dimensions.height
            val rightX = allLips.map { it.x }.max() / sampleBuffer.dimensions.width
            val rightY = allLips.map { it.y }.max() / sampleBuffer.dimensions.height
            val LipsBox= RectF(leftX,leftY,rightX,rightY)
            processPredictionsForMouth(
                listOf(
                    ObjectPrediction(
                        LipsBox,
                        DeviceOrientation.PORTRAIT,
                        "mouth",
                        100f,
                        Color()
                    )
                )
            )
            // Publishes once both the face and the mouth have been handed to the aggregator for
            // this frame.
            metricsAggregator.publish()

        }
    }

    private fun processPredictionsForFace(predictions: List<ObjectPrediction>) {
        val buffer = meshBuffer ?: return

        // With enableMetricsOverride the clipped box is shown as is; otherwise the aggregator may
        // adjust it before it is published.
        detectedObject(buffer, predictions, "face")?.let { detectedObject ->
            val normalizedBoundingBox = if (enableMetricsOverride) {
                detectedObject.normalizedBoundingBox
            } else {
                metricsAggregator.processFace(detectedObject.normalizedBoundingBox)
            }
            _facePredictions.value = listOf(detectedObject.prediction.mapBoundingBox {
                normalizedBoundingBox
            })
            faceBoundingBox = detectedObject.boundingBox
            faceBuffer = detectedObject.buffer
        }
    }

    private fun processPredictionsForMouth(predictions: List<ObjectPrediction>) {
        val buffer = meshBuffer ?: return

        // A null result means there was no "mouth" prediction, or its box lay fully outside the
        // canonical bounds.
        val mouthObject = detectedObject(buffer, predictions, "mouth")
        if (mouthObject == null) {
            metricsAggregator.processNoMouth()
            metricsAggregator.publish()
            _mouthPredictions.value = listOf()
            // faceBoundingBox is cleared only if the current sampleBuffer still has the dimensions
            // of the buffer this method began with.
            if (buffer.dimensions == sampleBuffer?.dimensions) {
                faceBoundingBox = null
            }
            faceRelativeMouthBoundingBox = null
            return
        }

        // The aggregator gets the frame's properties along with the box, and its returned box is
        // what observers see.
        val normalizedBoundingBox = metricsAggregator.processMouth(
            mouthObject.normalizedBoundingBox,
            buffer.properties
        )

        _mouthPredictions.value = listOf(
            mouthObject.prediction.mapBoundingBox { normalizedBoundingBox }
        )
        faceRelativeMouthBoundingBox = mouthObject.boundingBox
        mouthBuffer = mouthObject.buffer
        // The mouth crop, not the full frame, is what the teeth predictor sees; its results come
        // back through the teeth collector.
        predictTeeth(mouthObject.buffer)
    }

    private fun processPredictionsForTeeth(predictions: List<ObjectPrediction>) {
        // Teeth boxes refer to the last mouth crop, so without a stored mouthBuffer the results
        // are dropped.
        val buffer = mouthBuffer ?: return

        // The aggregator turns the raw teeth predictions into the boxes that are shown, using the
        // mouth crop's properties.
        val boundingBoxes = metricsAggregator.processTeeth(predictions, buffer.properties)

        _teethPredictions.value = boundingBoxes
        metricsAggregator.publish()
    }

    private fun detectedObject(
        input: BitmapWithProps,
        predictions: List<ObjectPrediction>,
        label: String,
    ): DetectedObject? {
        // Take the prediction with highest confidence for the specific identifier
        val objectPrediction = predictions
            .filter { it.identifier == label }
            .maxByOrNull { it.confidence } ?: return null

        // Clipping to the canonical bounds keeps the crop inside the frame; a box with no overlap
        // is logged and skipped.
        val objectBoundingBox = objectPrediction.boundingBox
            .intersection(ObjectPrediction.canonicalBoundingBox)
        if (objectBoundingBox == null) {
            Log.w(
                TAG,
                "Predicted ${label} bounding box ${objectPrediction.boundingBox}" +
                        " is outside of the canonical bbox' boundaries"
            )
            return null
        }

        // Crop canonical version of the object out of an input stream buffer
        val prediction = input.dimensions
        // The clipped normalized box is scaled to the input's dimensions to give the pixel
        // rectangle that is cropped.
        val cropBBox = objectBoundingBox.scaledToSize(prediction)
        RectF(0f, 0f, prediction.width, prediction.height).contains(cropBBox)

        val croppedBitmap = input.bitmap.cropToBBox(cropBBox)
        // The crop keeps the source frame's rotation and mirroring, so later stages read it the
        // same way as the full frame.
        val croppedBuffer = BitmapWithProps(croppedBitmap, input.rotationDegrees, input.isMirrored)

        return DetectedObject(
            objectBoundingBox,
            cropBBox,
            objectPrediction,
            croppedBuffer
        )
    }
}
