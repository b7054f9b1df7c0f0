/*
 * Holds a single pose timing value, which Gson serializes as a fractional number of seconds.
 */
package com.selberel.smile_scanning.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the pose metrics; the record timing is given in milliseconds and stored in seconds
 */
class PoseMetrics(
    poseRecordTiming: Long,
) {
    /**
     * Floating-point division keeps the fraction, so 1500 ms becomes 1.5 instead of 1.
     */
    @SerializedName("pose_record_timing")
    val poseRecordTimingSeconds: Double = poseRecordTiming / 1000.0
}
