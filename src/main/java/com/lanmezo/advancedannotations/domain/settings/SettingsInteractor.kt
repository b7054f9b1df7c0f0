/*
 * Loads the annotation settings once Start is sent to actions; state tells Loading, then Ready with
 * the settings or Failure with the error.
 */
package com.lanmezo.advancedannotations.domain.settings

import com.lanmezo.libraries.archi.nucleus.Action
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

interface SettingsInteractor {
    val actions: Observer<Action>

    val state: Observable<State>

    fun clear()

    object Start : Action

    sealed class State {
        object Loading : State()
        data class Ready(val settings: List<Setting>) : State()
        data class Failure(val throwable: Throwable) : State()
    }
}
