// Feedback rules for the guided scan: each frame's metrics give one instruction, or null when the
// frame fits the pose. The app calls initFeedbackProviders once, getFeedback per frame and
// resetFeedbackProviders when the pose changes; for transitionDuration seconds after that change
// every frame gives the pose transition, while the user moves to the new pose.
var providers = { method: null, settings: null, transitionDuration: 0, pose: null, previousPose: null, poseChangedAt: null };

function initFeedbackProviders(method, settings, transitionDuration) {
  providers.method = method;
  providers.settings = settings;
  providers.transitionDuration = transitionDuration;
}

function resetFeedbackProviders(pose) {
  providers.previousPose = providers.pose;
  providers.pose = pose;
  providers.poseChangedAt = Date.now();
}

function getFeedback(metrics, pose) {
  if (isPresent(providers.poseChangedAt) && Date.now() - providers.poseChangedAt < providers.transitionDuration * 1000) {
    return feedback("poseTransition", { pose: pose, previousPose: providers.previousPose || {} });
  }
  if (!isPresent(metrics.mouthBbox)) {
    return feedback("mouthNotDetected");
  }
  if (!isPresent(metrics.teethCount) || metrics.teethCount < 1) {
    return feedback("noTeeth", { pose: pose });
  }
  return null;
}
