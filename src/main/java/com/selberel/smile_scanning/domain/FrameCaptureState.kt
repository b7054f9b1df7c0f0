/*
 * Holds the observable state of the scanning screen as a view model: the current capture step, a
 * sealed app state, and UI values derived from both. A new state recomputes feedback, the
 * recording flag and frame progress, and a new step recomputes the pitch count and progress
 * position. The constructor uses setValue and observeForever, so it must run on the main thread.
 */
package com.selberel.smile_scanning.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.Pose

open class FrameCaptureState(var framesPerPose: Int, initialStep: FrameCaptureStep, smileScanningApp: Application) : AndroidViewModel(smileScanningApp) {
    // Current capture
    protected val _step = MutableLiveData<FrameCaptureStep>()
    val step: LiveData<FrameCaptureStep> = _step

    // App state
    sealed class State {
        class PoseIntro(val pose: Pose, val interstice: Boolean) : State()
        class Recording(val recordingState: RecordingState) : State()
        class Feedback(val scanningFeedback: ScanningFeedback?) : State()
        object Finished : State()

        enum class RecordingState { STARTED, CAPTURING_FRAME, CAPTURED_FRAME, CAPTURED_ALL_FRAMES }
    }

    protected val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    // Progress
    val _captureProgress = MutableLiveData(0f)
    val captureProgress: LiveData<Float> = _captureProgress

    val _isRecording = MutableLiveData(false)
    val isRecording: LiveData<Boolean> = _isRecording

    val _isTooltipVisible = MutableLiveData(false)
    val isTooltipVisible: LiveData<Boolean> = _isTooltipVisible

    // Feedback
    val _userFeedback = MutableLiveData<ScanningFeedback?>(null)
    val userFeedback: LiveData<ScanningFeedback?> = _userFeedback

    val _totalPitches = MutableLiveData<Int>()
    val totalPitches: LiveData<Int> = _totalPitches

    val _progressCount = MutableLiveData<Int>()
    val progressCount: LiveData<Int> = _progressCount

    init {
        bindState()

        // Kick off the first pose intro step
        _step.value = initialStep
        _state.value = State.PoseIntro(initialStep.currentPose, false)

        step.observeForever { newStep ->
            _totalPitches.postValue(newStep.posesToCapture.distinctBy { it.pitch }.size)
            // Position of the current pose in the list, wrapped by the pitch count and made one
            // based: with six poses over three pitches, index 4 gives 4 % 3 + 1 = 2.
            _progressCount.postValue(newStep.posesToCapture.map { it }.indexOfFirst { it == currentPose } % (totalPitches.value ?: 1) + 1)
        }
    }

    val currentPose: Pose get() {
        return step.value?.currentPose ?: Pose.NoPose()
    }

    private fun bindState() {
        state.observeForever { newState ->
            // User facing feedback notifications, for non recording states
            val feedback = if (newState is State.Feedback) newState.scanningFeedback else null
            _userFeedback.postValue(feedback)
            // Whether the current state is a recording state
            _isRecording.postValue(newState is State.Recording)

            val numberOfFrames = step.value?.framesCaptured?.toFloat() ?: 0f
            // Fraction of the pose recorded, refreshed only when the state changes: 3 frames with
            // framesPerPose of 10 gives 0.3.
            _captureProgress.postValue(numberOfFrames / framesPerPose)
        }
    }
}
