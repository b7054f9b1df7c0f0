/*
 * Moves scan files through their upload steps and records session status changes through
 * ScanSessionService. Backend presign calls and image uploads run as coroutines on an IO scope. A
 * file goes to READY_TO_UPLOAD once the backend returns a non-empty upload URL, and to UPLOADED
 * once the image upload reports a result. If either step fails, the file goes back to NEW or
 * READY_TO_UPLOAD and its retry delay grows. The repositories are resolved lazily from the Koin
 * root scope on first use, so Koin must be started before any method that touches them.
 */
package com.selberel.smile_scanning.data.remote

import android.util.Log
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionService
import com.selberel.smile_scanning.domain.model.RequestPresignedData
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.repository.ScansRepository
import com.selberel.smile_scanning.domain.uploadMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class BackgroundUploadRequestManager(private val backendAPI: SmileScanningBackendAPIProtocol) {

    companion object {
        private const val TAG = "BackgroundUploadRequest"
    }

    private val database : ScansRepository by lazy {    KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get<ScansRepository>()   }
    var scanSessionService = ScanSessionService.shared()
    private val volleyRepository : VolleyRepository by lazy {   KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get<VolleyRepository>()   }

    
    /**
     * Coroutines launched here are fire-and-forget: callers get no Job or result, and the outcome
     * is seen only through status updates.
     */
    private val externalScope = CoroutineScope(Dispatchers.IO)

    
    var blockNewRequests: Boolean = false

    
    fun createSession(session: ScanSession) {
        scanSessionService.updateSession(session, ScanSession.Status.CREATED)
    }

    
    fun patchSession(session: ScanSession) {
        // Metadata is saved before the COMPLETED status is set.
        var metaData = session.uploadMetadata()
        scanSessionService.saveMetadata(metaData, session)
        scanSessionService.updateSession(session, ScanSession.Status.COMPLETED)
    }

    
    fun requestPreSignedURL(file: ScanFile) {
        externalScope.launch {
            // The session may be null, and the request is still sent with a null session.
            val session : ScanSession? = database.sessionFromFile(file)
            val request = RequestPresignedData(file, session)
            val response = backendAPI.presignedRequest(request).invoke()
            // Both a null and an empty upload URL count as failure, so the file returns to NEW.
            if (response.uploadUrl.isNullOrEmpty()) {
                rollbackStatus(file, ScanFile.Status.NEW)
            } else {
                scanSessionService.updateFile(file, ScanFile.Status.READY_TO_UPLOAD, response.uploadUrl)
            }
        }
    }

    
    fun uploadImage(file: ScanFile) {
        Log.d("BackgroundUploadRequest", "uploadImage: READY TO UPLOAD IMAGE")
        externalScope.launch {
            // Every value the flow emits is handled, so a flow that emits several values can
            // update the file status more than once.
            volleyRepository.sendImages(file.presignedURL!!, file.pathToFile).collect {
                Log.d("BackgroundUploadRequest", "uploadImage: toUrl: ${file.presignedURL} result = $it")
                // The result is treated as failure only when it is empty or exactly "Error". Any
                // other string marks the file UPLOADED.
                if (it.isEmpty() || it == "Error") {
                    Log.d("BackgroundUploadRequest", "uploadImage: could not upload the file")
                    rollbackStatus(file, ScanFile.Status.READY_TO_UPLOAD)
                } else {
                    Log.d("BackgroundUploadRequest", "uploadImage: success uploading the file")
                    scanSessionService.updateFile(file, ScanFile.Status.UPLOADED)
                }
            }
        }
    }

    
    /**
     * The retry delay is increased before the status is stored, so the saved file carries the
     * longer delay.
     */
    fun rollbackStatus(file: ScanFile, status: ScanFile.Status) {
        file.increaseRetryDelay()
        scanSessionService.updateFile(file, status)
    }

    
    @Throws(InterruptedException::class)
    fun loadRequest(requestPresignedData: RequestPresignedData): RequestPresignedData? {
        // Returns exactly what loadRequestFromDb returns, including null.
        loadRequestFromDb(requestPresignedData)?.let {
                return it
        }
        return null
    }

    // Looks the request up by presigned URL, then by session ID, then by file ID.
    @Throws(InterruptedException::class)
    fun loadRequestFromDb(requestPresignedData: RequestPresignedData): RequestPresignedData? {
        val file = database.fileFromURL(requestPresignedData.file?.presignedURL ?: "")
        return if (file != null) {
            // When a file matches by URL, the result carries the file and no session.
            RequestPresignedData(file = file, scanSession = null )
        } else {
            val session = requestPresignedData.file?.sessionID?.let { database.sessionFromID(it) }
            return if (session != null) {
                // When a session matches, the result carries the session and no file, even though
                // the lookup began from a file.
                RequestPresignedData(scanSession = session, file = null)
            } else {
                // Null is returned only when all three lookups miss, or when the request has no
                // file.
                val sessionFromFileId = requestPresignedData.file?.id?.let { database.fileFromID(it) }
                return if (sessionFromFileId != null) {
                    RequestPresignedData(scanSession = null, file = sessionFromFileId)
                } else {
                    null
                }
            }
        }
    }
}
