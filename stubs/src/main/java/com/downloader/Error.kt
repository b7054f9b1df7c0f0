// Stand-in for PRDownloader's error (com.mindorks.android:prdownloader, not served): what went wrong with a download.
package com.downloader

class Error(val serverErrorMessage: String?)
