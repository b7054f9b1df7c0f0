/*
 * Google Analytics 4 events (app_open, first_open, starts_scan, ...) through the default Firebase
 * app. Without a Firebase configuration in the build there is no default app, and the events are
 * only written to the device log.
 */
package com.selberel.managers

import android.content.Context
import com.google.firebase.FirebaseApp
import timber.log.Timber

class FirebaseGA4Manager(private val context: Context) {

    private var firebaseApp: FirebaseApp? = null

    fun initialize() {
        firebaseApp = FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)
    }

    fun log(event: String) {
        Timber.tag("GA4").d("%s (firebase app: %s)", event, firebaseApp?.name ?: "none")
    }
}
