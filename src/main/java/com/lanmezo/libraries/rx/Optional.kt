/*
 * A value that may be absent, for Rx streams (which carry no null), and the operators that go with it.
 */
package com.lanmezo.libraries.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject

class Optional<out T : Any> private constructor(private val value: T?) {

    val isPresent: Boolean get() = value != null

    fun get(): T = value ?: throw NoSuchElementException("No value present")

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value != null) "Optional[$value]" else "Optional.empty"

    companion object {
        private val EMPTY = Optional<Nothing>(null)

        @JvmStatic
        fun <T : Any> ofNullable(value: T?): Optional<T> =
            if (value != null) Optional(value) else empty()

        @JvmStatic
        fun <T : Any> empty(): Optional<T> = EMPTY
    }
}

/** Drops the absent values and unwraps the others. */
fun <T : Any> Observable<Optional<T>>.filterIfPresent(): Observable<T> =
    filter { it.isPresent }.map { it.get() }

/** Subscribes and hands every item to subject; dispose the result to stop. */
fun <T : Any> Observable<T>.relay(subject: Subject<T>): Disposable =
    subscribe { subject.onNext(it) }
