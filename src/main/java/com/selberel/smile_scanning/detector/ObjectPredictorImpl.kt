/*
 * Runs a TensorFlow Lite object detection model, chosen by PredictorType, on each input bitmap. It
 * publishes the detections with their boxes scaled to the 0–1 range of the image. The TfLiteVision
 * runtime is initialized asynchronously, first with GPU support and again without it if that
 * fails, and the detector is built in the success callback. doPredict does nothing until the
 * runtime is ready and builds the detector whenever it is null. This means clearObjectDetector
 * only forces a rebuild on the next frame.
 */
package com.selberel.smile_scanning.detector

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.util.SizeF
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.ObjectPrediction
import com.selberel.smile_scanning.domain.utils.DeviceOrientation
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.task.core.BaseOptions
import org.tensorflow.lite.task.gms.vision.TfLiteVision
import org.tensorflow.lite.task.gms.vision.detector.ObjectDetector

class ObjectPredictorImpl(val context: Context, val type: PredictorType, frameRate: Int) :
    PredictorImpl<ObjectPrediction, BitmapWithProps>(frameRate) {

    companion object {
        const val TAG = "ObjectPredictorImpl"
        const val DEBUG_WRITE_IMAGES = false
        const val DELEGATE_CPU = 0
        const val DELEGATE_GPU = 1
        const val DELEGATE_NNAPI = 2
    }

    /**
     * Each constant names the model asset file that is passed to
     * ObjectDetector.createFromFileAndOptions.
     */
    enum class PredictorType(val fileName: String) {
        FACE("face_detection_v0_NMS_float16.tflite"),
        MOUTH("mouth_detection_v2_NMS_float16.tflite"),
        NOSE("face_keypoints_detection_v1_NMS_float16.tflite"),
        TEETH("teeth_detection_v2_NMS_float16.tflite"),
    }

    private fun getLabelDenyList() = listOf("background")

    /**
     * TEETH keeps up to 2766 detections per frame, while every other type keeps only one.
     */
    private fun getMaxResults(): Int {
        return when (type) {
            PredictorType.FACE -> 1
            PredictorType.MOUTH -> 1
            PredictorType.TEETH -> 2766
            PredictorType.NOSE -> 1
        }
    }

    /**
     * The detector drops detections that score below these values; NOSE is the strictest at 0.93.
     */
    private fun getThreshold(): Float {
        return when (type) {
            PredictorType.FACE -> .4f
            PredictorType.MOUTH -> .4f
            PredictorType.TEETH -> .49f
            PredictorType.NOSE -> .93f
        }
    }

    init {
        val options = TfLiteInitializationOptions
            .builder()
            .setEnableGpuDelegateSupport(true)
            .build()
        // If the runtime is already initialized, no detector is built here, and the first
        // doPredict call builds it instead.
        if (!TfLiteVision.isInitialized()) {
            TfLiteVision
                .initialize(context, options)
                .addOnSuccessListener {
                    Log.i(TAG, "Gpu Enabled for TensorFlow Task")
                    detector = setupObjectDetector(type.fileName)
                }
                .addOnFailureListener {
                    Log.w(TAG, "Gpu failed to enable for TensorFlow Task")
                    // Retry without GPU delegate support
                    TfLiteVision
                        .initialize(context)
                        .addOnSuccessListener {
                            detector = setupObjectDetector(type.fileName)
                        }
                        .addOnFailureListener { e: Exception ->
                            Log.e(TAG, "TfLiteVision failed to initialize for ${type.name}: ${e.message}")
                        }
                }
        }
    }

    private val currentDelegate: Int = DELEGATE_NNAPI
    private val numThreads = 2
    private var fileNumber = 0

    fun clearObjectDetector() {
        detector?.close()
        detector = null
    }

    private var detector: ObjectDetector? = null

    private fun setupObjectDetector(
        model: String)
    : ObjectDetector? {

        val optionsBuilder =
            ObjectDetector
                .ObjectDetectorOptions
                .builder()
                .setScoreThreshold(getThreshold())
                .setMaxResults(getMaxResults())
        val denyList = getLabelDenyList()
        if (denyList != null) {
            optionsBuilder.setLabelDenyList(denyList)
        }

        val baseOptionsBuilder = BaseOptions.builder().setNumThreads(numThreads)

        when (currentDelegate) {
            DELEGATE_CPU -> {
                // Default
            }
            DELEGATE_GPU -> {
                baseOptionsBuilder.useGpu()
            }
            DELEGATE_NNAPI -> {
                baseOptionsBuilder.useNnapi()
            }
        }

        optionsBuilder.setBaseOptions(baseOptionsBuilder.build())

        val options = optionsBuilder.build()

        // Only IllegalStateException is caught. A null result leaves detector null, so doPredict
        // tries setup again on the next frame.
        return try {
            ObjectDetector.createFromFileAndOptions(
                context,
                model,
                options)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Object predictor failed to initialize for ${type.name}. Error message: ${e.message}")
            null
        }
    }

    override fun doPredict(input: BitmapWithProps) {

        // Frames that arrive before initialization succeeds are skipped, and the previous
        // predictions stay in place.
        if (!TfLiteVision.isInitialized()) {
            return
        }

        if (detector == null) {
            detector = setupObjectDetector(type.fileName)
        }

        // The processor has no operations, so the bitmap reaches the detector unchanged.
        val imageProcessor = ImageProcessor.Builder().build()
        val tensorImage = TensorImage.fromBitmap(input.bitmap)
        val processedImage = imageProcessor.process(tensorImage)

        val results = detector?.detect(processedImage)

        // Only the first category of each detection is used for its label and score, and a null
        // detector yields an empty list.
        val predictions = results?.map {
            ObjectPrediction(
                boundingBox = normalizeBoundingBox(it.boundingBox, imageSize = input.dimensions),
                orientation = DeviceOrientation.NONE,
                identifier = it.categories.first().label,
                confidence = it.categories.first().score,
                color = Color()
            )
        } ?: listOf()

        _predictions.value = UniqueList(predictions)
    }

    /**
     * Example: left 160 on a 640-wide image becomes 0.25. Zero image dimensions would give
     * infinite or NaN coordinates.
     */
    private fun normalizeBoundingBox(boundingBox: RectF, imageSize: SizeF) =
        RectF(
            boundingBox.left / imageSize.width,
            boundingBox.top / imageSize.height,
            boundingBox.right / imageSize.width,
            boundingBox.bottom / imageSize.height
        )
}
