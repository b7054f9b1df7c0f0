/*
 * Models one piece of feedback shown during a smile scan: a category saying what needs correcting,
 * an integer weight, and an instruction string built from the category. Category is a sealed set
 * of cases with fixed ids, and several cases carry MetricTuple measurements or a TurnDirection
 * that the text uses. The companion's instructions function maps each case to text, and the init
 * block calls it, so building a ScanningFeedback is all a caller does to get its instructions.
 */
package com.selberel.smile_scanning.aggregator

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.selberel.smile_scanning.domain.model.Arch
import com.selberel.smile_scanning.domain.model.Pose
import java.time.Instant
import kotlin.math.abs
import kotlin.math.roundToInt

data class ScanningFeedback(
    var category: Category,
    var weight: Int,
    var instructions: String? = null
) {

    /**
     * Never set by this class, so it stays null until a caller assigns it.
     */
    var created: Instant? = null

    /**
     * Runs once at construction, so assigning category later leaves instructions unchanged.
     */
    init {
        // Instructions are always derived from the category, whatever was passed in.
        this.instructions = Companion.instructions(category)
    }

    /**
     * The private constructor means only the nested cases can be Categories; class cases are not
     * data classes, so two instances compare by identity.
     */
    sealed class Category private constructor(val id: Int) {
        object TiltPhoneUpward : Category(1)
        class TurnCamera(val position: Pose.CameraPosition) : Category(2)
        class PoseTransition(val pose: Pose, val previousPose: Pose) : Category(3)

        object TooDark : Category(4)
        object TooBright : Category(5)
        object MouthNotDetected : Category(6)
        object MouthOffCenter : Category(7)
        object MouthClosed : Category(8)
        object MouthOpen : Category(9)
        class OpenWider(val archDistance: MetricTuple?) : Category(10)
        class CloseNarrower(val archDistance: MetricTuple?) : Category(11)
        class NoTeeth(val pose: Pose) : Category(12)
        class NotEnoughTeeth(val arch: Arch?, val coverage: Map<Arch, Float>, val tooltip: Boolean) : Category(13)
        class TooFar(val distance: MetricTuple) : Category(14)
        class TooClose(val distance: MetricTuple) : Category(15)
        class ChinUp(val alt: MetricTuple?) : Category(16)
        class ChinDown(val alt: MetricTuple?) : Category(17)
        class Turn(val direction: TurnDirection, val az: MetricTuple) : Category(18)
        class LookStraight(val direction: TurnDirection, val az: MetricTuple) : Category(19)
        object Other : Category(20)
    }

    data class MetricTuple(val initial: Float, val target: Float, val current: Float) {
        /**
         * Rounds each value to the nearest multiple of bucketSize / 100. For example, with
         * bucketSize 5, the value 0.237 becomes 4.74, rounds to 5, and 5 * 0.05 gives 0.25.
         */
        fun normed(bucketSize: Float): MetricTuple {
            fun norm(bucketSize: Float, x: Float) =
                (x * 100 / bucketSize).roundToInt() * (bucketSize / 100)

            return MetricTuple(
                norm(bucketSize, initial),
                norm(bucketSize, target),
                norm(bucketSize, current)
            )
        }
    }

    /**
     * rawValue is not stored; Gson uses the SerializedName values, while string templates print
     * the enum name, such as LEFT.
     */
    enum class TurnDirection(rawValue: String) {
        @SerializedName("left") LEFT("left"), @SerializedName("right") RIGHT("right");
    }

    companion object {
        /**
         * The when is an exhaustive expression over the sealed class, so adding a Category case
         * fails to compile until it gets a branch here.
         */
        private fun instructions(category: Category): String =
            when (category) {
                Category.TiltPhoneUpward ->
                    "Tilt the phone upward"
                is Category.TurnCamera -> "Turn the phone ${category.position.turnDirections()}"
                is Category.PoseTransition ->
                    " "
                Category.TooDark ->
                    "Move to better light conditions"
                Category.TooBright ->
                    " "
                Category.MouthNotDetected ->
                    "Focus on the mouth"
                Category.MouthOffCenter ->
                    "Focus on the mouth"
                Category.MouthClosed ->
                    "Open mouth"
                Category.MouthOpen ->
                    "Bite down, please"
                is Category.OpenWider ->
                    "Open wider"
                is Category.CloseNarrower ->
                    "Close mouth a bit"
                is Category.NoTeeth ->
                    "Show teeth"
                is Category.NotEnoughTeeth ->
                    "Show more ${category.arch?.rawValue ?: ""} teeth"
                is Category.TooFar ->
                    "Closer, please"
                is Category.TooClose ->
                    "Too close"
                is Category.ChinUp -> "Chin up, please"
                is Category.ChinDown -> "Chin down, please"
                is Category.Turn -> with(category) {
                    // Chooses between the two messages. For example, with initial 0, target 30 and
                    // current -20, traveled is 50 and remaining is 20 + 30 = 50, giving "Turn your
                    // head". At current -25, traveled is 55 against 45, giving the "Your other"
                    // text.
                    val traveled = abs(az.target - az.current)
                    val remaining = (40 - abs(az.current)) + abs(az.target - az.initial)
                    when (direction) {
                        TurnDirection.LEFT -> if (traveled > remaining) "Your other $direction \uD83D\uDE43" else "Turn your head $direction"
                        TurnDirection.RIGHT -> if (traveled > remaining) "Your other $direction \uD83D\uDE43" else "Turn your head $direction"
                    }
                }
                is Category.LookStraight ->
                        "Look straight please"
                // Logs an error under the FeedbackAggregatorImpl tag and returns an empty
                // instruction.
                Category.Other -> {
                    Log.e("FeedbackAggregatorImpl", "Bad instruction category")
                    ""
                }
            }
    }
}
