/*
 * Base ViewModel that holds a LiveData UI state and a separate stream of one-time events built on
 * Event. Subclasses change the state by applying a copy function to it. Reads fall back to
 * initialUiState until the first update. Coroutines started through launch run in viewModelScope,
 * on IO by default, so they are cancelled when the ViewModel is cleared.
 */
package com.selberel.smile_scanning.data.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * copied from smile b2c project
 *
 * This should not be used, It's a direct copy-paste from the b2c project. A lot of boilerplate code that should be avoided
 */
@Deprecated("This should not be used, It's a direct copy-paste from the b2c project. A lot of boilerplate code that should be avoided")
abstract class MviViewModel<UiState, E> : ViewModel() {


    protected val _uiState = MutableLiveData<UiState>()

    val uiState: LiveData<UiState>
        get() = _uiState

    suspend fun updateUiState(update: UiState.() -> UiState) =
        withContext(Dispatchers.Main) {
            // Switching to Main is required because LiveData.setValue must run on the main thread.
            // On the first update the lambda receives initialUiState.
            _uiState.value = update(_uiState.value ?: initialUiState)
        }

    val currentUiState: UiState
        get() = _uiState.value ?: initialUiState

    protected abstract val initialUiState: UiState

    private val _events = MutableLiveData<Event<E>>()
    fun onEvent(): LiveData<Event<E>> = _events
    fun pushEvent(event: E) = _events.postEvent(event)

    abstract fun initialize(lifecycle: Lifecycle)

    @Composable
    fun observeUiState() = uiState.observeAsState(initialUiState)

    @Composable
    fun observeErrorState() = uiState.observeAsState(initialUiState)

    fun launch(context: CoroutineContext = Dispatchers.IO, block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(context, block = block)
    }
}
