/*
 * Bundles fifteen feedback-metric threshold groups into one mutable holder; calling it with no
 * arguments builds each group from its own default constructor, so callers can start from defaults
 * and reassign single groups.
 */
package com.selberel.smile_scanning.domain.model

/**
 * Equality and hashCode compare all fifteen groups, and copy() is shallow: a copy refers to the
 * same group instances, so changing a group through one object also shows through the other if
 * that group is mutable.
 */
data class FeedbackMetricThresholdSettings (
    var mouthCenteredSettings: MouthCenteredSettings =  MouthCenteredSettings(),
    var mouthDistanceSettings: MouthDistanceSettings =  MouthDistanceSettings(),
    var mouthForPoseSettings: MouthForPoseSettings =  MouthForPoseSettings(),
    var mouthForNoseMouthPoseSettings: MouthForNoseMouthPoseSettings = MouthForNoseMouthPoseSettings(),
    var teethForPoseSettings: TeethForPoseSettings =  TeethForPoseSettings(),
    var teethCountArchCoverageForPoseSettings: TeethCountArchCoverageForPoseSettings =  TeethCountArchCoverageForPoseSettings(),
    var lowerArchCoverageSettings: LowerArchCoverageSettings =  LowerArchCoverageSettings(),
    var archDistanceSettings: ArchDistanceSettings =  ArchDistanceSettings(),
    var poseUpperAltSettings: PoseUpperAltSettings =  PoseUpperAltSettings(),
    var poseLowerAltSettings: PoseLowerAltSettings =  PoseLowerAltSettings(),
    var noseMouthPoseLowerAltSettings: NoseMouthPoseLowerAltSettings =  NoseMouthPoseLowerAltSettings(),
    var poseBothAltSettings: PoseBothAltSettings =  PoseBothAltSettings(),
    var poseAzSettings: PoseAzSettings =  PoseAzSettings(),
    var noseMouthPoseAzSettings: NoseMouthPoseAzSettings =  NoseMouthPoseAzSettings(),
    var teethWeCareAboutSettings: TeethWeCareAboutSettings =  TeethWeCareAboutSettings()
)
