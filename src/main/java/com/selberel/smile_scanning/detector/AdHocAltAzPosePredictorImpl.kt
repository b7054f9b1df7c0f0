/*
 * Turns a list of detected tooth boxes into one pose prediction. It holds an altitude/azimuth pair
 * for the upper teeth and one for the lower teeth, and a pair is null if either angle cannot be
 * computed for that set. Altitude comes from the vertical spread of the boxes, less the tallest
 * box. Azimuth comes from where the center of the UpperN(2) or LowerN(2) set falls across the
 * union of all boxes.
 */
package com.selberel.smile_scanning.detector

import com.selberel.smile_scanning.domain.model.AltAzimuth
import com.selberel.smile_scanning.domain.model.AltAzimuthPosePredictionImpl
import com.selberel.smile_scanning.domain.model.ObjectPrediction
import com.selberel.smile_scanning.domain.model.TeethSet
import com.selberel.smile_scanning.domain.model.boundingBoxesNotNull
import com.selberel.smile_scanning.domain.model.centerOf
import com.selberel.smile_scanning.domain.model.union
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class AdHocAltAzPosePredictorImpl : PredictorImpl<AltAzimuthPosePredictionImpl, List<ObjectPrediction>>(30) {

    override fun doPredict(input: List<ObjectPrediction>) {
        _predictions.value = UniqueList(calcPose(input))
    }

    private fun calcPose(input: List<ObjectPrediction>) = listOf(TeethSet.Upper, TeethSet.Lower)
        .map { set -> calcAlt(input, set)?.let { alt -> calcAz(input, set)?.let { az -> AltAzimuth(alt, az) } } }.let {
            // it[0] is the upper result and it[1] the lower, following the order of the list
            // above.
            listOf(AltAzimuthPosePredictionImpl(it[0], it[1]))
        }

    private fun calcAlt(teeth:List<ObjectPrediction>, teethSet: TeethSet): Float? {
        val teeth = teeth.boundingBoxesNotNull(teethSet)

        val min = teeth.minOfOrNull { it.top }
        val max = teeth.maxOfOrNull { it.bottom }
        val height = teeth.maxOfOrNull { abs(it.height()) }
        return if (min != null && max != null && height != null) {
            fun getDirectionSign() : Float {
                val index = teeth.map { it.top }.indexOf(min)
                return if (index in 2..teeth.size - 2) -1f
                else 1f
            }

            ((max - min - height) * 100).roundToInt() * getDirectionSign()
        } else null
    }

    private fun calcAz(teeth:List<ObjectPrediction>, teethSet: TeethSet): Float? {
        val allTeethRect = teeth.boundingBoxesNotNull(teethSet).union()
        // allTeethRect.width() is the major size (the teeth arc diameter)

        val baseMostTeethSet = if (teethSet == TeethSet.Upper) {
            TeethSet.UpperN(2)
        } else if (teethSet == TeethSet.Lower) {
            TeethSet.LowerN(2)
        } else {
            return null
        }
        val retroMostTeethCenter = baseMostTeethSet.let { teeth.centerOf(baseMostTeethSet); }

        return if (retroMostTeethCenter != null && allTeethRect != null) {
            fun getDirectionSign() : Float {
                val leftSide = retroMostTeethCenter.x - allTeethRect.left
                val rightSide = abs(allTeethRect.width()) - leftSide
                return if (leftSide < rightSide) -1f
                else 1f
            }
            val pureValue = min(
                retroMostTeethCenter.x - allTeethRect.left,
                abs(allTeethRect.width()) - (retroMostTeethCenter.x - allTeethRect.left)
            ) / abs(allTeethRect.width())
            (pureValue - 0.5f) * 110 * getDirectionSign()
        } else null
    }
}
