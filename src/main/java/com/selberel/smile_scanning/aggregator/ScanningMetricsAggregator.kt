/*
 * Serializes all updates to one shared AggregateMetrics instance behind a single ReentrantLock and
 * exposes its state as a StateFlow. Per-frame results go through the process and update methods,
 * and each one delegates to AggregateMetrics while holding the lock. Later, publish copies a
 * snapshot into the flow. Screen size and preview scale are stored alongside and are used only by
 * mouth updates.
 */
package com.selberel.smile_scanning.aggregator

import android.graphics.RectF
import android.util.SizeF

import com.selberel.smile_scanning.domain.model.AggregateMetrics
import com.selberel.smile_scanning.domain.model.AltAzimuthPosePredictionImpl
import com.selberel.smile_scanning.domain.model.BitmapProps
import com.selberel.smile_scanning.domain.model.ObjectPrediction
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.utils.DeviceOrientation

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScanningMetricsAggregator(
    thresholds: AggregateMetrics.ResetThresholds,
    settings: Settings
) {
    /**
     * Guards aggregateMetrics: every read or write of it in this class happens inside withLock, so
     * callers on different threads take turns.
     */
    private val metricsLock = ReentrantLock()

    /**
     * Stays 1x1 until setScreenSize is called, and only processMouth reads it.
     */
    private var screenSize: SizeF = SizeF(1.0F, 1.0F)

    /**
     * Built with default thresholds, which the constructor's thresholds replace in the init block
     * below.
     */
    private val aggregateMetrics = AggregateMetrics(AggregateMetrics.ResetThresholds(), settings)
    private var videoPreviewScale: Float = 1.0F

    init {
        metricsLock.withLock {
            aggregateMetrics.thresholds = thresholds
        }
    }

    private val _metrics = MutableStateFlow<ScanningMetrics?>(null)

    /**
     * Holds null until the first publish coroutine has run.
     */
    var metrics: StateFlow<ScanningMetrics?> = _metrics

    fun setScreenSize(screenSize: SizeF) {
        this.screenSize = screenSize
    }

    fun publish() {
        // The snapshot is taken when the coroutine runs on the main dispatcher, not when publish
        // is called, so updates made in between are included. While a process call holds the lock,
        // the main thread waits.
        GlobalScope.launch(Dispatchers.Main) {
            metricsLock.withLock {
                _metrics.value = aggregateMetrics.snapshot()
            }
        }
    }

    fun predictOnInput(input: BitmapProps) {
        metricsLock.withLock {
            aggregateMetrics.input = input
        }
    }

    fun reset(deviceOrientation: DeviceOrientation) {
        metricsLock.withLock {
            // Only a change of orientation clears the aggregate, so calling again with the current
            // orientation keeps everything gathered so far. The new orientation is stored after
            // reset runs.
            if (aggregateMetrics.deviceOrientation != deviceOrientation) {
                aggregateMetrics.reset()
                aggregateMetrics.deviceOrientation = deviceOrientation
            }
        }
    }

    fun updateAggregationWindow(aggregationWindow: Int) {
        metricsLock.withLock {
            aggregateMetrics.updateAggregationWindowSize(aggregationWindow)
        }
    }

    fun updateFaceAggregationWindow(aggregationWindow: Int) {
        metricsLock.withLock {
            aggregateMetrics.updateFaceAggregationWindowSize(aggregationWindow)
        }
    }

    fun updateMouthAggregationWindow(aggregationWindow: Int) {
        metricsLock.withLock {
            aggregateMetrics.updateMouthAggregationWindowSize(aggregationWindow)
        }
    }

    fun updateNoseAggregationWindow(aggregationWindow: Int) {
        metricsLock.withLock {
            aggregateMetrics.updateNoseAggregationWindowSize(aggregationWindow)
        }
    }

    fun updateTeethAggregationWindow(aggregationWindow: Int) {
        metricsLock.withLock {
            aggregateMetrics.updateTeethAggregationWindowSize(aggregationWindow)
        }
    }

    fun updatePoseAggregationWindow(aggregationWindow: Int) {
        metricsLock.withLock {
            aggregateMetrics.updatePoseAggregationWindowSize(aggregationWindow)
        }
    }

    fun updateVideoPreviewScale(scale: Float) {
        // Written without the lock, then read inside the lock by processMouth.
        videoPreviewScale = scale
    }

    fun processNoFace() {
        metricsLock.withLock {
            aggregateMetrics.noFace()
        }
    }

    fun processNoMouth() {
        metricsLock.withLock {
            aggregateMetrics.noMouth()
        }
    }

    fun processNoNose() {
        metricsLock.withLock {
            aggregateMetrics.noNose()
        }
    }

    /**
     * Returns whatever rectangle updateForFace yields, computed while the lock is held.
     */
    fun processFace(boundingBox: RectF): RectF {
        metricsLock.withLock {
            return aggregateMetrics.updateForFace(
                boundingBox
            )
        }
    }

    /**
     * Unlike face and nose updates, mouth updates also receive the screen size and preview scale,
     * read at the moment the lock is taken.
     */
    fun processMouth(boundingBox: RectF, input: BitmapProps): RectF {
        metricsLock.withLock {
            return aggregateMetrics.updateForMouth(
                boundingBox,
                input,
                this.screenSize,
                videoPreviewScale
            )
        }
    }

    fun processNose(boundingBox: RectF): RectF {
        metricsLock.withLock {
            return aggregateMetrics.updateForNose(
                boundingBox
            )
        }
    }

    /**
     * Returns the prediction list that updateForTeeth yields for this frame's input.
     */
    fun processTeeth(
        predictions: List<ObjectPrediction>,
        input: BitmapProps
    ): List<ObjectPrediction> {
        metricsLock.withLock {
            return aggregateMetrics.updateForTeeth(
                predictions,
                input
            )
        }
    }

    /**
     * Returns nothing, so its only effect is on the aggregate state, and adHoc is passed through
     * unchanged.
     */
    fun processPose(
        predictions: List<AltAzimuthPosePredictionImpl>,
        adHoc: Boolean
    ) {
        metricsLock.withLock {
            aggregateMetrics.updateForPose(
                predictions,
                adHoc
            )
        }
    }

    /**
     * Either distance may be null, and nulls reach updateDistances as they are.
     */
    fun processDistances(mouth: Float?, arch: Float?, input: BitmapProps) {
        metricsLock.withLock {
            aggregateMetrics.updateDistances(mouth, arch, input)
        }
    }
}
