/*
 * The id of this device as the system gives it (Settings.Secure.ANDROID_ID), sent with the smile
 * maker's account and scan requests.
 */
package com.selberel.commons.managers

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings

class DeviceManager(private val application: Application) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
}
