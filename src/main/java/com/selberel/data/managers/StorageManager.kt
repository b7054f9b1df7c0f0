/*
 * Keeps app and user state in one private SharedPreferences file, with a typed getter and setter
 * pair for each key in the companion object. Every write goes through apply(), so the new value is
 * visible in memory at once and reaches disk asynchronously. MTPStatus and TreatmentDurations are
 * stored as Gson JSON strings. Confirmed details are recorded per user under the stored
 * CURRENT_USER_UUID, so setCurrentUserPreference must run before the confirmed-details members
 * give meaningful answers. clearCache, clearAppData and clearSession reset state at different
 * depths.
 */
package com.selberel.data.managers

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.selberel.data.api.model.responses.TreatmentDurations
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.model.mtp.MTPStatus

class StorageManager(val application: Application) {

    companion object {
        private const val SDC_PREFERENCES = "SDC_PREFERENCES"
        private const val CONFIRMED_FLAG = "CONFIRMED_FLAG"
        private const val CURRENT_USER_UUID = "CURRENT_USER_UUID"
        private const val APP_STATUS = "APP_STATUS"
        private const val ACCOUNT_ID = "ACCOUNT_ID"
        private const val TOKENIZED_EMAIL = "TOKENIZED_EMAIL"
        const val DEVICE_ID = "DEVICE_ID"
        private const val LATEST_VERSION_CODE_INSTALLED = "LATEST_VERSION_CODE_INSTALLED"
        private const val RESET_ADA_CHAT = "RESET_ADA_CHAT"
        private const val SMILE_CHART_TOKEN = "SMILE_CHART_TOKEN"
        private const val SMILE_MAKER_EMAIL = "SMILE_MAKER_EMAIL"
        private const val SMILE_MAKER_ALIGNER_OPTION = "SMILE_MAKER_ALIGNER_OPTION"

        /**
         * Held only in memory, never in preferences, so it is false again after a process restart
         * and is cleared by clearSession.
         */
        var CHECKIN_IN_THIS_SESSION = false
        /**
         * The public keys are ones callers pass to getBooleanPreference and setBooleanPreference;
         * the private keys are reached only through the typed accessors below.
         */
        const val SHOW_CONTACT_INFORMATION_SCREEN = "SHOW_CONTACT_INFORMATION_SCREEN"
        const val PROGRESS_PHOTOS_AVAILABLE_FLAG = "PROGRESS_PHOTOS_AVAILABLE_FLAG"
        const val EDIT_PROFILE_PERSONAL_INFORMATION_ALERT_DISPLAYED =
            "EDIT_PROFILE_PERSONAL_INFORMATION_ALERT_DISPLAYED"
        const val EDIT_PROFILE_ACCOUNT_INFORMATION_ALERT_DISPLAYED =
            "EDIT_PROFILE_ACCOUNT_INFORMATION_ALERT_DISPLAYED"
        const val LIVE_CHAT_UNAVAILABLE = "LIVE_CHAT_UNAVAILABLE"
        private const val MTP_STATE = "MTP_STATE"
        private const val MTP_URL = "MTP_URL"
        private const val MTP_STATUS = "MTP_STATUS"
        private const val MTP_SESSION_ACCOUNT_ID = "MTP_SESSION_ACCOUNT_ID"
        private const val MTP_TREATMENT_DURATIONS = "MTP_TREATMENT_DURATIONS"
        private const val FIRST_TIME_LAUNCHED = "FIRST_TIME_LAUNCHED"
        private const val HEAP_USER_ID = "HEAP_USER_ID"
        private const val SMILE_SCANNER_LIB_COMPATIBLE = "SMILE_SCANNER_LIB_COMPATIBLE"
        const val CONFIRMED_PERMISSION_CAMERA = "CONFIRMED_PERMISSION_CAMERA"
        const val CONFIRMED_PERMISSION_STORAGE = "CONFIRMED_PERMISSION_STORAGE"
        const val SHIPPING_FLAG = "SHIPPING_FLAG"
        private const val USER_ZIPCODE = "USER_ZIPCODE"
        const val SHOW_WAITING_ROOM = "SHOW_WAITING_ROOM"
        const val FIRST_ALIGNER_CHECK_IN_UNCOMPLETED = "FIRST_ALIGNER_CHECK_IN_UNCOMPLETED"
        const val MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED = "MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED"
        const val MID_TREATMENT_CHECK_IN_UNCOMPLETED = "MID_TREATMENT_CHECK_IN_UNCOMPLETED"
        const val MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED = "MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED"

    }

    /**
     * Every member reads and writes this single file, so all keys share one namespace.
     */
    private val sharedPreferences: SharedPreferences = application.getSharedPreferences(SDC_PREFERENCES, Context.MODE_PRIVATE)

    fun getBooleanPreference(preference: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(preference, defaultValue)
    }

    fun setBooleanPreference(preference: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(preference, value).apply()
    }

    /**
     * getStringSet's returned set must not be modified in place, so it is copied before adding.
     * For example, a stored {"u1"} with current user "u2" is written back as {"u1","u2"}. Adding
     * the same user again changes nothing, because it is a set.
     */
    fun setConfirmedDetailsPreference() {
        val confirmedDetails = sharedPreferences.getStringSet(CONFIRMED_FLAG, mutableSetOf())
        val editableSet = confirmedDetails?.toMutableSet()
        editableSet?.add(currentUserPreference)
        sharedPreferences.edit().putStringSet(CONFIRMED_FLAG, editableSet).apply()
    }

    /**
     * True only when the current user's UUID is in the confirmed set. It is false when the set has
     * never been written.
     */
    val confirmedDetailsPreference: Boolean
        get() {
            val confirmedDetails = sharedPreferences.getStringSet(CONFIRMED_FLAG, mutableSetOf())
            return confirmedDetails?.contains(currentUserPreference) ?: false
        }

    fun setCurrentUserPreference(uuid: String) {
        sharedPreferences.edit().putString(CURRENT_USER_UUID, uuid).apply()
    }

    private val currentUserPreference: String?
        get() = sharedPreferences.getString(CURRENT_USER_UUID, null)

    fun setCurrentAppStatus(appStatus: String) {
        sharedPreferences.edit().putString(APP_STATUS, appStatus).apply()
    }

    val currentAppStatus: String?
        get() = sharedPreferences.getString(APP_STATUS, null)

    fun setAccountId(accountId: String) {
        sharedPreferences.edit().putString(ACCOUNT_ID, accountId).apply()
    }

    /**
     * Returns "" rather than null when no account id is stored. Several other string getters
     * follow the same pattern.
     */
    fun getAccountId(): String {
        return sharedPreferences.getString(ACCOUNT_ID, null) ?: ""
    }

    fun getTokenizedEmail(): String {
        return sharedPreferences.getString(TOKENIZED_EMAIL, null) ?: ""
    }

    fun setTokenizedEmail(tokenizedEmail: String) {
        sharedPreferences.edit().putString(TOKENIZED_EMAIL, tokenizedEmail).apply()
    }

    fun setDeviceId(deviceId: String) {
        sharedPreferences.edit().putString(DEVICE_ID, deviceId).apply()
    }

    fun getDeviceId(): String {
        return sharedPreferences.getString(DEVICE_ID, null) ?: ""
    }

    /**
     * Int.MIN_VALUE is returned when nothing is stored, so any real version code compares greater
     * than the "never recorded" result.
     */
    fun getLatestVersionCodeInstalled(): Int {
        return sharedPreferences.getInt(LATEST_VERSION_CODE_INSTALLED, Int.MIN_VALUE)
    }

    fun setLatestVersionCodeInstalled(versionCode: Int) {
        sharedPreferences.edit().putInt(LATEST_VERSION_CODE_INSTALLED, versionCode).apply()
    }

    /**
     * The clear must come before setFirstAppLaunch. Otherwise it would wipe FIRST_TIME_LAUNCHED
     * again, and isFirstTimeAppLaunched would report true afterwards.
     */
    fun clearCache() {
        application.cacheDir.deleteRecursively()

        // Clear the SharedPreferences as well
        sharedPreferences.edit().clear().apply()

        setFirstAppLaunch()
    }

    fun clearAppData() {
        // The safe cast means that when no ActivityManager is returned, no data is cleared, but
        // the first-launch flag is still written.
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.clearApplicationUserData()

        setFirstAppLaunch()
    }

    /**
     * Resets only session-scoped values and leaves account, device and MTP keys alone. Note that
     * the aligner option becomes 1 here, while getAlignerOption defaults to 0 when the key has
     * never been written.
     */
    fun clearSession() {
        CHECKIN_IN_THIS_SESSION = false
        setCurrentAppStatus("unknown")
        setResetChatHistory(true)
        // Writing null through putString removes the key, so getSmileMakerEmail returns null
        // afterwards.
        setSmileMakerEmail(null)
        setAlignerOption(1)
    }

    fun setResetChatHistory(shouldReset: Boolean) {
        sharedPreferences.edit().putBoolean(RESET_ADA_CHAT, shouldReset).apply()
    }

    /**
     * Defaults to false, so chat history is reset only once setResetChatHistory(true) has run, for
     * example from clearSession.
     */
    fun shouldResetChatHistory(): Boolean {
        return sharedPreferences.getBoolean(RESET_ADA_CHAT, false)
    }

    /**
     * Unlike getSmileMakerEmail, this returns "" rather than null when no token is stored.
     */
    fun getSmileChartToken(): String? {
        return sharedPreferences.getString(SMILE_CHART_TOKEN, "")
    }

    fun setSmileChartToken(token: String?) {
        sharedPreferences.edit().putString(SMILE_CHART_TOKEN, token).apply()
    }

    fun setSmileMakerEmail(email: String?) {
        sharedPreferences.edit().putString(SMILE_MAKER_EMAIL, email).apply()
    }

    fun getSmileMakerEmail(): String? {
        return sharedPreferences.getString(SMILE_MAKER_EMAIL, null)
    }

    fun setAlignerOption(option: Int) {
        sharedPreferences.edit().putInt(SMILE_MAKER_ALIGNER_OPTION, option).apply()
    }

    fun getAlignerOption(): Int {
        return sharedPreferences.getInt(SMILE_MAKER_ALIGNER_OPTION, 0)
    }

    fun setMTPState(mtpState: MTPState) {
        sharedPreferences.edit().putInt(MTP_STATE, mtpState.value).apply()
    }

    /**
     * When nothing is stored, the value of UPLOADING_DATA is used. The result is null whenever
     * MTPState.fromValue finds no match for the stored int.
     */
    fun getMTPState(): MTPState? {
        val mtpState = sharedPreferences.getInt(MTP_STATE, MTPState.UPLOADING_DATA.value)
        return MTPState.fromValue(mtpState)

    }

    fun setUrlMTP(url: String) {
        sharedPreferences.edit().putString(MTP_URL, url).apply()
    }

    fun getUrlMTP(): String? {
        return sharedPreferences.getString(MTP_URL, null)
    }

    /**
     * A new Gson instance is created on each call, and the whole object is stored as one JSON
     * string.
     */
    fun setMTPStatus(status: MTPStatus) {
        val json = Gson().toJson(status)
        sharedPreferences.edit().putString(MTP_STATUS, json).apply()
    }

    fun getMTPStatus(): MTPStatus {
        // When nothing is stored, this returns a freshly constructed MTPStatus() instead of null,
        // so callers always get an object.
        val mtpStatusJson = sharedPreferences.getString(MTP_STATUS, null) ?: return MTPStatus()
        val gson = Gson()
        return gson.fromJson(mtpStatusJson, MTPStatus::class.java)
    }

    fun setMTPTreatmentDurations(durations: TreatmentDurations) {
        val json = Gson().toJson(durations)
        sharedPreferences.edit().putString(MTP_TREATMENT_DURATIONS, json).apply()
    }

    fun getMTPTreatmentDurations(): TreatmentDurations? {
        // Unlike getMTPStatus, this returns null when no durations have been saved.
        val mtpStatusJson = sharedPreferences.getString(MTP_TREATMENT_DURATIONS, null) ?: return null
        val gson = Gson()
        return gson.fromJson(mtpStatusJson, TreatmentDurations::class.java)
    }

    fun getMTPSessionAccountId(): String? {
        return sharedPreferences.getString(MTP_SESSION_ACCOUNT_ID, null)
    }

    fun setMTPSessionAccountId(accountId: String?) {
        sharedPreferences.edit().putString(MTP_SESSION_ACCOUNT_ID, accountId).apply()
    }

    /**
     * Index 0 selects the standard duration and any other index selects nightTime. For example,
     * index 1 or 7 both give nightTime, and either choice gives 0 when no durations are stored.
     */
    fun getTreatmentTimeInfo(index: Int): Int {
        val durations = getMTPTreatmentDurations()
        return if (index == 0) {
            durations?.standard ?: 0

        } else {
            durations?.nightTime ?: 0
        }
    }

    fun setFirstAppLaunch() {
        sharedPreferences.edit().putBoolean(FIRST_TIME_LAUNCHED, false).apply()
    }

    /**
     * Defaults to true until setFirstAppLaunch stores false. Each of the clear methods stores
     * false again.
     */
    fun isFirstTimeAppLaunched(): Boolean {
        return sharedPreferences.getBoolean(FIRST_TIME_LAUNCHED, true)
    }

    /**
     * Tri-state result: null means compatibility was never recorded, and otherwise the stored
     * boolean is returned. The false default passed to getBoolean is never used, because contains
     * is checked first.
     */
    fun isSmileScannerCompatible(): Boolean? {
        return if (!sharedPreferences.contains(SMILE_SCANNER_LIB_COMPATIBLE)) {
            null
        } else {
            sharedPreferences.getBoolean(SMILE_SCANNER_LIB_COMPATIBLE, false)
        }
    }

    fun setSmileScannerCompatibility(isCompatible: Boolean) {
        sharedPreferences.edit().putBoolean(SMILE_SCANNER_LIB_COMPATIBLE, isCompatible).apply()
    }
    fun setUserHeapId(heapId: String) {
        sharedPreferences.edit().putString(HEAP_USER_ID, heapId).apply()
    }

    /**
     * Returns "" when no id is stored, so callers see an empty string rather than null.
     */
    fun userHeapId(): String? {
        return sharedPreferences.getString(HEAP_USER_ID, "")
    }

    fun setUserZipCode(zipCode: String) {
        sharedPreferences.edit().putString(USER_ZIPCODE, zipCode).apply()
    }

    /**
     * Like userHeapId, this defaults to "" even though the return type allows null.
     */
    fun userZipCode(): String? {
        return sharedPreferences.getString(USER_ZIPCODE, "")
    }
}
