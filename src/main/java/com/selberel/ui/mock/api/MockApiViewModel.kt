/*
 * Drives a screen for picking mock API responses and switching mocking on or off. One endpoints
 * object is read from the mock manager and shared by both handlers. Each handler mutates it in
 * place, writes it back through apiEndpoints, then copies its values into the UI state. The
 * initial state's callbacks route UI input to those handlers.
 */
package com.selberel.ui.mock.api

import androidx.lifecycle.Lifecycle
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.MockManager
import com.selberel.data.mock.models.MOCK_ENDPOINTS
import com.selberel.data.mock.models.SavedEndpointResponse
import com.selberel.data.model.mtp.MTPState
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Job

class MockApiViewModel(
    private val mockManager: MockManager,
    private val storage: StorageManager
) : MviViewModel<MockApiUiState, MockApiEvent>() {

    /**
     * Read once and kept for the view model's life, so every change goes through this single
     * instance.
     */
    private val mockApiEndpoints = mockManager.apiEndpoints

    private val initialState = mockApiEndpoints.run {
        MockApiUiState(
            apiOverrideEnabled = enable,
            apiEndpoints = MOCK_ENDPOINTS,
            selectedResponses = savedResponses,
            onResponseSelected = {
                onResponseSelected(it)
            },
            onEnableChanged = {
                onEnableChanged(it)
            })
    }

    override val initialUiState: MockApiUiState get() = initialState

    override fun initialize(lifecycle: Lifecycle) {
        mockManager.apiEndpoints
    }

    private fun onResponseSelected(response: SavedEndpointResponse) = launch {
        // Selecting a waiting room progress mock also moves the stored MTP state along
        val mtpState = when (response.assetName) {
            "waitingroom_progress_1.json" -> MTPState.UPLOADING_DATA
            "waitingroom_progress_2.json" -> MTPState.PROCESSING_DATA
            "waitingroom_progress_3.json" -> MTPState.COMPLETED
            else -> null
        }

        // The save and write-back come before the UI update so the copied responses include this
        // selection; the MTP state is stored last, and only for the three progress assets.
        mockApiEndpoints.saveEndpointResponse(response)
        mockManager.apiEndpoints = mockApiEndpoints

        updateUiState {
            it.copy(
                apiOverrideEnabled = mockApiEndpoints.enable,
                selectedResponses = mockApiEndpoints.savedResponses
            )
        }

        mtpState?.let { storage.setMTPState(it) }
    }

    private fun onEnableChanged(enable: Boolean) = launch {
        // Follows the same mutate-then-persist order as response selection, but refreshes only the
        // enable flag.
        mockApiEndpoints.changeEnable(enable)
        mockManager.apiEndpoints = mockApiEndpoints

        updateUiState { state ->
            state.copy(
                apiOverrideEnabled = mockApiEndpoints.enable
            )
        }
    }
}
