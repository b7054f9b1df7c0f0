// Feedback rules for the guided scan: each frame's metrics give one instruction, or null when the
// frame fits the pose. The app calls initFeedbackProviders once, getFeedback per frame and
// resetFeedbackProviders when the pose changes.
var providers = { method: null, settings: null, transitionDuration: 0, pose: null };

function initFeedbackProviders(method, settings, transitionDuration) {
  providers.method = method;
  providers.settings = settings;
  providers.transitionDuration = transitionDuration;
}

function resetFeedbackProviders(pose) {
  providers.pose = pose;
}

function getFeedback(metrics, pose) {
  if (!isPresent(metrics.mouthBbox)) {
    return feedback("mouthNotDetected");
  }
  if (!isPresent(metrics.teethCount) || metrics.teethCount < 1) {
    return feedback("noTeeth", { pose: pose });
  }
  return null;
}
