// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): downloads a URL to a file with HttpURLConnection.
package com.downloader

import com.downloader.request.DownloadRequestBuilder

object PRDownloader {
    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath, fileName)
}
