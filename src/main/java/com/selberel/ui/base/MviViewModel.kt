/*
 * Base view model that keeps one UI state in a LiveData and sends one-off events through a
 * separate LiveData wrapped in Event. Subclasses supply initialUiState, which every reader falls
 * back to until a state has been set. They change the state through updateUiState, which reads the
 * current value and writes the result on the main thread. Views observe uiState, directly or from
 * Compose, and onEvent. launch runs work in viewModelScope, on the IO dispatcher by default.
 */
package com.selberel.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class MviViewModel<UiState, E> : ViewModel() {
    /**
     * In order to avoid exposing a mutable LiveData to the outer world
     * we define two different reference variables. One mutable that exists
     * only inside of the ViewModel hierarchy, and one that's exposed to the outside world
     * that's only a LiveData reference instead of a MutableLiveData.
     */
    protected val _uiState: MutableLiveData<UiState> = MutableLiveData()
    /**
     * Events are kept separate from the state so that a one-off event never becomes part of the
     * state; pushEvent posts each one wrapped in Event.
     */
    private val _events = MutableLiveData<Event<E>>()

    protected abstract val initialUiState: UiState

    abstract fun initialize(lifecycle: Lifecycle)

    val uiState: LiveData<UiState>
        get() = _uiState

    /**
     * Updates the current state on the main thread.
     */
    suspend fun updateUiState(update: UiState.(UiState) -> UiState) = withContext(Dispatchers.Main) {
        // The read and the write both run on the main thread with no suspension between them, so
        // updates run one at a time and one update cannot overwrite another with a stale state.
        val currentState = _uiState.value
            ?: initialUiState // if the current state is nil, we use the initial UI state
        _uiState.value = currentState.update(currentState)
    }

    /**
     * Get Current state
     */
    fun getCurrentUiState(): UiState = _uiState.value
        ?: initialUiState // if the current state is nil, we use the initial UI state

    @get:JvmName("currentUiStateValue")
    val currentUiState: UiState get() = getCurrentUiState()

    fun onEvent(): LiveData<Event<E>> = _events

    /**
     * Pass the events to the view.
     */
    fun pushEvent(event: E) = _events.postEvent(event)

    /**
     * Until uiState has a value, Compose receives initialUiState as the starting state.
     */
    @Composable
    fun observeUiState(): State<UiState> = uiState.observeAsState(initialUiState)

    @Composable
    fun observeErrorState(): State<UiState> = uiState.observeAsState(initialUiState)

    /**
     * Delegate complex, suspend functions to IO dispatcher.
     */
    fun launch(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context, CoroutineStart.DEFAULT, block)
}
