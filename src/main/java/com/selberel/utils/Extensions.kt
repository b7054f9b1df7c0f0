/*
 * Extension helpers with no shared state: guarded navigation that ignores unknown actions,
 * null-to-default conversions, a content URI column lookup, one-shot and back-stack result
 * observation, a decimal-hours formatter, lifecycle-bound flow collection and null checks over
 * varargs. The two navigateSafe overloads chain, with the NavDirections form forwarding to the id
 * form.
 */
package com.selberel.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the action id and arguments are forwarded, so navigation options and extras stay null.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    navigateSafe(directions.actionId, directions.arguments)
}

/**
 * Navigates only if [resId] is an action of the current destination or of the graph.
 */
fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // The current destination is checked first, then the graph; with no current destination only
    // the graph is consulted. If neither has the action, the call returns silently rather than
    // reaching navigate.
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    if (action != null) navigate(resId, args, navOptions, navExtras)
}

/**
 * Each returns the receiver, or the type's default when it is null; orTrue is the one that falls
 * back to true.
 */
fun Int?.orZero(): Int = this ?: 0
fun Float?.orZero(): Float = this ?: 0F
fun Double?.orZero(): Double = this ?: 0.0
fun Boolean?.orFalse(): Boolean = this ?: false
fun Boolean?.orTrue(): Boolean = this ?: true

/**
 * Queries only the _data column and reads it from the first row; a null cursor or an empty result
 * gives null.
 */
fun Context.getRealPathFromURI(contentURI: Uri): String? {
    val cursor = contentResolver.query(contentURI, arrayOf("_data"), null, null, null)
    return cursor.use {
        if (cursor != null && cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex("_data"))
        } else {
            null
        }
    }
}

/**
 * Obtain result from previously launched screen with provided [key].
 */
fun <T> Fragment.onFragmentResult(
    key: String,
    onResult: (T) -> Unit
) {
    // With no current back stack entry nothing is registered. The value must be set under the same
    // key on this entry's saved state handle, and observation follows the entry's lifecycle, so
    // onResult can run again for later values.
    val navBackStackEntry = findNavController().currentBackStackEntry ?: return
    val savedStateHandle = navBackStackEntry.savedStateHandle
    savedStateHandle.getLiveData<T>(key).observe(navBackStackEntry) { onResult(it) }
}

/**
 * Observes this LiveData until the first non-null value, passes it to [observer]
 * and then removes the observer.
 */
fun <T> LiveData<T>.singleObserveOnce(observer: (T) -> Unit): LiveData<T> {
    // observeForever ignores lifecycles, so the observer stays registered until a non-null value
    // arrives; nulls are skipped and the observer removes itself right after the first delivery.
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            t?.let {
                observer(it)
                removeObserver(this)
            }
        }
    })
    return this
}


/**
 * The whole part is hours and the fraction is a share of an hour: 1.5 splits into "1" and ".5", .5
 * * 60 = 30.0 is cut at its point to "30", giving "1h 30min". Minutes are truncated, not rounded.
 */
fun Double.convertToWearDataTime(): String {
    val time = this.toString()
    val indexHours = time.indexOf(".")
    val wearDataTimeHoursAsString = time.substring(0 , indexHours)
    val wearDataTimeMinutesFormat = time.substring(indexHours)
    val wearDataTimeAsDoubleFormat = ( wearDataTimeMinutesFormat.toDouble() * 60 ).toString()
    val wearDataTimeAsString = wearDataTimeAsDoubleFormat.substring( 0 , wearDataTimeAsDoubleFormat.indexOf(".") )
    return "${wearDataTimeHoursAsString}h ${wearDataTimeAsString}min"
}


/**
 * Collects this [Flow] with [collector] while the [lifecycle] is at least in [minActiveState].
 */
suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    // Upstream collection stops when the lifecycle falls below minActiveState and restarts when it
    // returns, so this suspends until the lifecycle is destroyed or the coroutine is cancelled.
    flowWithLifecycle(lifecycle, minActiveState).collect(collector)
}

/**
 * Returns `true` if all elements of the [items] array is not null.
 */
fun noneNull(vararg items: Any?) = items.all { it != null }

/**
 * Returns `true` if any elements of the [items] array is null.
 */
fun anyNull(vararg items: Any?) = items.any { it == null }

/**
 * Returns `true` if each element of the [items] array is null.
 */
fun allNull(vararg items: Any?) = items.all { it == null }

/**
 * Returns `true` if this value is null.
 */
fun Any?.isNull(): Boolean = this == null
