/*
 * Geometry and aggregation helpers for scan analysis. Operators and extensions on SizeF, RectF and
 * Pair do component-wise math. Prediction collections are reduced to one highest-confidence entry
 * per identifier, and those entries' boxes feed tooth-set lookups, unions, centers and the arch
 * overlap metric. Float collections get a median, and feedback collections get a weight-summed
 * frequency per category. Every function builds and returns new objects and leaves its receiver
 * unchanged.
 */
package com.selberel.smile_scanning.domain.model

import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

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
    // Identifiers are keyed by number, so index i looks up tooth i+1; absent teeth yield null
    // entries in order.
    return TeethNumbers.get(teeth.range).map { uniq[it.index + 1]?.boundingBox }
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
