/*
 * Represents one position in an ordered pose list, with its own frame counter, start time and
 * feedback list; moving forward builds a new step over the same list instead of changing this one.
 */
package com.selberel.smile_scanning.domain

import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.Pose
import java.time.Instant

class FrameCaptureStep(val posesToCapture: List<Pose>, val currentPose: Pose = posesToCapture.first()) {
    var framesCaptured: Int = 0 // start at zero for the 0th frame
    var startedAt: Instant = Instant.now()
    var feedbackList: MutableList<ScanningFeedback> = arrayListOf()

    init {
        assert(posesToCapture.isNotEmpty())
    }

    val currentBaseName: String get() {
        // Frame 3 yields the pose's file base name followed by -3.
        return "${currentPose.fileBaseName()}-$framesCaptured"
    }

    /**
     * Brings up the next pose, if available
     * @return FrameCaptureStep or null, if out of poses
     */
    fun next(): FrameCaptureStep? {
        return nextPose { true }
    }

    fun nextSection(): FrameCaptureStep? {
        val currentTitle = currentPose.title()
        return nextPose { idx ->
            posesToCapture[idx].title() != currentTitle
        }
    }

    private fun nextPose(searchCondition: (idx: Int) -> Boolean): FrameCaptureStep? {
        val currentPoseIdx = posesToCapture.indexOfFirst { it.baseName() == currentPose.baseName() }
        if (currentPoseIdx == -1) {
            return null
        }

        // Scans only later indices and stops at the first one the condition accepts; with titles
        // A, A, B and the current pose at index 0, next gives index 1 and nextSection gives index
        // 2, and at the last index both return null.
        return (currentPoseIdx + 1 until posesToCapture.size).asSequence()
            .filter { searchCondition(it) }
            .map { idx ->
                FrameCaptureStep(posesToCapture, posesToCapture[idx])
            }.firstOrNull()
    }
}
