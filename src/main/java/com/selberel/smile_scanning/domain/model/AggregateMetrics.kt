/*
 * Keeps rolling, windowed aggregates of per-frame face, mouth, nose, teeth, arch and pose
 * detections, so a scan reading can come from smoothed values rather than from a single frame.
 * Each detector's result enters through an updateFor* method, or a no* method when nothing was
 * found. These methods append to TimeSeriesMetric series, rescale or reset related series when the
 * face or mouth box jumps, and derive distances, offsets and poses. Face results place mouth and
 * nose boxes in image coordinates, and the mouth box feeds both the nose-based pose and the
 * teeth-based mouth distance, so the order of updates within a frame decides which values each
 * derivation sees. snapshot() copies the current aggregate of every series into a ScanningMetrics.
 */
package com.selberel.smile_scanning.domain.model

import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import com.selberel.smile_scanning.aggregator.MedianAltAzimuth
import com.selberel.smile_scanning.aggregator.MedianFloat
import com.selberel.smile_scanning.aggregator.MedianObjectPrediction
import com.selberel.smile_scanning.aggregator.MedianPairFloats
import com.selberel.smile_scanning.aggregator.MedianRectF
import com.selberel.smile_scanning.domain.utils.DeviceOrientation
import java.time.Instant
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import kotlin.math.min

/**
 * Has no locking; every method reads and replaces the same mutable fields.
 */
class AggregateMetrics(var thresholds: ResetThresholds, var settings: Settings) {

    /**
     * Only reset assigns it here, and only ever to null; calcMouthOffCenter reads it for its crop
     * correction, so that correction applies only after a caller assigns it.
     */
    var input: BitmapProps? = null

    var deviceOrientation: DeviceOrientation = DeviceOrientation.NONE

    /**
     * Null until updateTeethAggregationWindowSize is called with a size above 1; while it is null,
     * updateForTeeth uses the raw predictions and updateForMouth skips the prediction rescaling
     * and reset.
     */
    var medianTeethPredictions: ObjectPrediction.TimeSeries? = null

    /**
     * Replaced rather than aggregated on each teeth or distance update; updateForTeeth sets it to
     * null when the frame's prediction list is empty.
     */
    var teethBoundingBoxes: TeethData<RectF?>? = null
    /**
     * Derived from teethBoundingBoxes by calcTeethSizes, so the two are always written together.
     */
    var teethSizesPx: TeethData<SizeF?>? = null

    /**
     * Window sizes are read from settings only at construction; later changes to settings do not
     * resize these series. Only the update*WindowSize methods do that, and they discard collected
     * samples by building new series.
     */
    var faceBoundingBox: TimeSeriesMetric<RectF> = TimeSeriesMetric(MedianRectF(), settings.faceDetection.aggregationWindow)
    var faceDistance: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), settings.faceDetection.aggregationWindow)

    var relativeMouthBoundingBox: TimeSeriesMetric<RectF> = TimeSeriesMetric(MedianRectF(), settings.mouthDetection.aggregationWindow)
    var mouthBoundingBox: TimeSeriesMetric<RectF> = TimeSeriesMetric(MedianRectF(), settings.mouthDetection.aggregationWindow)
    var mouthDistance: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), settings.mouthDetection.aggregationWindow)
    var mouthOffCenter: TimeSeriesMetric<Pair<Float, Float>> = TimeSeriesMetric(MedianPairFloats(), settings.mouthDetection.aggregationWindow)
    var mouthBoundingBoxRatio: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), settings.mouthDetection.aggregationWindow)

    var teethCount: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), settings.teethDetection.aggregationWindow)
    var archOverlap: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), settings.metrics.aggregationWindow)
    /**
     * Built with a fixed window of 1 that none of the update methods change.
     */
    var archDistance: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), 1)
    var archDistanceWithPlaceholder: TimeSeriesMetric<Float> = TimeSeriesMetric(MedianFloat(), 1)

    /**
     * updateForPose fills the regular and ad hoc pose series separately, depending on its adHoc
     * flag.
     */
    var poseUpper: TimeSeriesMetric<AltAzimuth> = TimeSeriesMetric(MedianAltAzimuth(), settings.poseDetection.aggregationWindow)
    var poseLower: TimeSeriesMetric<AltAzimuth> = TimeSeriesMetric(MedianAltAzimuth(), settings.poseDetection.aggregationWindow)
    var adHocPoseUpper: TimeSeriesMetric<AltAzimuth> = TimeSeriesMetric(MedianAltAzimuth(), settings.poseDetection.aggregationWindow)
    var adHocPoseLower: TimeSeriesMetric<AltAzimuth> = TimeSeriesMetric(MedianAltAzimuth(), settings.poseDetection.aggregationWindow)

    var relativeNoseBoundingBox: TimeSeriesMetric<RectF> = TimeSeriesMetric(MedianRectF(), settings.noseDetection.aggregationWindow)
    var noseBoundingBox: TimeSeriesMetric<RectF> = TimeSeriesMetric(MedianRectF(), settings.noseDetection.aggregationWindow)
    var noseMouthPoseUpper: TimeSeriesMetric<AltAzimuth> = TimeSeriesMetric(MedianAltAzimuth(), settings.poseDetection.aggregationWindow) // mouth pose heuristics based on nose + mouth
    var noseMouthPoseLower: TimeSeriesMetric<AltAzimuth> = TimeSeriesMetric(MedianAltAzimuth(), settings.poseDetection.aggregationWindow) // mouth pose heuristics based on nose + mouth

    /** Changes [teethCount] and [archOverlap] window size. */
    fun updateAggregationWindowSize(windowSize: Int) {
        // Only teethCount's size is checked; archOverlap may start with a different window taken
        // from settings.metrics, and it is rebuilt whenever teethCount is.
        if (windowSize == teethCount.windowSize) return
        teethCount = TimeSeriesMetric(MedianFloat(), windowSize)
        archOverlap = TimeSeriesMetric(MedianFloat(), windowSize)
    }

    /** Changes [faceBoundingBox] and [faceDistance] window size. */
    fun updateFaceAggregationWindowSize(windowSize: Int) {
        if (windowSize == faceBoundingBox.windowSize) return
        faceBoundingBox = TimeSeriesMetric(MedianRectF(), windowSize)
        faceDistance = TimeSeriesMetric(MedianFloat(), windowSize)
    }

    /** Changes [relativeMouthBoundingBox], [mouthBoundingBox], [mouthDistance], [mouthOffCenter], and [mouthBoundingBoxRatio] window size. */
    fun updateMouthAggregationWindowSize(windowSize: Int) {
        // relativeMouthBoundingBox's size stands in for all five series, since they are only ever
        // rebuilt together.
        if (windowSize == relativeMouthBoundingBox.windowSize) return
        relativeMouthBoundingBox = TimeSeriesMetric(MedianRectF(), windowSize)
        mouthBoundingBox = TimeSeriesMetric(MedianRectF(), windowSize)
        mouthDistance = TimeSeriesMetric(MedianFloat(), windowSize)
        mouthOffCenter = TimeSeriesMetric(MedianPairFloats(), windowSize)
        mouthBoundingBoxRatio = TimeSeriesMetric(MedianFloat(), windowSize)
    }

    /** Changes [relativeNoseBoundingBox] and [noseBoundingBox] window size. */
    fun updateNoseAggregationWindowSize(windowSize: Int) {
        if (windowSize == relativeNoseBoundingBox.windowSize) return
        relativeNoseBoundingBox = TimeSeriesMetric(MedianRectF(), windowSize)
        noseBoundingBox = TimeSeriesMetric(MedianRectF(), windowSize)
    }

    /** Recreates [medianTeethPredictions], or drops it for window sizes up to 1. */
    fun updateTeethAggregationWindowSize(windowSize: Int) {
        // Any size above 1 builds a fresh series, discarding earlier predictions even when the
        // call is repeated. A size of 1 or less leaves no series, so teeth predictions are used
        // per frame without aggregation.
        medianTeethPredictions = if (windowSize > 1) {
            ObjectPrediction.TimeSeries(
                MedianObjectPrediction(),
                TeethNumbers.all.map { "T$it" },
                windowSize
            )
        } else { null }
    }

    /** Changes [poseUpper], [poseLower], [adHocPoseUpper], [adHocPoseLower], [noseMouthPoseUpper], [noseMouthPoseLower] window size. */
    fun updatePoseAggregationWindowSize(windowSize: Int) {
        // poseUpper's size stands in for all six pose series.
        if (windowSize == poseUpper.windowSize) return

        poseUpper = TimeSeriesMetric(MedianAltAzimuth(), windowSize)
        poseLower = TimeSeriesMetric(MedianAltAzimuth(), windowSize)
        adHocPoseUpper = TimeSeriesMetric(MedianAltAzimuth(), windowSize)
        adHocPoseLower = TimeSeriesMetric(MedianAltAzimuth(), windowSize)
        noseMouthPoseUpper = TimeSeriesMetric(MedianAltAzimuth(), windowSize)
        noseMouthPoseLower = TimeSeriesMetric(MedianAltAzimuth(), windowSize)
    }

    /** Resets metrics. */
    fun reset() {
        // Clears every series in place and keeps its window size, unlike the update*WindowSize
        // methods, which replace the series.
        input = null

        faceBoundingBox.reset()
        faceDistance.reset()

        relativeMouthBoundingBox.reset()
        mouthBoundingBox.reset()
        mouthDistance.reset()
        mouthOffCenter.reset()
        mouthBoundingBoxRatio.reset()

        medianTeethPredictions?.reset()
        teethCount.reset()
        // The teeth box and size data are plain values, so they are nulled rather than reset.
        teethBoundingBoxes = null
        teethSizesPx = null

        archOverlap.reset()
        archDistance.reset()
        archDistanceWithPlaceholder.reset()

        poseUpper.reset()
        poseLower.reset()
        adHocPoseUpper.reset()
        adHocPoseLower.reset()

        relativeNoseBoundingBox.reset()
        noseBoundingBox.reset()
        noseMouthPoseUpper.reset()
        noseMouthPoseLower.reset()
    }

    /** Adds null to [faceBoundingBox] and [faceDistance] time series. Does not reset them. */
    fun noFace() {
        // Appending null rather than resetting keeps earlier samples while still recording a frame
        // without a face.
        faceBoundingBox.add(null)
        faceDistance.add(null)
    }

    /** Adds null to [relativeNoseBoundingBox], [noseBoundingBox], [noseMouthPoseUpper] and [noseMouthPoseLower] time series. Does not reset them. */
    fun noNose() {
        relativeNoseBoundingBox.add(null)
        noseBoundingBox.add(null)
        noseMouthPoseUpper.add(null)
        noseMouthPoseLower.add(null)
    }

    /** Adds null to [relativeMouthBoundingBox], [mouthBoundingBox], [mouthDistance], [mouthOffCenter], and [mouthBoundingBoxRatio] time series. Does not reset them. */
    fun noMouth() {
        relativeMouthBoundingBox.add(null)
        mouthBoundingBox.add(null)
        mouthDistance.add(null)
        mouthOffCenter.add(null)
        mouthBoundingBoxRatio.add(null)
    }

    /** Updates metrics with values from the face detector. */
    fun updateForFace(boundingBox: RectF,): RectF {
        // adjusting previous mouth and nose bounding boxes for the width/height change of the face bounding box
        faceBoundingBox.latest()?.let { prev ->
            val adj = prev.size() / boundingBox.size()
            // adj is the ratio of the previous face size to the new one. It is applied to the
            // mouth and nose boxes already stored, so their history matches the new face box
            // before the new samples arrive.
            relativeMouthBoundingBox.update { it.scaledByFactor(adj) }
            mouthBoundingBox.update { it.scaledByFactor(adj) }
            relativeNoseBoundingBox.update { it.scaledByFactor(adj) }
            noseBoundingBox.update { it.scaledByFactor(adj) }
        }

        // reset bounding boxes if the face bounding box origin changes too much
        faceBoundingBox.oldest()?.let { old ->
            val origDiff = PointF(abs(old.left - boundingBox.left), abs(old.top - boundingBox.top))
            // Both checks compare against the oldest stored face box, not the latest, so small
            // movements that build up across the window also count. With a threshold of 0.05, an
            // oldest left of 0.20 and a new left of 0.27 differ by 0.07 and trigger a reset. The
            // origin check clears the face, mouth and nose boxes; the size check below clears only
            // the face series.
            thresholds.faceBboxOrigin?.let { thresh ->
                if (origDiff.x > thresh || origDiff.y > thresh) {
                    faceBoundingBox.reset()
                    relativeMouthBoundingBox.reset()
                    mouthBoundingBox.reset()
                    relativeNoseBoundingBox.reset()
                    noseBoundingBox.reset()
                }
            }

            thresholds.faceBboxSize?.let { thresh ->
                val sizeDiff = (old.size() - boundingBox.size()).abs()
                // A null threshold skips its check entirely.
                if (sizeDiff.width > thresh || sizeDiff.height > thresh) { faceBoundingBox.reset() }
            }
        }

        // The box is added after any reset, so a cleared series restarts with this frame's box.
        faceBoundingBox.add(boundingBox)
        // Face distance falls as the face box widens: a width of 0.4 gives 10 − 4 = 6, a width of
        // 1.0 gives 0, and widths above 1 give negative values.
        faceDistance.add(10f - abs(boundingBox.width()) * 10f)
        // Returns the aggregated face box, or the raw box when the series yields no value.
        return faceBoundingBox.value() ?: boundingBox
    }

    /** Updates mouth metrics. */
    fun updateForMouth(relativeBoundingBox: RectF, input: BitmapProps, screen: SizeF?, scale: Float): RectF {
        // Rescales the stored teeth prediction boxes by the ratio of the previous mouth size to
        // the new one, before the reset check, in the same way updateForFace rescales the mouth
        // and nose boxes.
        relativeMouthBoundingBox.latest()?.let { prev ->
            val adj = prev.size() / relativeBoundingBox.size()
            medianTeethPredictions?.updateBoundingBox { it.scaledByFactor(adj) }
        }

        // reset mouth metrics if the bounding box size changes too much
        relativeMouthBoundingBox.oldest()?.let { old ->
            thresholds.mouthBboxSize?.let { thresh ->
                val sizeDiff = (old.size() - relativeBoundingBox.size()).abs()
                // Clears only the mouth box series, the offset, the ratio and the teeth
                // predictions; mouthDistance keeps its history.
                if (sizeDiff.width > thresh || sizeDiff.height > thresh) {
                    medianTeethPredictions?.reset()
                    relativeMouthBoundingBox.reset()
                    mouthBoundingBox.reset()
                    mouthOffCenter.reset()
                    mouthBoundingBoxRatio.reset()
                }
            }
        }

        relativeMouthBoundingBox.add(relativeBoundingBox)

        // converting the face-relative bounding box to full-image coordinates
        val faceBbox = faceBoundingBox.latest() ?: RectF(0f, 0f, 1f, 1f)
        // Without a face box, the unit rectangle is used, so the conversion assumes a 1×1 face at
        // the origin.
        val absoluteBoundingBox = relativeBoundingBox.scaledToSize(faceBbox.size()).offsetBy(faceBbox)
        mouthBoundingBox.add(absoluteBoundingBox)
        // The offset is measured from the image-coordinate box, not from the face-relative one.
        mouthOffCenter.add(calcMouthOffCenter(absoluteBoundingBox, screen, scale))
        // Scaling by input.dimensions takes the aspect ratio in pixels, so a non-square image does
        // not skew it.
        mouthBoundingBoxRatio.add(absoluteBoundingBox.scaledByFactor(input.dimensions).aspectRatio())
        return relativeMouthBoundingBox.value() ?: relativeBoundingBox
    }

    /** Updates nose metrics. */
    fun updateForNose(relativeBoundingBox: RectF): RectF {
        // Added before the pose is computed; the pose uses this frame's raw nose box, not the
        // aggregate.
        relativeNoseBoundingBox.add(relativeBoundingBox)

        // Uses the aggregated mouth box and placeholder arch distance as they stand now, so if
        // this frame's mouth or teeth update runs later, the pose uses the previous values. With
        // no mouth aggregate, the pose is null and null samples are added.
        val pose = calcNoseMouthPose(relativeBoundingBox, relativeMouthBoundingBox.value(), archDistanceWithPlaceholder.value())
        noseMouthPoseUpper.add(pose?.upper)
        noseMouthPoseLower.add(pose?.lower)

        val upperAlignment = noseMouthPoseUpper.latest()
        val lowerAlignment = noseMouthPoseLower.latest()

        // converting the face-relative bounding box to full-image coordinates
        val faceBbox = faceBoundingBox.latest() ?: RectF(0f, 0f, 1f, 1f)
        // Same conversion as in updateForMouth, using the latest face box rather than the
        // aggregated one.
        noseBoundingBox.add(relativeBoundingBox.scaledToSize(faceBbox.size()).offsetBy(faceBbox))

        return relativeNoseBoundingBox.value() ?: relativeBoundingBox
    }

    /** Updates teeth-related metrics. */
    fun updateForTeeth(predictions: List<ObjectPrediction>, input: BitmapProps): List<ObjectPrediction> {
        // teethCount records the size of the raw prediction list, not the size of the aggregated
        // list.
        val predictionCount = predictions.size
        // With a median series, the predictions are added to it and its aggregate is used from
        // here on; without one, the raw predictions are used.
        val medianPredictions = medianTeethPredictions?.add(predictions)?.toList() ?: predictions

        // filling up metrics with updated values
        predictionCount.toFloat().let { this.teethCount.add(it) }

        teethBoundingBoxes = when {
            // An empty list clears the boxes, and calcTeethSizes then yields null as well.
            medianPredictions.isEmpty() -> null
            else -> TeethData(medianPredictions.boundingBoxes(TeethSet.All))
        }

        teethSizesPx = calcTeethSizes(teethBoundingBoxes, input)

        // mouthDistance is fed here only when a mouth aggregate exists; the mouth box is scaled by
        // the aggregated face size, or by 1×1 when there is no face.
        mouthBoundingBox.value()?.let { mouthBbox ->
            val mouthSize = faceBoundingBox.value()?.size() ?: SizeF(1f, 1f)
            mouthDistance.add(calcMouthDistance(mouthBbox.scaledByFactor(mouthSize)))
        }

        archOverlap.add(medianPredictions.archOverlap())
        // Arch distances are added only when boxes exist, so frames without teeth leave those
        // series unchanged.
        teethBoundingBoxes?.let { bboxes ->
            val archDistanceEstimates = calcArchDistance(bboxes)
            archDistance.add(archDistanceEstimates.distance)
            archDistanceWithPlaceholder.add(archDistanceEstimates.distanceWithPlaceholders)
        }

        return predictions
    }

    /** Updates distance metrics from the given mouth and arch distances. */
    fun updateDistances(mouth: Float?, arch: Float?, input: BitmapProps) {
        // A supplied mouth distance goes into both faceDistance and mouthDistance, alongside the
        // values that updateForFace and updateForTeeth add.
        if (mouth != null) {
            faceDistance.add(mouth)
            mouthDistance.add(mouth)
        }
        if (arch != null) {
            if (arch > 0f) {
                // A positive arch distance stands in for a full set of teeth: a count of 16 and a
                // row of placeholder boxes per arch. Each box is 0.15 wide and high and stepped by
                // 0.06, so index 2 spans x from 0.12 to 0.27. Upper boxes sit at y 0 to 0.15 and
                // lower boxes at y 0.5 to 0.65.
                teethCount.add(16f)

                // generating placeholder boxes for the upper and lower arch
                teethBoundingBoxes = TeethData(
                    TeethNumbers[TeethSet.Upper.range].map { "T${it.number}" }
                        .mapIndexed { idx, _ -> val x = idx * 0.06f; RectF(x, 0f, x + 0.15f, 0.15f) } +
                        TeethNumbers[TeethSet.Lower.range].map { "T${it.number}" }
                        .mapIndexed { idx, _ -> val x = idx * 0.06f; RectF(x, 0.5f, x + 0.15f, 0.65f) }
                )

                teethSizesPx = calcTeethSizes(teethBoundingBoxes, input)

            } else {
                // A zero or negative arch distance clears the teeth count and boxes, but the arch
                // value is still recorded below.
                teethCount.reset()
                teethBoundingBoxes = null
                teethSizesPx = null
            }
            archDistance.add(arch)
            // Values under 0.1, including 0 and negatives, record an overlap of 0.5; all other
            // values record 0.
            if (arch < 0.1f) archOverlap.add(0.5f) else archOverlap.add(0f)
        }
    }

    /** Updates pose metrics. */
    fun updateForPose(predictions: List<AltAzimuthPosePredictionImpl>, adHoc: Boolean) {
        // An empty list records one null sample in the chosen pair of series.
        if (predictions.isEmpty()) {
            noPose(adHoc)
            return
        }
        // Each prediction adds its own sample, so a list of three advances the series by three.
        predictions.forEach { pred ->
            if (adHoc) {
                adHocPoseUpper.add(pred.upper)
                adHocPoseLower.add(pred.lower)
            } else {
                poseUpper.add(pred.upper)
                // The regular lower pose has its azimuth negated, so 12 becomes −12; ad hoc
                // samples are stored unchanged.
                poseLower.add(pred.lower?.let { x -> AltAzimuth(x.altitude, 0 - x.azimuth) })
            }
        }
    }

    /** Adds null to the regular or ad hoc pose time series. */
    private fun noPose(adHoc: Boolean) {
        if (adHoc) {
            adHocPoseUpper.add(null)
            adHocPoseLower.add(null)
        } else {
            poseUpper.add(null)
            poseLower.add(null)
        }
    }

    /** Transforms teeth bounding boxes into actual sizes using the provided image source data. */
    private fun calcTeethSizes(teethBoundingBoxes: TeethData<RectF?>?, input: BitmapProps): TeethData<SizeF?>? {
        // Sizes stay positionally aligned with the boxes: a null box maps to a null size.
        return teethBoundingBoxes?.map { bbox ->
            when (bbox) {
                null -> null
                else -> bbox.size() * input.dimensions
            }
        }
    }

    /** Calculate mouth distance from cam using mouth bounding box. */
    private fun calcMouthDistance(mouthBoundingBox: RectF): Float {
        // Uses the aggregated teeth count, or 0 when there is none. More than 6 teeth, or an
        // aspect ratio under 1.5, counts as an open mouth and raises the offset from 1.00 to 1.85.
        val count = teethCount.value() ?: 0f
        val mouthOpen = count > 6f || mouthBoundingBox.aspectRatio() < 1.5f
        val offset = if (mouthOpen) 1.85f else 1.00f
        // The distance grows as the box shrinks: a width of 0.3 and a height of 0.2 with a closed
        // mouth give 1/0.5 + 1 = 3.0. A box of zero size gives Float infinity.
        return 1f / (abs(mouthBoundingBox.width()) + abs(mouthBoundingBox.height())) + offset
    }

    /** Use nose + mouth bounding boxes and arch distance to calculate facial pose. */
    private fun calcNoseMouthPose(noseBoundingBox: RectF, mouthBoundingBox: RectF?, archDistance: Float?): AltAzimuthPosePredictionImpl? {
        // No mouth aggregate means no pose, and the caller then adds nulls.
        if (mouthBoundingBox == null) return null

        // The weight triples are applied linearly: azimuth and upper altitude depend only on the
        // nose center, and the lower altitude adds a term based on mouth height.
        val azimuthWeights = Triple(-82.598f, 13.162f, 25f)
        val altitudeWeights = Triple(125.088f, -92.907f, 27f)
        val mouthDistWeights = Triple(220f, 0.09f, -10f)

        // A nose centerX of 0.5 gives −41.299 + 13.162 + 25 = −3.137.
        val azimuth = azimuthWeights.first * noseBoundingBox.centerX() + azimuthWeights.second + azimuthWeights.third
        // A nose centerY of 0.5 gives 62.544 − 92.907 + 27 = −3.363.
        val upper = altitudeWeights.first * noseBoundingBox.centerY() + altitudeWeights.second + altitudeWeights.third

        // With an arch distance, the opening is the mouth height scaled by that distance; without
        // one, it is the mouth height minus 0.09.
        val mouthDist = if (archDistance != null) {
            archDistance * abs(mouthBoundingBox.height())
        } else {
            - mouthDistWeights.second + abs(mouthBoundingBox.height())
        }

        // without an arch distance, a low upper altitude means no mouth opening
        val clampedMouthDist = if (upper < mouthDistWeights.third && archDistance == null) 0f else max(mouthDist, 0f)
        // Lower altitude is the upper altitude plus 220 times the clamped opening. For example, a
        // mouth height of 0.2, no arch distance and an upper altitude of −3.363 (not below −10)
        // give an opening of 0.11 and a lower altitude of 24.2 − 3.363 = 20.837. A negative
        // opening is clamped to 0, which makes lower equal upper.
        val lower = mouthDistWeights.first * clampedMouthDist + upper

        // Both halves share the azimuth derived from the nose.
        return AltAzimuthPosePredictionImpl(AltAzimuth(upper, azimuth), AltAzimuth(lower, azimuth))
    }

    /** Calculates the mouth offset from the center. */
    private fun calcMouthOffCenter(mouthBoundingBox: RectF, screen: SizeF?, videoScale: Float): Pair<Float, Float> {
        // A center x of 0.25 gives (0.5 − 0.25) × 2 = 0.5, and a center x of 0.5 gives 0.
        var offset = Pair((0.5f - mouthBoundingBox.centerX()) * 2f, (0.5f - mouthBoundingBox.centerY()) * 2f)

        // Without a screen size, the offset is returned uncorrected.
        if (screen != null) {
            // correcting for the input being scaled to cover the screen
            input?.dimensions?.let { inputBitmapSize ->
                val inputCropCorrection = inputBitmapSize.scaleToCover(screen) * videoScale / screen
                // Reads this class's input property, not the input passed to updateForMouth, and
                // applies nothing when that property is null. Each axis is multiplied by the ratio
                // of the cover-scaled, video-scaled input size to the screen size.
                offset *= Pair(inputCropCorrection.width, inputCropCorrection.height)
            }
        }

        return offset
    }

    /** Calculates average upper-to-lower arch distance from front-most teeth. */
    private fun calcArchDistance(teethBoundingBoxes: TeethData<RectF?>): ArchDistanceEstimates {
        // Takes four front teeth per arch; entries may be null for missing teeth.
        val upper = teethBoundingBoxes[TeethSet.UpperN(4)] // 4 front teeth
        val lower = teethBoundingBoxes[TeethSet.LowerN(4)] // 4 front teeth

        val upperCount = upper.size
        val lowerCount = lower.size
        val counts = listOf(upperCount, lowerCount)
        // This local teethCount shadows the teethCount series; only pairs up to the length of the
        // shorter arch list are compared.
        val teethCount = counts.minOf { it }

        // upper and lower - relative widths of front teeth
        val teethWidths = (upper + lower)
            .map { it?.width()?.let { width -> abs(width) } }
            .filterNotNull()

        // widest front tooth, at least 0.1, serves as the placeholder tooth height
        val teethHeight = teethWidths.maxOrNull()?.coerceAtLeast(0.1f) ?: 0.1f

        // calculating distances between corresponding upper and lower teeth
        val distances = mutableListOf<Float>()
        val distancesWithPlaceholders = mutableListOf<Float>()
        (0 until teethCount).forEach { idx ->
            val upperCenterX = upper[idx]?.centerX()
            val upperBottomY = upper[idx]?.bottom
            val lowerCenterX = lower[idx]?.centerX()
            val lowerTopY = lower[idx]?.top

            // A pair missing either tooth counts as a distance of 0, which pulls the plain average
            // down rather than being skipped.
            if (upperCenterX != null && upperBottomY != null && lowerCenterX != null && lowerTopY != null) {
                distances.add(sqrt((lowerCenterX - upperCenterX).pow(2) + (lowerTopY - upperBottomY).pow(2)))
            } else {
                distances.add(0f)
            }

            // calculating distance with placeholders in case of missing teeth on either side
            val placeholderUpperCenterX = (upper[idx]?.centerX() ?: ((teethCount + 2f) / 8f))
            val placeholderUpperBottomY = (upper[idx]?.bottom ?: teethHeight)
            val placeholderLowerCenterX = (lower[idx]?.centerX() ?: ((teethCount + 2f) / 8f))
            val placeholderLowerTopY = (lower[idx]?.top ?: (1f - teethHeight))
            distancesWithPlaceholders.add(sqrt((placeholderLowerCenterX - placeholderUpperCenterX).pow(2) + (placeholderLowerTopY - placeholderUpperBottomY).pow(2)))
        }

        // Both averages are taken over teethCount pairs; with no pairs, each divides 0 by 0 and
        // gives NaN.
        return ArchDistanceEstimates(distances.sum() / distances.size, distancesWithPlaceholders.sum() / distancesWithPlaceholders.size)
    }

    /** Creates a snapshot of the current aggregated metrics. */
    fun snapshot(): ScanningMetrics {
        // The timestamp is taken at snapshot time, and the aggregated teeth count is truncated, so
        // 7.5 becomes 7.
        val m = ScanningMetrics(
            Instant.now(),
            input,
            faceBoundingBox.value(),
            mouthBoundingBox.value(),
            teethCount.value()?.toInt(),
            teethBoundingBoxes,
            teethSizesPx
        )
        // The remaining fields are set after construction; each holds the series' current
        // aggregate, or null.
        m.deviceOrientation = deviceOrientation
        m.faceDistance = faceDistance.value()
        m.relativeMouthBoundingBox = relativeMouthBoundingBox.value()
        m.mouthDistance = mouthDistance.value()
        m.mouthOffCenter = mouthOffCenter.value()
        m.mouthBoundingBoxRatio = mouthBoundingBoxRatio.value()
        m.relativeNoseBoundingBox = relativeNoseBoundingBox.value()
        m.noseBoundingBox = noseBoundingBox.value()
        m.archOverlap = archOverlap.value()
        m.archDistance = archDistance.value()
        m.archDistanceWithPlaceholder = archDistanceWithPlaceholder.value()
        m.poseUpper = poseUpper.value()
        m.poseLower = poseLower.value()
        m.adHocPoseUpper = adHocPoseUpper.value()
        m.adHocPoseLower = adHocPoseLower.value()
        m.noseMouthPoseUpper = noseMouthPoseUpper.value()
        m.noseMouthPoseLower = noseMouthPoseLower.value()
        return m
    }

    /** Thresholds above which metrics get reset. */
    data class ResetThresholds(
        /** The max allowed left/top difference between current and oldest face bounding boxes. */
        var faceBboxOrigin: Float? = null,
        /** The max allowed width/height difference between current and oldest face bounding boxes. */
        var faceBboxSize: Float? = null,
        /** The max allowed width/height difference between current and oldest mouth bounding boxes. */
        var mouthBboxSize: Float? = null,
    )

    /** Container for [archDistance] and [archDistanceWithPlaceholder] */
    data class ArchDistanceEstimates(
        /** Average distance between corresponding teeth between top and bottom arch */
        val distance: Float,
        /** The average distance between top and bottom teeth, using placeholders for missing teeth. */
        val distanceWithPlaceholders: Float
    )
}

/*
 * Geometry and aggregation helpers for scan analysis. Operators and extensions on SizeF, RectF and
 * Pair do component-wise math. Prediction collections are reduced to one highest-confidence entry
 * per identifier, and those entries' boxes feed tooth-set lookups, unions, centers and the arch
 * overlap metric. Float collections get a median, and feedback collections get a weight-summed
 * frequency per category. Every function builds and returns new objects and leaves its receiver
 * unchanged.
 */
operator fun Pair<Float, Float>.times(other: Pair<Float, Float>): Pair<Float, Float> =
    Pair(first * other.first, second * other.second)

operator fun SizeF.times(other: SizeF) = SizeF(width * other.width, height * other.height)

operator fun SizeF.times(other: Float) = SizeF(width * other, height * other)

operator fun SizeF.div(other: SizeF): SizeF = SizeF(width / other.width, height / other.height)

operator fun SizeF.minus(other: SizeF): SizeF = SizeF(width - other.width, height - other.height)

fun SizeF.abs(): SizeF = SizeF(abs(width), abs(height))

fun SizeF.aspectRatio(): Float = width / height

fun SizeF.scaleToCover(other: SizeF): SizeF = this * calcScaleToCover(other)

/**
 * Picks the larger per-axis ratio so both sides reach at least the other size; for example, 100x50
 * against 200x200 gives 4, making 400x200. A zero dimension gives an infinite ratio, which falls
 * back to 1.
 */
fun SizeF.calcScaleToCover(other: SizeF): Float {
    val scale = (other / this)
    val s = max(scale.width, scale.height)
    return if (s.isInfinite()) 1.0f else s
}

fun RectF.aspectRatio(): Float {
    return size().aspectRatio()
}

fun RectF.size(): SizeF = SizeF(abs(width()), abs(height()))

fun RectF.normalizedUsing(size: SizeF) =
    RectF(left / size.width, top / size.height, right / size.width, bottom / size.height)

/**
 * Grows or shrinks about the center, so a 0..10 span with factor 2 becomes -5..15.
 */
fun RectF.scaledByFactor(factor: SizeF): RectF {
    val deltaWidth = (right - left) * (factor.width - 1.0f)
    val deltaHeight = (bottom - top) * (factor.height - 1.0f)
    return RectF(
        left - deltaWidth / 2,
        top - deltaHeight / 2,
        right + deltaWidth / 2,
        bottom + deltaHeight / 2
    )
}

fun RectF.scaledToSize(size: SizeF): RectF {
    return RectF(
        left * size.width,
        top * size.height,
        right * size.width,
        bottom * size.height
    )
}

fun RectF.offsetBy(parent: RectF): RectF {
    return RectF(
        left + parent.left,
        top + parent.top,
        right + parent.left,
        bottom + parent.top
    )
}

fun RectF.inflatedByPercent(percent: Float): RectF = inflatedBy(SizeF(width() * percent, height() * percent))

fun RectF.inflatedBy(delta: Float): RectF = inflatedBy(SizeF(delta, delta))

/**
 * Only left and top are clamped at 0; right and bottom can grow freely.
 */
fun RectF.inflatedBy(delta: SizeF): RectF {
    return RectF(
        max(left - delta.width, 0f),
        max(top - delta.height, 0f),
        right + delta.width,
        bottom + delta.height
    )
}

fun RectF.area() = abs(width()) * abs(height())

fun RectF.intersection(other: RectF): RectF? {
    return if (RectF.intersects(this, other))
        RectF(max(left, other.left), max(top, other.top), min(right, other.right), min(bottom, other.bottom))
    else null
}

/**
 * Takes the min and max over both edges, so boxes with swapped edges still produce a correctly
 * ordered union.
 */
fun Collection<RectF>.union(): RectF? {
    if (this.isEmpty()) return null
    val top = (this.map { it.top } + this.map { it.bottom }).minOrNull()
    val bottom = (this.map { it.top } + this.map { it.bottom }).maxOrNull()
    val left = (this.map { it.left } + this.map { it.right }).minOrNull()
    val right = (this.map { it.left } + this.map { it.right }).maxOrNull()
    return RectF(left!!, top!!, right!!, bottom!!)
}

fun Collection<ObjectPrediction>.boundingBoxes(teeth: TeethSet): List<RectF?> {
    val uniq = uniqueIntKey()
    // Identifiers are keyed by tooth number, so each tooth of the range looks up its own box;
    // absent teeth yield null entries in order.
    return TeethNumbers.get(teeth.range).map { uniq[it.number]?.boundingBox }
}

fun Collection<ObjectPrediction>.boundingBoxesNotNull(teeth: TeethSet): List<RectF> {
    return boundingBoxes(teeth).filterNotNull()
}

/**
 * Sorting first makes distinctBy keep the most confident prediction per identifier. Identifiers
 * must be "T" followed by digits, or toInt throws.
 */
fun Collection<ObjectPrediction>.uniqueIntKey(): Map<Int, ObjectPrediction> {
    return sortedByDescending { it.confidence }
        .distinctBy { it.identifier }
        .associateBy { it.identifier.removePrefix("T").toInt() }
}

fun Collection<ObjectPrediction>.uniqueStringKey(): Map<String, ObjectPrediction> {
    return sortedByDescending { it.confidence }
        .distinctBy { it.identifier }
        .associateBy { it.identifier }
}

fun Collection<ObjectPrediction>.centerOf(teeth: TeethSet): PointF? {
    val box = boundingBoxesNotNull(teeth).union() ?: return null
    return PointF(box.centerX(), box.centerY())
}

private fun archOverlapInflate(list: List<RectF?>): List<RectF?> {
    return list.map { it?.inflatedBy(abs(it.height()) * 0.02f) }
}

// Median overlap area of matching upper/lower teeth boxes, scaled by 1000
fun Collection<ObjectPrediction>.archOverlap(): Float? {
    val data = TeethData(boundingBoxes(TeethSet.All))
    val upperBoxes = archOverlapInflate(data.get(TeethSet.UpperN(8)))
    val lowerBoxes = archOverlapInflate(data.get(TeethSet.LowerN(8)))
    // Pairs upper and lower boxes by position. A pair missing either box is dropped, while a pair
    // whose boxes don't overlap counts as 0.
    return (0 until min(upperBoxes.size, lowerBoxes.size)).mapNotNull { i ->
        val upper = upperBoxes[i]
        val lower = lowerBoxes[i]
        if (upper == null || lower == null) null
        else upper.intersection(lower)?.area() ?: 0f
    }.median()?.times(1000)
}

/**
 * Returns null when empty; for example, 3,1,2,4 sorts to 4,3,2,1 and gives (3+2)/2 = 2.5.
 */
fun Collection<Float>.median(): Float? {
    if (this.size <= 0) return null
    val sorted = this.sortedDescending()
    val m = this.size / 2
    return if (this.size % 2 != 0) sorted[m] else (sorted[m - 1] + sorted[m]) / 2
}

/**
 * Groups by category id, uses the most recently created feedback as the key, and sums the group's
 * weights as the value.
 */
fun Collection<ScanningFeedback>.weightedFrequency(): Map<ScanningFeedback, Int> {
    return this.groupBy { it.category.id }
        .mapValues { it.value.sortedByDescending { v -> v.created }.first() to it.value.sumOf { v -> v.weight } }
        .mapKeys { it.value.first }
        .mapValues { it.value.second }
}

/**
 * Returns every feedback tied at the top weight, or null for an empty collection.
 */
fun Collection<ScanningFeedback>.weightedMostFrequent(): List<ScanningFeedback>? {
    val max = this.weightedFrequency().values.maxOrNull() ?: return null
    return this.weightedFrequency().filter { it.value == max }.keys.toList()
}
