// Stand-in for PRDownloader's download callback (com.mindorks.android:prdownloader, not served).
package com.downloader

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}
