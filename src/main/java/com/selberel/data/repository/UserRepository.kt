/*
 * Exposes the locally stored user as a Flow and fetches profile, app-version, feature-flag,
 * location and shop data from the remote source. Profile fetches go through makeApiCall, whose
 * success callback writes the response into the local database with UserDaoHelper, so callers see
 * the result through userProfileRepositoryData rather than as a return value. Version data is
 * posted to a LiveData instead. The remaining requests use directRequest and return their Result
 * to the caller without storing it, and the MTP state is read from StorageManager without a
 * network call.
 */
package com.selberel.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.responses.FeatureFlagsResponse
import com.selberel.data.api.model.responses.GetBuyNowStatus
import com.selberel.data.api.model.responses.GetIKDashboardTokenizedLinks
import com.selberel.data.api.model.responses.GetUserLocationResponse
import com.selberel.data.api.model.responses.GetUserProfileApiResponse
import com.selberel.data.api.model.responses.GetVersionUpdateResponse
import com.selberel.data.api.model.responses.PostSearchShopsResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.local.User
import com.selberel.data.model.local.UserDaoHelper
import com.selberel.data.model.mtp.MTPState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepository(
    private val remoteDataSource: RemoteDataSource,
    private val userDaoHelper: UserDaoHelper,
    dispatcherProvider: DispatcherProvider,
    smileDB: SmileDatabase,
    analyticsManager: AnalyticsManager,
    val storageManager: StorageManager
) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager) {
    // Keeps the analytics session and stored preferences in sync with the stored user
    val userProfileRepositoryData: Flow<User?> =
        userDaoHelper.getUser().map { user ->
            if (user != null) {
                val uuid = user.uuid
                // A missing uuid is reported to analytics as "guest", while
                // setCurrentUserPreference below still receives the uuid as is, null included.
                analyticsManager.addSessionAttribute("uuid", uuid ?: "guest")
                storageManager.setBooleanPreference("SHIPPING_FLAG", user.shipping)
                storageManager.setBooleanPreference("PROGRESS_PHOTOS_AVAILABLE_FLAG", user.progressPhotos)
                storageManager.setCurrentUserPreference(uuid)
            }
            // The user, or null, is emitted unchanged, because the map only adds side effects.
            // Those side effects run again on every emission for every collector.
            user
        }

    /**
     * Returns nothing. On success the profile is handed to insertUser with GET_USER_PROFILE, and
     * observers of userProfileRepositoryData pick up the stored user.
     */
    suspend fun getUserProfile(silentLoading: Boolean = false) {
        makeApiCall(
            { remoteDataSource.getUserProfile() },
            { data: GetUserProfileApiResponse -> userDaoHelper.insertUser(data, ServiceCalledEnum.GET_USER_PROFILE) },
            serviceCalledEnum = ServiceCalledEnum.GET_USER_PROFILE,
            silentLoading = silentLoading
        )
    }

    /**
     * Same flow as getUserProfile but against the initial-config endpoint, passing
     * GET_INITIAL_CONFIG_USER_PROFILE both to insertUser and as the service tag.
     */
    suspend fun getInitialConfigUserProfile(silentLoading: Boolean = false) {
        makeApiCall(
            { remoteDataSource.getInitialConfigUserProfile() },
            { data: GetUserProfileApiResponse -> userDaoHelper.insertUser(data, ServiceCalledEnum.GET_INITIAL_CONFIG_USER_PROFILE) },
            serviceCalledEnum = ServiceCalledEnum.GET_INITIAL_CONFIG_USER_PROFILE,
            silentLoading = silentLoading
        )
    }

    private val _updateVersionLiveData = MutableLiveData<GetVersionUpdateResponse>()
    val updateVersionLiveData: LiveData<GetVersionUpdateResponse> = _updateVersionLiveData

    /**
     * Always runs with silent loading, and the response reaches callers only through
     * updateVersionLiveData.
     */
    suspend fun getUpdateVersion() {
        makeApiCall(
            { remoteDataSource.getUpdateVersion() },
            {
                // postValue may be called off the main thread. If several values are posted before
                // the main thread handles them, observers receive only the last one.
                _updateVersionLiveData.postValue(it)
            },
            serviceCalledEnum = ServiceCalledEnum.UPDATE_VERSION,
            silentLoading = true
        )
    }

    /**
     * directRequest hands the Result back without touching the database, so each call fetches the
     * links afresh.
     */
    suspend fun getTokenizedUrls(): Result<GetIKDashboardTokenizedLinks> {
        return directRequest(
            { remoteDataSource.getIKDashboardTokenizedUrls() },
            ServiceCalledEnum.GET_TOKENIZED_URL
        )
    }

    suspend fun getBuyNowStatus(): Result<GetBuyNowStatus> {
        return directRequest(
            { remoteDataSource.getBuyNowStatus() },
            ServiceCalledEnum.GET_BUY_NOW_STATUS
        )
    }

    /**
     * Synchronous read of the stored MTP state.
     */
    fun getMTPStatus(): MTPState? {
        return storageManager.getMTPState()
    }

    suspend fun getFeatureFlags(): Result<FeatureFlagsResponse> =
        directRequest(
            { remoteDataSource.getFeatureFlags() },
            ServiceCalledEnum.GET_FEATURE_FLAGS
        )

    /**
     * Nullable heapId and postalCode are passed through unchanged, so the remote call decides how
     * absent values are handled.
     */
    suspend fun getUserLocation(heapId: String?, postalCode: String?): Result<GetUserLocationResponse> =
        directRequest(
            { remoteDataSource.getUserLocation(heapId.orEmpty(), postalCode.orEmpty()) },
            ServiceCalledEnum.GET_USER_LOCATION
        )

    /**
     * Coordinates arrive as strings and radius as an Int, and all are forwarded to the remote
     * source without conversion or range checks.
     */
    suspend fun getShopsNearLocation(latitude: String?, longitude: String?, country: String?, radius: Int): Result<List<PostSearchShopsResponse>> =
        directRequest(
            { remoteDataSource.getShopsNearLocation(latitude.orEmpty(), longitude.orEmpty(), country.orEmpty(), radius) },
            ServiceCalledEnum.POST_SHOPS_NEAR_LOCATION
        )
}
