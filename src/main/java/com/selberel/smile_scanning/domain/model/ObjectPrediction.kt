/*
 * Holds one detected object's normalized box, orientation, identifier, confidence and color, and
 * keeps a per-label time series of such predictions. TimeSeries builds one TimeSeriesMetric per
 * label up front, feeds each frame's predictions to the metric whose label matches, and reads one
 * value per label back through toList; box transforms copy the prediction rather than change it.
 */
package com.selberel.smile_scanning.domain.model

import android.graphics.Color
import android.graphics.RectF
import com.selberel.smile_scanning.aggregator.Aggregator
import com.selberel.smile_scanning.domain.utils.DeviceOrientation

data class ObjectPrediction(
  /**
   * Bounding box associated with this prediction. Contains the top-left and bottom-right corners of the prediction
   * in normalized coordinates, where the top-left is (0, 0) and the bottom-right is (1, 1).
   */
  var boundingBox: RectF,

  /**
   * Orientation when the prediction was made.
   */
  var orientation: DeviceOrientation,

  /**
   * Unique string corresponding to this object. Used when comparing predictions over time.
   */
  var identifier: String,

  /**
   * Confidence in prediction.
   */
  var confidence: Float,

  /**
   * Color associated with this prediction.
   */
  var color: Color
) {
  companion object {
      var canonicalBoundingBox = RectF(0.0f, 0.0f, 1.0f, 1.0f)
  }

  fun mapBoundingBox(transform: (RectF) -> RectF): ObjectPrediction {
    return copy(boundingBox = transform(boundingBox))
  }

  data class TimeSeries(
      val aggregator: Aggregator<ObjectPrediction>,
      val labels: List<String>,
      val windowSize: Int
  ) {
    private var predictionMetrics: MutableMap<String, TimeSeriesMetric<ObjectPrediction>> = HashMap()

    init {
      // Labels fixed at construction decide which keys exist: a duplicate label keeps only its
      // last metric through toMap, and a prediction whose key matches no label is never stored.
      predictionMetrics = labels.map { label ->
          label to TimeSeriesMetric<ObjectPrediction>(aggregator, windowSize)
      }.toMap().toMutableMap()

    }

    fun add(predictions: List<ObjectPrediction>): TimeSeries {
      val predictionMapping = predictions.uniqueStringKey()
      predictionMetrics.forEach { (k, v) ->
        predictionMapping[k]?.let { trackedPrediction ->
          v.add(trackedPrediction)
        }
      }

      return this
    }

    fun reset() {
      predictionMetrics.values.forEach { metric -> metric.reset() }
    }

    /**
     * Applies transform to every prediction held by each metric through mapBoundingBox, leaving
     * the set of labels unchanged.
     */
    fun updateBoundingBox(transform: (RectF) -> RectF) {
      return predictionMetrics.values.forEach { metric ->
        metric.update { prediction ->
          prediction.mapBoundingBox(transform)
        }
      }
    }

    /**
     * Labels whose metric yields null are left out, so the list can hold fewer entries than
     * labels.
     */
    fun toList(): List<ObjectPrediction> =  predictionMetrics.values.mapNotNull { metric -> metric.value() }
  }
}
