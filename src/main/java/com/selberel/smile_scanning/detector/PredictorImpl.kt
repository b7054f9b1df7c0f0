/*
 * Base for predictors that run a model on incoming frames at most a set number of times per
 * second. Each predict call checks enabled, then asks Throttling whether enough time has passed,
 * and either starts the subclass's doPredict or skips the frame. Subclasses publish results by
 * writing _predictions, and each enabled call records its duration in _predictionTime.
 */
package com.selberel.smile_scanning.detector

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class PredictorImpl<Prediction, ModelInput>(
    frameRate: Int,
) : Predictor<Prediction, ModelInput> {

    protected var _predictions: MutableStateFlow<UniqueList<Prediction>> =
        MutableStateFlow(UniqueList(list = listOf()))
    override var predictions: StateFlow<UniqueList<Prediction>> = _predictions

    protected var _predictionTime: MutableStateFlow<PredictionTiming?> =
        MutableStateFlow(null)
    var predictionTime: StateFlow<PredictionTiming?> = _predictionTime

    var enabled: Boolean = true
    var throttling: Throttling = Throttling(rate = frameRate)

    override fun predict(input: ModelInput): PredictionStatus {
        // Disabling empties both results and timing, so observers see nothing left from earlier
        // frames.
        if (!enabled) {
            _predictions.value = UniqueList(list=arrayListOf()) // clear predictions
            _predictionTime.value = null
            return PredictionStatus.DISABLED
        }
        val result = timed {
            when (throttling.shouldThrottle()) {
                true -> {
                    throttle()
                    return@timed PredictionStatus.THROTTLED
                }
                else -> {
                    // An Unconfined coroutine starts doPredict at once on the calling thread, so
                    // the measured time covers its work up to the first suspension point.
                    CoroutineScope(Dispatchers.Unconfined)
                        .launch {
                            doPredict(input = input)
                        }
                    return@timed PredictionStatus.COMPLETED
                }
            }
        }
        _predictionTime.value =
            PredictionTiming(ms = result.second, this.throttling.rate)
        return result.first
    }

    override fun reset() {
        _predictions.value = UniqueList(list=arrayListOf())
        // Throttling starts over at the current rate: DEFAULT mode, no run recorded.
        throttling = Throttling(rate = throttling.rate)
    }

    private fun throttle() {
        when (this.throttling.mode) {
            Throttling.Mode.DEFAULT -> {}
            // ditto will pin the last set of predictions forwards
            Throttling.Mode.DITTO -> _predictions.value = _predictions.value
        }
    }

    protected abstract fun doPredict(input: ModelInput)

    data class Throttling(var mode: Mode = Mode.DEFAULT, var rate: Int = 1) {
        enum class Mode {
            DEFAULT,
            DITTO
        }

        private var lastRunAt = 0L
        // Example: rate 30 gives 1000 / 30 = 33 ms, about 30 runs per second; computed once at
        // construction, and rate must be nonzero.
        private var targetTimeBetweenRunsMs = 1000 / this.rate


        fun shouldThrottle(): Boolean {
            // When the gap since the last run has reached the target, the current time is recorded
            // and false is returned; otherwise it returns true and leaves the state unchanged.
            if (lastRunAt + targetTimeBetweenRunsMs <= SystemClock.uptimeMillis()) {
                lastRunAt = SystemClock.uptimeMillis()
                return false
            }
            return true
        }
    }
}
