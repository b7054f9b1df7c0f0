/*
 * Keeps a scan session's files on disk in step with its records in ScansRepository. Each saved
 * frame becomes a cropped JPEG plus a metrics JSON inside a per-pose folder. finalizeStep zips
 * that folder, deletes the folder and records the archive as a session file. Every session or file
 * write goes through saveSession or saveFile, which persist the record and, when
 * shouldSendNotifications is set, emit a notification on the shared flow. Once an uploaded file
 * completes the required set of names, the session is marked ARCHIVED.
 */
package com.selberel.smile_scanning.domain

import android.graphics.Bitmap
import android.location.Location
import android.media.ExifInterface
import android.util.Log
import android.util.SizeF
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.PoseMetrics
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.UploadMetadata
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.domain.repository.ScansRepository
import com.selberel.smile_scanning.domain.utils.cropToBBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@OptIn(KoinInternalApi::class)
class ScanSessionService(private val shouldSendNotifications: Boolean = true) {
    /**
     * Resolved from the Koin root scope on first use, so Koin must be started before any method
     * that reaches the repository is called.
     */
    private val scansRepository: ScansRepository by lazy {
        KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get(
            ScansRepository::class, null, null)
    }

    /**
     * Replay of 1 gives late collectors the latest notification. While a slow collector still holds
     * the buffered value, postEvent's emit waits for it, so no notification is dropped.
     */
    private val _notification = MutableSharedFlow<ScanSessionServiceNotification>(1)
    val notification: SharedFlow<ScanSessionServiceNotification> = _notification.asSharedFlow()
    /**
     * Holds archive paths that finalizeStep has already handled. Entries for a session are removed
     * when it is reset, so a given path is zipped at most once per session plan.
     */
    private val zippedFolders: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    fun newSession(rootDirectory: String, user: UserIdentity, posesToCapture: List<Pose>, framesPerPose: Int, location: Location?): ScanSession {
        // With no location, latitude and longitude are stored as 0.0f; poses are stored by
        // fileBaseName.
        val session = ScanSession(rootDirectory, user, location?.latitude?.toFloat() ?: 0.0f,
            location?.longitude?.toFloat() ?: 0.0f, posesToCapture.map { it.fileBaseName() }, framesPerPose)
        Log.i(TAG, "Creating a new session. ID: ${session.id}")
        saveSession(session, isNew = true, reseted = false)
        return session
    }

    private fun addFile(file: ScanFile, session: ScanSession) {
        file.sessionID = session.id
        Log.i(TAG, "Adding a new file ${file.path}")
        saveFile(file, isNew = true)
    }

    /**
     * The file record is saved first, then its session is looked up. Only the UPLOADED status
     * triggers the archive check, which accepts a null session.
     */
    fun updateFile(file: ScanFile, status: ScanFile.Status, presignedURL: String? = null) {
        file.status = status
        presignedURL?.let { file.presignedURL = it }
        Log.i(TAG, "Changing ${file.path} status to '$status'")
        saveFile(file, isNew = false)
        scansRepository.sessionFromFile(file).also {
            if (status == ScanFile.Status.UPLOADED) {
                updateUploadState(it)
            }
        }
    }

    fun updateSession(session: ScanSession, status: ScanSession.Status) {
        session.status = status
        Log.i(TAG, "session saved. ID: ${session.id} status: ${status.name}")
        saveSession(session, isNew = false, reseted = false)
    }

    fun saveFrame(bitmap: BitmapWithProps, metrics: ScanningMetrics, step: FrameCaptureStep, session: ScanSession) {
        saveFiles(bitmap, metrics, step, session)
    }

    fun saveMetadata(metadata: UploadMetadata, session: ScanSession) {
        // The file's base name equals SESSION_METADATA, which updateUploadState counts as a
        // required upload.
        val filePath = "${session.directory}/$SESSION_METADATA.json"
        PrintWriter(FileWriter(filePath)).use {
            GsonBuilder().serializeSpecialFloatingPointValues().serializeNulls().setPrettyPrinting().create().toJson(metadata, it)
        }
        addFile(filePath, session)
    }

    fun finalizeStep(step: FrameCaptureStep, session: ScanSession, retries: Int = 0) {
        val nextPose = step.currentPose
        val pathToZip = "${session.directory}/${nextPose.fileBaseName()}"
        // For a pose folder named P, retries 0 gives P.zip and retries 2 gives P2.zip. The dedupe
        // key pathToZipped includes retries, so a retry call for the same pose zips again.
        val zipsFileNameAppend = if (retries == 0) "" else retries.toString()
        val pathToZipped = "${session.directory}/${step.currentPose.fileBaseName()}$zipsFileNameAppend$ZIP_EXTENSION"

        if (zippedFolders.contains(pathToZipped)) {
            Log.i(TAG, "Zip was called twice for $pathToZipped - aborting second zip call")
            return
        } else {
            zippedFolders.add(pathToZipped)
        }

        val poseMetricsFileName = "${pathToZip}/${step.currentPose.fileBaseName()}.poseMetrics.json"
        // Timings are keyed by baseName() while folders use fileBaseName(); a missing timing is
        // written as 0.
        val captureTiming = session.captureTimings[step.currentPose.baseName()] ?: 0L
        val metricsJsonFile = PoseMetrics(captureTiming)
        try {
            // The pose metrics JSON is written into the pose folder before zipping so it ends up
            // inside the archive.
            PrintWriter(FileWriter(poseMetricsFileName)).use {
                GsonBuilder().serializeSpecialFloatingPointValues().serializeNulls().setPrettyPrinting().create().toJson(metricsJsonFile, it)
            }
        } catch (e: JsonIOException) {
            Log.i(TAG, "Writing to file failed for $poseMetricsFileName")
        }
        try {
            // On a zip failure any partial archive is removed and no session file is added.
            zipFolder(pathToZip, pathToZipped)
        } catch (e: Exception) {
            Log.d(TAG, "Failed zipping $pathToZip, dest path $pathToZipped")
            File(pathToZipped).delete()
            return
        }
        try {
            addFile(pathToZipped, session)
        } catch (e: Exception) {
            Log.d(TAG, "Failed adding file $pathToZip, dest path $pathToZipped")
        }
    }

    private fun saveSession(session: ScanSession, isNew: Boolean, reseted: Boolean) {
        scansRepository.saveSession(session)
        Log.i(TAG, "session saved. ID: ${session.id} status: ${session.status}")
        if (shouldSendNotifications) {
            // A reset session is wrapped as SessionReset, so collectors can tell it apart from an
            // ordinary session update.
            if (reseted) {
                postEvent(ScanSessionServiceNotification(isNew, ScanSessionServiceNotification.Entity.SessionReset(session)))
            } else {
                postEvent(ScanSessionServiceNotification(isNew, ScanSessionServiceNotification.Entity.Session(session)))
            }
        }
    }

    private fun saveFile(file: ScanFile, isNew: Boolean) {
        // Existing files that are no longer in the DB are not saved again
        if (!isNew && scansRepository.fileFromID(file.id) == null) {
            Log.w(TAG, "Attempt to save file that no longer exists on the DB. ID: ${file.id} path: ${file.path}")
            return
        }
        scansRepository.saveFile(file)
        Log.i(TAG, "file saved. ID: ${file.id} path: ${file.path} sendNotifications: $shouldSendNotifications")
        if (shouldSendNotifications) {
            postEvent(ScanSessionServiceNotification(isNew, ScanSessionServiceNotification.Entity.File(file)))
        }
    }

    private fun postEvent(event: ScanSessionServiceNotification?) {
        event ?: return

        // Emission happens asynchronously on the main dispatcher, after the save has already
        // returned.
        CoroutineScope(Dispatchers.Main).launch {
            _notification.emit(event)
            Log.d(TAG, "postEvent: notification: $event")
        }
    }

    private fun addFile(path: String, session: ScanSession) {
        addFile(ScanFile(path), session)
    }

    private fun zipFolder(at: String, to: String) {
        ZipOutputStream(FileOutputStream(to)).use { zipStream ->

            // Direct children are stored flat, by file name only. The read loop stops when read
            // returns 0 or -1.
            File(at).listFiles()?.forEach { inputFile ->
                val buffer = ByteArray(2048)
                FileInputStream(inputFile).use { inputStream ->
                    zipStream.putNextEntry(ZipEntry(inputFile.name))
                    var length = inputStream.read(buffer)
                    while (length > 0) {
                        zipStream.write(buffer, 0, length)
                        length = inputStream.read(buffer)
                    }
                    zipStream.closeEntry()
                }
            }
        }
        // The source folder is deleted once the archive is closed, so the frames then exist only
        // inside the zip.
        File(at).deleteRecursively()
    }

    private fun saveFiles(bitmap: BitmapWithProps, metrics: ScanningMetrics, step: FrameCaptureStep, session: ScanSession) {
        val imagePath = fileNameForImage(session, step)
        // For …/frame.jpeg the metrics path becomes …/frame.metrics.json. Metrics are written even
        // when no mouth box exists and no JPEG is produced.
        val metricsPath = imagePath.replace(".jpeg", METRICS_EXTENSION)

        PrintWriter(FileWriter(metricsPath)).use {
            GsonBuilder().serializeSpecialFloatingPointValues().serializeNulls().setPrettyPrinting().create().toJson(metrics, it)
        }

        bitmap.mouthBox?.let { mouthBox ->
            val viewSize = SizeF(bitmap.bitmap.width.toFloat(), bitmap.bitmap.height.toFloat())
            // The mouth box is scaled to the bitmap's pixel size before cropping, so the crop is
            // in image coordinates.
            val mouthBoxCorrectedToImageSize = mouthBox.scaledToSize(viewSize)
            val croppedImage = bitmap.bitmap.cropToBBox(bbox = mouthBoxCorrectedToImageSize)
            val stream = FileOutputStream(File(imagePath))
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            // EXIF is added after the JPEG is closed, because ExifInterface reopens the file by
            // path and rewrites it.
            writeExifData(imagePath, bitmap.exifProperties)
        } ?: Log.e(TAG, "Crop to mouth failed for image: $imagePath. No Mouth Bounding Box.")
    }

    private fun writeExifData(filePath: String, exifData: Map<String, String>) {
        try {
            // Create an ExifInterface object for the file
            val exifInterface = ExifInterface(filePath)

            // Set the Exif data
            for (tag in exifData.keys) {
                // Each entry is copied as-is, in map key order.
                exifInterface.setAttribute(tag, exifData[tag])
            }

            // Save the Exif data to the file
            exifInterface.saveAttributes()
        } catch (e: IOException) {
            // An IOException is only printed, so the JPEG stays on disk without the EXIF tags.
            e.printStackTrace()
        }
    }

    private fun updateUploadState(session: ScanSession?) {
        session?.let {
            val filesToUpload = scansRepository.filesWithStatus(status = ScanFile.Status.UPLOADED, it)
            // Required names are the session's posesToCapture plus SESSION_METADATA, lowercased
            // with hyphens removed. For example, "Upper-Left" becomes "upperleft".
            val requiredFileNames = it.posesToCapture.toMutableList()
                .apply { add(SESSION_METADATA) }
                .apply { replaceAll { string -> string.toLowerCase(Locale.current).replace("-", "") } }
                .toSet()
            // Uploaded file names are normalized the same way after their extension is dropped, so
            // "sessionMetadata.json" matches "sessionmetadata". A null file list skips archiving.
            filesToUpload?.map { file ->
                File(file.path).nameWithoutExtension.toLowerCase(Locale.current).replace("-", "")
            }?.toSet()?.let { savedFileNames ->
                val missing = requiredFileNames - savedFileNames
                // The session is archived only when every required name appears among the uploaded
                // files; extra uploads don't block it.
                if (missing.isEmpty()) {
                    updateSession(it, ScanSession.Status.ARCHIVED)
                }
            }
        }
    }

    /**
     * Replans the session: it stores the new poses by baseName and frame count, wipes the old
     * files, then saves the session as a new reset notification.
     */
    fun updateSession(session: ScanSession, posesToCapture: List<Pose>, framesPerPose: Int) {
        session.posesToCapture = posesToCapture.map { it.baseName() }
        session.framesPerPose = framesPerPose
        resetSession(session)
        saveSession(session, isNew = true, reseted = true)
    }

    private fun fileNameForImage(session: ScanSession, step: FrameCaptureStep): String {
        val path = "${session.directory}/${step.currentPose.fileBaseName()}"
        // The pose folder is created on that pose's first frame, so later writes into it succeed.
        File(path).takeIf { !it.exists() }?.mkdirs()
        return File("$path/${step.currentBaseName}$IMAGE_EXTENSION").absolutePath
    }

    private fun resetSession(session: ScanSession) {
        // Removes every frame, metrics file and zip on disk, and then the file records, before the
        // replanned session is saved.
        File(session.directory).deleteRecursively()
        scansRepository.deleteFilesForSession(session.id)
        synchronized(zippedFolders) {
            zippedFolders.removeAll { it.startsWith("${session.directory}/") }
        }
    }

    companion object {
        private const val TAG = "ScanSessionService"
        private const val SESSION_METADATA = "sessionMetadata"
        private const val ZIP_EXTENSION = ".zip"
        private const val METRICS_EXTENSION = ".metrics.json"
        private const val IMAGE_EXTENSION = ".jpeg"

        @Volatile
        private var instance: ScanSessionService? = null

        /**
         * Double-checked locking on the volatile field creates at most one shared instance, with
         * notifications on. Directly constructed instances keep their own zippedFolders.
         */
        fun shared(): ScanSessionService {
            return instance ?: synchronized(this) {
                instance ?: ScanSessionService().also { instance = it }
            }
        }
    }
}
