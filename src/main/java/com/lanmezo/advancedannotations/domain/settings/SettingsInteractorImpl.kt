/*
 * The settings state machine: Start fetches the settings from the repository (again after a
 * failure); the answer becomes Ready or Failure.
 */
package com.lanmezo.advancedannotations.domain.settings

import com.lanmezo.advancedannotations.domain.AdvancedAnnotationsRepository
import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.libraries.archi.nucleus.Command
import com.lanmezo.libraries.archi.nucleus.NoCommand
import com.lanmezo.libraries.archi.nucleus.Nucleus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Wraps one Nucleus whose state starts as Loading. It turns each Start into a repository fetch
 * unless the settings are already Ready.
 */
class SettingsInteractorImpl(private val repository: AdvancedAnnotationsRepository) : SettingsInteractor {

    /**
     * Sent back into the reducer when fetchSettings succeeds, and turned into Ready with these
     * settings.
     */
    private data class Loaded(val settings: List<Setting>) : Action
    private data class Failed(val throwable: Throwable) : Action

    private inner class Fetch : Command {
        /**
         * onErrorReturn turns a repository error into a Failed action, so the command's Single
         * always emits one action instead of failing.
         */
        override fun execute(): Single<Action> =
            repository.fetchSettings()
                .map<Action> { Loaded(it) }
                .onErrorReturn { Failed(it) }
    }

    /**
     * Must stay declared before nucleus: Kotlin runs property initializers in order, so nucleus
     * would otherwise receive a null subject. As a PublishSubject it replays nothing, so a Start
     * sent while nothing is subscribed is lost.
     */
    override val actions: Subject<Action> = PublishSubject.create()

    /**
     * The reducer gets the previous state and an action and returns the new state with a command.
     * Start from Failure gives Loading plus Fetch, Start from Ready keeps Ready with NoCommand,
     * and Start from Loading issues another Fetch.
     */
    private val nucleus = Nucleus<SettingsInteractor.State>(
        Single.just(SettingsInteractor.State.Loading),
        actions
    ) { _, (state, _), action ->
        when (action) {
            is SettingsInteractor.Start ->
                if (state is SettingsInteractor.State.Ready) state to NoCommand
                else SettingsInteractor.State.Loading to Fetch()
            is Loaded -> SettingsInteractor.State.Ready(action.settings) to NoCommand
            is Failed -> SettingsInteractor.State.Failure(action.throwable) to NoCommand
            else -> state to NoCommand
        }
    }

    override val state: Observable<SettingsInteractor.State> = nucleus.state

    override fun clear() {
        nucleus.clear()
    }
}
