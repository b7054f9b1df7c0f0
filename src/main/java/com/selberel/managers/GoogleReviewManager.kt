/*
 * Asks the user to rate the app, from the "rateApp" in-app message button: opens the app's page
 * in the store app, or in the browser where no store app is installed.
 */
package com.selberel.managers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.selberel.commons.managers.analytics.AnalyticsManager

object GoogleReviewManager {

    fun launchReview(activity: Activity, analyticsManager: AnalyticsManager) {
        val packageName = activity.packageName
        analyticsManager.logEvent("GoogleReviewManager launchReview")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
