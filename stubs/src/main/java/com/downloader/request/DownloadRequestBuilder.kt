// Stand-in for PRDownloader's request builder and request (com.mindorks.android:prdownloader, not served).
package com.downloader.request

import android.os.Handler
import android.os.Looper
import com.downloader.Error
import com.downloader.OnDownloadListener
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

/** Downloads on a worker thread and reports on the main thread, as the library does. */
class DownloadRequest(private val url: String, private val dirPath: String, private val fileName: String) {

    fun start(listener: OnDownloadListener): Int {
        // This stub counts ids up from 1. PRDownloader instead derives the id from the URL, folder
        // and file name, so a repeated download there gets the same id.
        val id = nextId++
        executor.execute {
            val error: String? = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode / 100 != 2) {
                        "HTTP ${connection.responseCode}"
                    } else {
                        File(dirPath).mkdirs()
                        connection.inputStream.use { input ->
                            File(dirPath, fileName).outputStream().use { input.copyTo(it) }
                        }
                        null
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.message ?: e.javaClass.name
            }
            mainHandler.post {
                if (error == null) listener.onDownloadComplete() else listener.onError(Error(error))
            }
        }
        return id
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
        var nextId = 1
    }
}
