/*
 * Runs ML Kit face mesh detection on camera bitmaps and publishes the first face found on
 * faceDetection; frames without a face publish nothing.
 */
package com.selberel.smile_scanning.domain.utils.googleML

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshDetection
import com.selberel.smile_scanning.ui.googleML.GraphicOverlay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class FaceMeshDetectorProcessor(context: Context) {

    private val detector = FaceMeshDetection.getClient()

    /**
     * With no replay, a face emitted while nothing collects is lost. With one buffer slot and
     * DROP_OLDEST, tryEmit never fails, and a slow collector gets only the newest pending face.
     */
    private val _faceDetection = MutableSharedFlow<FaceMesh>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val faceDetection: Flow<FaceMesh> = _faceDetection

    /**
     * Rotation 0 is passed because bitmaps from BitmapUtils.getBitmap are already turned upright.
     * Results arrive later on the task's listeners, so calls can overlap.
     */
    fun processBitmap(bitmap: Bitmap, graphicOverlay: GraphicOverlay) {
        detector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { faces ->
                faces.firstOrNull()?.let { _faceDetection.tryEmit(it) }
                // The overlay is redrawn even when no face was found.
                graphicOverlay.postInvalidate()
            }
            .addOnFailureListener { e -> Log.e(TAG, "Face mesh detection failed: ${e.message}") }
    }

    companion object {
        const val TAG = "FaceMeshDetectorProcessor"
    }
}
