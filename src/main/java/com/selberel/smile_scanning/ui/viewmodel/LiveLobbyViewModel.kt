/*
 * Runs a live camera lobby: while a session is active it passes each captured frame to a
 * LiveLobbyUseCase, and it republishes the use case's metrics stream as LiveData for the UI.
 * Construction starts collecting metrics, gives the use case the display size and opens a session,
 * so frames are accepted right away. It also exposes a single-thread executor for camera work,
 * which is shut down in onCleared, and an observable permission result.
 */
package com.selberel.smile_scanning.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import android.util.Log
import android.util.SizeF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selberel.smile_scanning.aggregator.FeedbackAggregatorImpl
import com.selberel.smile_scanning.aggregator.ScanningMetricsAggregator
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.model.TeethDetectionSettings
import com.selberel.smile_scanning.domain.model.TimeSeriesMetric
import com.selberel.smile_scanning.domain.usecase.LiveLobbyUseCase
import com.selberel.smile_scanning.domain.usecase.SmileScanUseCase
import com.selberel.smile_scanning.domain.utils.SingleLiveData
import com.selberel.smile_scanning.ui.googleML.GraphicOverlay
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Builds its own settings and feedback aggregator for FrameCaptureViewModel; the metrics
 * aggregator and the use case then receive that same settings object.
 */
class LiveLobbyViewModel(private val smileScanningApp: Application) :
    FrameCaptureViewModel(settings = Settings(teethDetection = TeethDetectionSettings(60)), feedbackAggregator = FeedbackAggregatorImpl(smileScanningApp.applicationContext), smileScanningApp = smileScanningApp)
{

    /**
     * This flag gates predictOn, and because it is public, callers can also flip it directly
     * without going through the logging in startSession and stopSession.
     */
    var sessionActive = false

    private var showInfoAlerts = false
    private var frameInterval = 0.1f
    private var poseTransitionDuration = 3.0f
    private var successMessageDuration = 1.75f
    private var poseIntersticeDuration = 0f

    /**
     * The aggregation window of this aggregator is set to 1 during init.
     */
    private var metricsAggregator = ScanningMetricsAggregator(SmileScanUseCase.metricsResetThresholds, settings)
    private var aggregatedTimings = hashMapOf<String, TimeSeriesMetric<Long>>()

    // Resolved once through Koin, with the view model's settings as parameter
    private val liveLobbyUseCase: LiveLobbyUseCase = object : KoinComponent {
        val useCase: LiveLobbyUseCase by inject { parametersOf(settings) }
    }.useCase

    internal val _feedbackMetrics = MutableLiveData<ScanningMetrics>(null)
    val feedbackMetrics: LiveData<ScanningMetrics> = _feedbackMetrics

    private val _finished = MutableLiveData(false)
    val finished: LiveData<Boolean> = _finished

    private val _hasPermission = SingleLiveData<Boolean>()
    val hasPermission: LiveData<Boolean> get() = _hasPermission

    val camera: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        setupScanBindings()
        // The system display metrics give the full display in pixels as it is at construction
        // time, for example 1080 by 2400, which becomes SizeF(1080f, 2400f).
        val displayMetrics = Resources.getSystem().displayMetrics
        val deviceWidth = displayMetrics.widthPixels.toFloat()
        val deviceHeight = displayMetrics.heightPixels.toFloat()
        liveLobbyUseCase.setScreenSize(SizeF(deviceWidth, deviceHeight))
        metricsAggregator.updateAggregationWindow(1)
        // The session opens here, so frames are analysed without the caller first calling
        // startSession.
        startSession()
    }


    override fun onCleared() {
        super.onCleared()
        camera.shutdown()
    }

    private fun setupScanBindings() {
        /** Metrics flow **/
        viewModelScope.launch {
            // The transform drops null emissions, so after its initial null the LiveData only ever
            // receives real metrics.
            liveLobbyUseCase.metrics
                .transform { metrics ->
                    if (metrics != null) {
                        emit(metrics)
                    }
                }.collect {
                    viewModelScope.launch {
                        // postValue can be called from any thread; if several values are posted
                        // before the main thread runs, only the last one is delivered.
                        _feedbackMetrics.postValue(it)
                    }
                }
        }
    }

    /** Call this before running a scan session */
    fun startSession() {
        sessionActive = true
        Log.i("FrameCaptureViewModel", "Scanning Session Started")
    }

    /** Call this after running a scan session */
    fun stopSession() {
        sessionActive = false
        Log.i("FrameCaptureViewModel", "Scanning Session Stopped")
    }

    fun hasPermission(hasPermission: Boolean) {
        // Setting value directly requires this to be called on the main thread.
        _hasPermission.value = hasPermission
    }

    fun predictOn(bitmapWithProps: BitmapWithProps, graphicOverlay: GraphicOverlay) {
        // Frames that arrive while no session is active are dropped without any feedback.
        if (sessionActive) {
            liveLobbyUseCase.predict(bitmapWithProps, graphicOverlay)
        }
    }

}
