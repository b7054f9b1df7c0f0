/*
 * Adapts the tutorial view model into a plain (ScannerState) -> Unit function, so it can be passed
 * wherever a state callback is expected.
 */
package com.selberel.smile_scanning.ui

import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorialViewModel

/**
 * A function class that passes each new [ScannerState] on to the [NeedHelpTutorialViewModel].
 *
 * @property needHelpTutorialViewModel [NeedHelpTutorialViewModel] to give it the scanner state.
 * @see NeedHelpTutorialViewModel.onNewScannerState
 */
private class OnScannerStateChanged(
    private val needHelpTutorialViewModel: NeedHelpTutorialViewModel
) : (ScannerState) -> Unit {

    /**
     * Each state is forwarded unchanged and at once, with no filtering of repeated states.
     */
    override operator fun invoke(scannerState: ScannerState) {
        needHelpTutorialViewModel.onNewScannerState(scannerState)
    }
}
