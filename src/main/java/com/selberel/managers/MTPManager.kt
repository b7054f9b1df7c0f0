/*
 * Drives the waiting-room flow after a smile scan: it listens to scan-session notifications, keeps
 * progress in an MTPStatus persisted through storageManager, reports the finished scan, then polls
 * for the treatment view URL. Session events move the status through UPLOADING_DATA, INCOMPLETE,
 * PROCESSING_DATA, COMPLETED or PAUSED. An Archived event calls postScanComplete, and its success
 * schedules the first view-URL poll on a main-thread Handler. Each poll runs requestGetViewUrl on
 * an IO coroutine and either stores the result or reposts itself; every scheduling step first
 * clears the Handler, so only one poll is pending. As the upload backend, it also presigns each
 * scanned file and collects its name for the completion request.
 */
package com.selberel.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.heapanalytics.android.Heap
import com.selberel.commons.managers.DeviceManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.Platform
import com.selberel.data.api.Result
import com.selberel.data.api.model.requests.FetchAssetUrlsRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.api.model.responses.FetchAssetUrlsResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.models.MockPushEvent
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.model.mtp.MTPStatus
import com.selberel.data.model.mtp.ScanServiceSessionEvent
import com.selberel.data.repository.MtpRepository
import com.selberel.smile_scanning.data.remote.BackgroundUploadService
import com.selberel.smile_scanning.data.remote.SmileScanningBackendAPIProtocol
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionService
import com.selberel.smile_scanning.domain.model.RequestPresignedData
import com.selberel.smile_scanning.domain.model.ResponsePresignedData
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.ui.mock.push.MockPushEventDispatcher
import com.selberel.ui.welcome.smilemaker.waitingroom.main.mapToScanServiceSessionEvent
import com.selberel.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Registered as the upload service's request manager (see sdk), so presign calls for scanned files
 * arrive here through presignedRequest.
 */
class MTPManager(
    private val context: Context,
    private val mtpRepository: MtpRepository,
    private val storageManager: StorageManager,
    private val deviceManager: DeviceManager,
    private val analyticsManager: AnalyticsManager,
    private val firebaseGA4Manager: FirebaseGA4Manager,
) : SmileScanningBackendAPIProtocol {
    companion object {
        private const val TAG = "MTPManager"
        /**
         * 2 * 60 * 1000 = 120000 ms: the wait before the first view-URL poll, and the time after
         * archivedAt during which polls are only rescheduled.
         */
        const val INITIAL_DELAY = 2 * 60 * 1000L
        /**
         * 15 * 1000 = 15000 ms between repeated polls.
         */
        const val TIMER_TICK_DELAY = 15 * 1000L
    }

    /**
     * Set true once the scan-complete request succeeds and set false when the view URL arrives or
     * the server answers 410.
     */
    var isGetCSPRunning = false

    /**
     * StateFlow emission never fails, so tryEmit always replaces the value; observers see true
     * until onCspErrorHandled resets it.
     */
    private val _cspError = MutableStateFlow<Boolean>(false)
    val cspError: StateFlow<Boolean> = _cspError

    /**
     * Bound to the main looper, so scheduled runnables run on the main thread and only launch the
     * IO coroutine that does the network work.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set on a New event and read after a successful scan-complete request to compute the
     * scanner-length metric.
     */
    private lateinit var initTime: Date
    /**
     * Gathers the name of every file presigned for the current scan and is sent whole in the
     * scan-complete request; cleared only by resetForNewScan.
     */
    private val filenames = mutableListOf<String>()

    /**
     * Loaded from storage at construction, so a status saved by updateMtpStatus is picked up again
     * by a new instance.
     */
    private var mtpStatus = storageManager.getMTPStatus()

    // True while less than INITIAL_DELAY has passed since the scan was archived
    private val waitForCSP: Boolean
        get() = mtpStatus.archivedAt?.run {
            ((System.currentTimeMillis() - this.time) < INITIAL_DELAY)
        } ?: false

    /**
     * Called once the UI has shown the error, so the same true value is not acted on again.
     */
    fun onCspErrorHandled() {
        _cspError.tryEmit(false)
    }

    fun generateCSPError() {
        _cspError.tryEmit(true)
    }

    /**
     * Creating the service registers this manager, which links its presign requests to
     * preSignFile.
     */
    private val sdk = BackgroundUploadService().apply {
        setBackgroundUploadRequestManager(this@MTPManager)
    }

    init {
        // Collects for as long as the notification flow lasts; notifications that map to null are
        // ignored by handleScanServiceSession.
        CoroutineScope(Dispatchers.IO).launch {
            ScanSessionService.shared().notification.collect {
                it.mapToScanServiceSessionEvent().let { event ->
                    handleScanServiceSession(event)
                }
            }
        }

    }

    /**
     * Unlike updateMtpStatus, this saves only the waiting-room state, and saves nothing when that
     * state is null; the full status is not written back.
     */
    private fun initMtpStatus(status: MTPStatus) {
        mtpStatus = status
        mtpStatus.waitingRoomState?.let { state -> storageManager.setMTPState(state) }
            ?: return
    }

    /**
     * Applies the change in memory first, then saves both the state and the whole status, so later
     * reads match what was stored.
     */
    private fun updateMtpStatus(update: (MTPStatus) -> MTPStatus) {
        mtpStatus = update(mtpStatus)
        storageManager.setMTPState(mtpStatus.waitingRoomState)
        storageManager.setMTPStatus(mtpStatus)
    }

    /**
     * Ends a New event without any change unless it carries both an account id and a scan id.
     */
    internal suspend fun handleScanServiceSession(event: ScanServiceSessionEvent?) {
        when (event) {
            null -> return
            is ScanServiceSessionEvent.New -> {
                val accountId = event.accountId ?: return
                val scanId = event.scanId ?: return
                updateMtpStatus {
                    it.copy(accountId = accountId, scanId = scanId, waitingRoomState = MTPState.UPLOADING_DATA)
                }
                // Marks the scan start that the scanner-length metric is measured from.
                initTime = DateUtils.todayDate
            }
            ScanServiceSessionEvent.Patch -> {
                updateMtpStatus {
                    it.copy(waitingRoomState = MTPState.UPLOADING_DATA)
                }
            }
            // Stamps archivedAt before postScanComplete, which returns false at once without it;
            // the stamp also starts the 120000 ms window checked by waitForCSP.
            ScanServiceSessionEvent.Archived -> {
                updateMtpStatus {
                    it.copy(archivedAt = Date())
                }
                firebaseGA4Manager.log("completes_scan")
                postScanComplete()
            }
            ScanServiceSessionEvent.Skipped -> {
                updateMtpStatus {
                    it.copy(waitingRoomState = MTPState.INCOMPLETE)
                }
            }
        }
    }

    fun resetForNewScan() {
        filenames.clear()
        initMtpStatus(
            MTPStatus(waitingRoomState = MTPState.UPLOADING_DATA)
        )
    }

    /**
     * Returns false, sending nothing, unless the scan is archived, the state is still
     * UPLOADING_DATA and both ids are known. Once the request succeeds, the state becomes
     * PROCESSING_DATA, so later calls return false, and requestGetViewUrl goes on to poll.
     */
    private suspend fun postScanComplete(): Boolean {
        if (mtpStatus.archivedAt == null) {
            return false
        }

        // Keeps a scan from being reported twice, and skips scans marked INCOMPLETE.
        if (mtpStatus.waitingRoomState != MTPState.UPLOADING_DATA) {
            return false
        }

        //Check for null in the variables
        val accountId = mtpStatus.accountId ?: return false
        val scanId = mtpStatus.scanId ?: return false
        val deviceId = deviceManager.getDeviceId() ?: ""

        val request = ScanCompleteRequest(
            accountId = accountId,
            scanId = scanId,
            deviceId = deviceId,
            manifest = "sessionMetadata.json",
            filenames = filenames
        )

        // On success it stores the account id as the pending session (read by
        // requestCurrentSessionGetViewURL), records metrics, moves to PROCESSING_DATA and
        // schedules the first poll. On error it retries through a poll TIMER_TICK_DELAY later.
        when (val result = mtpRepository.postScanComplete(request)) {
            is Result.Success -> {
                analyticsManager.addSessionAttribute("accountId", accountId)
                storageManager.setMTPSessionAccountId(accountId)

                if (::initTime.isInitialized) {
                    val params = mutableMapOf<String, String>()
                    // Time from initTime to now, passed through DateUtils.getLapseOfTime.
                    params["smileScannerLength"] =
                        DateUtils.getLapseOfTime(initTime, DateUtils.todayDate)
                    analyticsManager.sendSwrveEvent("smile.maker.smile.scanner.length", params)
                }

                isGetCSPRunning = true
                updateMtpStatus {
                    it.copy(waitingRoomState = MTPState.PROCESSING_DATA)
                }

                // The first poll runs INITIAL_DELAY (120000 ms) later.
                requestInitialGetViewUrl(accountId, deviceId)
            }
            is Result.Error -> {
                result.exception.printStackTrace()
                val runnable = getGetUrlViewAsRunnable(accountId, deviceId)
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(runnable, TIMER_TICK_DELAY)
            } //TODO: Decide what to do with the error case
            is Result.Loading -> {}
        }

        return true
    }

    suspend fun preSignUrl(
        urlId: String,
        fetchAssetUrlsRequest: FetchAssetUrlsRequest
    ): Result<FetchAssetUrlsResponse> {
        return mtpRepository.putFetchAssetUrls(urlId, fetchAssetUrlsRequest)
    }

    /**
     * Clears every pending Handler message before posting, so only this poll stays scheduled.
     */
    private fun requestInitialGetViewUrl(accountId: String, deviceId: String) {
        val runnable = getGetUrlViewAsRunnable(accountId, deviceId)
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(runnable, INITIAL_DELAY)
    }

    /**
     * The Runnable does no work on the main thread beyond launching requestGetViewUrl in a new IO
     * coroutine.
     */
    private fun getGetUrlViewAsRunnable(accountId: String, deviceId: String): Runnable {
        return Runnable {
            CoroutineScope(Dispatchers.IO).launch {
                requestGetViewUrl(accountId, deviceId)
            }
        }
    }

    /**
     * Resumes polling for a session saved by an earlier successful scan-complete request; returns
     * if the stored account id has already been cleared by a finished poll.
     */
    suspend fun requestCurrentSessionGetViewURL() {
        val accountId = storageManager.getMTPSessionAccountId() ?: return
        val deviceId = deviceManager.getDeviceId()
        val runnable = getGetUrlViewAsRunnable(accountId, deviceId ?: "")
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(runnable, TIMER_TICK_DELAY)
    }

    /**
     * First gives postScanComplete a chance to send a still-unsent report; if that happens, this
     * poll ends, because the report's success schedules its own poll.
     */
    internal suspend fun requestGetViewUrl(accountId: String, deviceId: String) {
        if (postScanComplete()) return

        when (mtpStatus.waitingRoomState) {
            MTPState.PROCESSING_DATA,
            MTPState.COMPLETED -> {

                // waitForCSP is true while less than INITIAL_DELAY has passed since archivedAt;
                // e.g. archived 90000 ms ago gives 90000 < 120000, so the poll is only reposted
                // 15000 ms later.
                val timeReachedToRequestCSP: Boolean = waitForCSP
                if (timeReachedToRequestCSP) {
                    val runnable = getGetUrlViewAsRunnable(accountId, deviceId)
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(runnable, TIMER_TICK_DELAY)
                } else {

                    // Cleared before the request so no other poll can fire while this one waits
                    // for the response.
                    handler.removeCallbacksAndMessages(null)
                    when (val result = mtpRepository.postViewUrl(accountId, deviceId)) {
                        is Result.Success -> {
                            val response = result.data
                            if (!response.isError) {

                                // Clearing the pending session stops
                                // requestCurrentSessionGetViewURL from restarting polling for this
                                // scan.
                                storageManager.setMTPSessionAccountId(null)
                                storageManager.setUrlMTP("https://tpviewer.example/?case=${response.viewUrl}")
                                storageManager.setMTPTreatmentDurations(response.productTreatmentDurations)

                                isGetCSPRunning = false
                                updateMtpStatus {
                                    it.copy(waitingRoomState = MTPState.COMPLETED)
                                }
                                MockPushEventDispatcher.dispatchEvent(context, MockPushEvent.MTP_COMPLETED, 0L)
                                analyticsManager.logEvent("custom_smp_ready", platforms = listOf(Platform.BRANCH))
                                Heap.track("smp_android_TP_ready", emptyMap())
                                firebaseGA4Manager.log("csp_ready")
                            } else {
                                // A response flagged as an error means not ready yet, so the poll
                                // repeats in 15000 ms.
                                val runnable = getGetUrlViewAsRunnable(accountId, deviceId)
                                handler.postDelayed(runnable, TIMER_TICK_DELAY)
                            }
                        }
                        is Result.Error -> {
                            result.exception.printStackTrace()
                            // 410 stops polling for good: the state becomes PAUSED and cspError
                            // turns true. Any other error code retries after 15000 ms.
                            if (result.code == 410) {
                                isGetCSPRunning = false
                                updateMtpStatus {
                                    it.copy(waitingRoomState = MTPState.PAUSED)
                                }
                                _cspError.tryEmit(true)
                                handler.removeCallbacksAndMessages(null)
                            } else {
                                //In case of server error
                                val runnable = getGetUrlViewAsRunnable(accountId, deviceId)
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(runnable, TIMER_TICK_DELAY)
                            }
                        }
                        is Result.Loading -> {}
                    }
                }
            }
            else -> return
        }
    }

    /**
     * Returns ResponsePresignedData(null), without a request, when the session, its account id,
     * the file or its id is missing.
     */
    private suspend fun preSignFile(file: ScanFile?, session: ScanSession?): ResponsePresignedData {
        val response = ResponsePresignedData(null)
        session ?: return response
        val accountId = session.accountID ?: return response
        file ?: return response
        val urlId = file.id ?: return response
        val uploadId = session.uploadID
        // Takes the text after the last slash, e.g. "a/b/scan.ply" gives "scan.ply"; with no
        // slash, lastIndexOf gives -1 and the whole path is kept.
        val filename = file.path.substring(file.path.lastIndexOf("/") + 1)
        // Records the name before the request, so it ends up in the scan-complete list even when
        // presigning fails.
        filenames.add(filename)
        // This local list shadows the field and holds only this file's name for the presign
        // request.
        val filenames = arrayListOf(filename)
        val fetchAssetUrlsRequest = FetchAssetUrlsRequest(accountId, uploadId, filenames)

        return when (val result = preSignUrl(urlId, fetchAssetUrlsRequest)) {
            is Result.Success -> {
                val presignedResponse = result.data
                // Uses the value of the first entry in s3Url as the upload URL.
                ResponsePresignedData(presignedResponse.s3Url.first().value)
            }
            is Result.Error -> {
                result.exception.printStackTrace()
                ResponsePresignedData(null)
            }
            else -> ResponsePresignedData(null) // Never called
        }
    }

    /**
     * Returns a suspend lambda, so no request is made until the upload service invokes it.
     */
    override fun presignedRequest(requestPresignedData: RequestPresignedData): suspend () -> ResponsePresignedData {
        return suspend { preSignFile(requestPresignedData.file, requestPresignedData.scanSession) }
    }
}
