/*
 * Shows a step-by-step help panel during scanning. onNewScannerState caches the scanner's pose in
 * lastState. A help button click, or a later pose change while help is open, turns that cached
 * pose into a full UI state through handleUpdateUiState. The isNeedHelpButtonClicked flag decides
 * both whether the panel is visible and whether pose changes rebuild it, and the dismiss callback
 * clears it. UI state writes run inside viewModelScope coroutines.
 */
package com.selberel.smile_scanning.ui.needhelp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.smile_scanning.AnalyticsImpl
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.SmileScanningEvents
import com.selberel.smile_scanning.data.utils.MviViewModel
import com.selberel.smile_scanning.ui.ScannerState
import kotlinx.coroutines.launch

class NeedHelpTutorialViewModel : MviViewModel<NeedHelpTutorialUiState, NeedHelpEvent>() {

    /**
     * Values put in the video field, one per pose: LOWER_INSTRUCTIONS for LOWER_POSE,
     * UPPER_INSTRUCTIONS for UPPER_POSE and STRAIGHT_INSTRUCTIONS for BOTH_POSE.
     */
    companion object {
        const val LOWER_INSTRUCTIONS = "lower_instructions_complete"
        const val UPPER_INSTRUCTIONS = "upper_instructions_complete"
        const val STRAIGHT_INSTRUCTIONS = "straight_instructions_complete"
    }

    /**
     * The dismiss handler is bound once here as a function reference, so every copy() of the state
     * carries it forward.
     */
    override val initialUiState = NeedHelpTutorialUiState(
        onDismissClick = ::onDismissClick
    )

    /**
     * True between a help button click and a dismiss; it sets showDialog in each rebuilt state and
     * gates rebuilds on pose changes.
     */
    private var isNeedHelpButtonClicked = false

    /**
     * Latest non-null scanner state, kept even while help is closed so that a click shows
     * instructions for the current pose.
     */
    private var lastState: ScannerState? = null

    override fun initialize(lifecycle: Lifecycle) {}

    private fun updateLastState(newState: ScannerState) {
        lastState = newState
    }

    /**
     * Sets the flag before rebuilding so the built state has showDialog true; if no scanner state
     * has arrived yet, nothing is shown.
     */
    fun onNeedHelpButtonClicked() = viewModelScope.launch {
        AnalyticsImpl.shared().trackEvent(SmileScanningEvents.HELP_BUTTON_CLICKED)
        AnalyticsImpl.shared().trackEvent(SmileScanningEvents.INTERSTITIAL_APPEARED)
        isNeedHelpButtonClicked = true
        handleUpdateUiState()
    }

    private fun handleUpdateUiState() = viewModelScope.launch {
        // With no pose reported yet there is nothing to describe, so the UI state stays untouched.
        val newState = lastState ?: return@launch

        // Each pose maps to a step of three: LOWER_POSE is step 1, BOTH_POSE is step 2 and
        // UPPER_POSE is step 3; all three share the second bullet.
        when (newState) {
            ScannerState.LOWER_POSE -> {
                updateUiState {
                    copy(
                        showDialog = isNeedHelpButtonClicked,
                        progressStepper = ProgressStepper(step = 1, totalSteps = 3),
                        title = NeedHelpUiText.ResID(R.string.need_help_button_lower_title),
                        firstCheck = NeedHelpUiText.BulletPoint(
                            R.string.need_help_button_lower_first_check_bold,
                            R.string.need_help_button_lower_first_check
                        ),
                        secondCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_second_check,
                            R.string.need_help_button_second_check_bold
                        ),
                        thirdCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_lower_third_check,
                            R.string.need_help_button_lower_third_check_bold
                        ),
                        buttonLabel = NeedHelpUiText.ResID(R.string.need_help_button_label),
                        video = LOWER_INSTRUCTIONS
                    )
                }
                updateLastState(newState)
            }
            ScannerState.UPPER_POSE -> {
                updateUiState {
                    copy(
                        showDialog = isNeedHelpButtonClicked,
                        progressStepper = ProgressStepper(step = 3, totalSteps = 3),
                        title = NeedHelpUiText.ResID(R.string.need_help_button_upper_title),
                        firstCheck = NeedHelpUiText.BulletMid(
                            R.string.need_help_button_upper_first_check,
                            R.string.need_help_button_upper_first_check_bold,
                            R.string.need_help_button_upper_first_check_b
                        ),
                        secondCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_second_check,
                            R.string.need_help_button_second_check_bold
                        ),
                        thirdCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_upper_third_check,
                            R.string.need_help_button_upper_third_check_bold
                        ),
                        buttonLabel = NeedHelpUiText.ResID(R.string.need_help_button_label),
                        video = UPPER_INSTRUCTIONS
                    )
                }
                updateLastState(newState)
            }
            ScannerState.BOTH_POSE -> {
                updateUiState {
                    copy(
                        showDialog = isNeedHelpButtonClicked,
                        progressStepper = ProgressStepper(step = 2, totalSteps = 3),
                        title = NeedHelpUiText.ResID(R.string.need_help_button_both_title),
                        firstCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_both_first_check,
                            R.string.need_help_button_both_first_check_bold
                        ),
                        secondCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_second_check,
                            R.string.need_help_button_second_check_bold
                        ),
                        thirdCheck = NeedHelpUiText.BulletInverted(
                            R.string.need_help_button_both_third_check,
                            R.string.need_help_button_both_third_check_bold
                        ),
                        buttonLabel = NeedHelpUiText.ResID(R.string.need_help_button_label),
                        video = STRAIGHT_INSTRUCTIONS
                    )
                }
                updateLastState(newState)
            }
            // PAUSED hides the panel but keeps the flag, so the next pose rebuilds it as visible;
            // for example, LOWER_POSE, then PAUSED, then LOWER_POSE reopens step 1.
            ScannerState.PAUSED -> {
                updateUiState {
                    copy(showDialog = false)
                }
            }
            else -> {}
        }
    }

    /**
     * Null and repeated states are dropped, so a pose reported twice does not rebuild the state;
     * the cache updates even while help is closed.
     */
    fun onNewScannerState(newValue: ScannerState?) {
        if (newValue == null) return
        if (lastState == newValue) return

        lastState = newValue
        if (isNeedHelpButtonClicked) {
            handleUpdateUiState()
        }
    }

    /**
     * Hides the panel in a coroutine but clears the flag at once, so pose changes that arrive
     * after a dismiss trigger no rebuild.
     */
    private fun onDismissClick() {
        AnalyticsImpl.shared().trackEvent(SmileScanningEvents.INTERSTITIAL_DISMISSED)
        viewModelScope.launch {
            updateUiState {
                copy(showDialog = false)
            }
        }
        isNeedHelpButtonClicked = false
    }
}
