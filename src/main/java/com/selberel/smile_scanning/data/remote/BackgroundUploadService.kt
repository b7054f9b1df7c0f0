/*
 * Drives background uploads of scan sessions and files by reacting to status notifications from
 * the shared scan session service. A request manager must be supplied first. Then notifications
 * start being collected and unfinished work left in the repository is re-queued. For each
 * notification, the entity's status decides whether to create or patch a session, request a
 * presigned URL, or upload a file. Before a file request starts, its status is moved to an
 * in-progress value through the session service. All work runs in coroutines on an IO-dispatched
 * scope.
 */
package com.selberel.smile_scanning.data.remote

import android.util.Log

import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionService
import com.selberel.smile_scanning.domain.ScanSessionServiceNotification
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.repository.ScansRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class BackgroundUploadService {

    private val scanSessionService = ScanSessionService.shared()
    /**
     * Resolved from the Koin root scope on first use, which happens inside the backlog coroutines
     * rather than at construction.
     */
    private val database: ScansRepository by lazy { KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get() }
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Stays null until setBackgroundUploadRequestManager is called; until then notifications are
     * dropped and the request calls below do nothing.
     */
    private var requestManager: BackgroundUploadRequestManager? = null

    /**
     * The manager is assigned before the collector and backlog coroutines launch, so both can use
     * it; calling this again replaces the manager and launches another collector.
     */
    fun setBackgroundUploadRequestManager(apiProtocol: SmileScanningBackendAPIProtocol) {
        requestManager = BackgroundUploadRequestManager(apiProtocol)
        subscribeToChanges()
        startBackloggedTasks()
    }

    // Re-queues sessions and files left unfinished by an earlier run.
    private fun startBackloggedTasks() {
        Log.d(TAG, "starting the upload on failed tasks")
        // Sessions and files are scanned in two separate coroutines, so there is no ordering
        // between session and file recovery.
        scope.launch {
            val scans = database.sessionsNotStatus(ScanSession.Status.COMPLETED)
            handleStuckSessions(scans as ArrayList<ScanSession>?)
        }

        scope.launch {
            val images = database.filesNotStatus(ScanFile.Status.UPLOADED)
            handleStuckFiles(images as ArrayList<ScanFile>?)
        }
    }

    /**
     * A null or empty list does nothing; otherwise each session is handled in list order.
     */
    private fun handleStuckSessions(sessionList: ArrayList<ScanSession>?) = sessionList?.takeIf {
        it.isNotEmpty()
    }?.map {
        handleSession(it)
        Log.d(TAG, "uploading session $it")
    }

    /**
     * In-flight states are rolled back to their pending state, so a request interrupted mid-flight
     * is retried: CREATING becomes NEW and PATCHING becomes PATCH. Any other status, such as
     * COMPLETED, is left alone.
     */
    private fun handleSession(session: ScanSession) {
        when (session.status) {
            ScanSession.Status.NEW, ScanSession.Status.CREATING -> scanSessionService.updateSession(
                session,
                ScanSession.Status.NEW
            )

            ScanSession.Status.PATCH, ScanSession.Status.PATCHING -> scanSessionService.updateSession(
                session,
                ScanSession.Status.PATCH
            )

            else -> return
        }
    }

    private fun handleStuckFiles(fileList: ArrayList<ScanFile>?) = fileList?.takeIf {
        it.isNotEmpty()
    }?.map {
        handleFile(it)
        Log.d(TAG, "uploading file $it")
    }

    /**
     * PRESIGNED_URL is reset to NEW, which restarts from the URL request. UPLOADING is reset to
     * READY_TO_UPLOAD, which retries only the upload.
     */
    private fun handleFile(file: ScanFile) {
        when (file.status) {
            ScanFile.Status.NEW, ScanFile.Status.PRESIGNED_URL -> scanSessionService.updateFile(
                file,
                ScanFile.Status.NEW
            )

            ScanFile.Status.READY_TO_UPLOAD, ScanFile.Status.UPLOADING -> scanSessionService.updateFile(
                file,
                ScanFile.Status.READY_TO_UPLOAD
            )

            else -> return
        }
    }

    private fun subscribeToChanges() {
        scope.launch {
            ScanSessionService.shared().notification
                .collect { notification ->
                    val requestManager = requestManager ?: return@collect

                    // While the manager blocks new requests, only notifications flagged as new are
                    // ignored; the rest still proceed.
                    if (requestManager.blockNewRequests && notification.isNew) {
                        return@collect
                    }

                    scheduleBackgroundUploadIfAny(notification)
                }
        }
    }

    private fun scheduleBackgroundUploadIfAny(notification: ScanSessionServiceNotification) {
        // A session reset patches directly without the status check that initiateRequest applies.
        when (val entity = notification.entity) {
            is ScanSessionServiceNotification.Entity.Session -> initiateRequest(entity.session)
            is ScanSessionServiceNotification.Entity.File -> initiateRequest(entity.file)
            is ScanSessionServiceNotification.Entity.SessionReset -> requestManager?.patchSession(
                entity.session
            )
        }
    }

    /**
     * The file is marked in progress before the request starts. If the app stops mid-request,
     * handleFile later finds PRESIGNED_URL or UPLOADING and rolls it back.
     */
    private fun initiateRequest(file: ScanFile){
        when (file.status) {
            ScanFile.Status.NEW -> {
                scanSessionService.updateFile(file, ScanFile.Status.PRESIGNED_URL)
                requestManager?.requestPreSignedURL(file)
            }
            ScanFile.Status.READY_TO_UPLOAD -> {
                scanSessionService.updateFile(file, ScanFile.Status.UPLOADING)
                requestManager?.uploadImage(file)
            }
            else -> return
        }
    }

    /**
     * Only NEW and PATCH start a request; other statuses, including CREATING and PATCHING, are
     * ignored.
     */
    private fun initiateRequest(session: ScanSession){
        when (session.status) {
            ScanSession.Status.NEW -> requestManager?.createSession(session)
            ScanSession.Status.PATCH -> requestManager?.patchSession(session)
            else -> return
        }
    }

    companion object {
        private const val TAG = "BackgroundUploadService"
    }
}
