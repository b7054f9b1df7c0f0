/*
 * Runs a state loop. The reducer folds view actions and command results into a state and command
 * pair. Each distinct state is replayed to subscribers, and each new command is executed so that
 * its action re-enters the loop. The connections made in init start the loop at once.
 */
package com.lanmezo.libraries.archi.nucleus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.observables.ConnectableObservable
import io.reactivex.rxjava3.subjects.PublishSubject

class Nucleus<S : Any>(
        initialState: Single<S>,
        viewActions: Observable<Action>,
        private val reducer: (Nucleus<S>, Pair<S, Command>, Action) -> Pair<S, Command>) {



    private val disposables = CompositeDisposable()
    private val commandActions: PublishSubject<Action> = PublishSubject.create()

    // View actions and actions emitted by executed commands, replayed to late subscribers
    private val actions: ConnectableObservable<Action> = Observable.merge(viewActions, commandActions).replay()

    /**
     * Scan emits the seed pair first, so the initial state is published before any action arrives.
     * For example, S0 plus action A can reduce to S1 with command C.
     */
    private val store: ConnectableObservable<Pair<S, Command>> = initialState.flatMapObservable { initial ->
        actions
                .filter { it !is DoNothing }
                .scan(Pair(initial, NoCommand as Command)) { pair, action -> reducer(this, pair, action) }
    }.publish()

    val state: Observable<S> = store
            .map { it.first }
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0) { disposables += it }

    init {
        // Run each new command and feed its resulting action back into the loop
        disposables += store
                .map { it.second }
                .distinctUntilChanged()
                .filter { it !is NoCommand }
                .flatMapSingle { it.execute() }
                .subscribe(commandActions::onNext)

        // The store subscribes before the actions connect, and the actions replay keeps anything
        // emitted before initialState resolves.
        disposables += store.connect()
        disposables += actions.connect()
    }

    fun clear() {
        disposables.clear();
    }

}
