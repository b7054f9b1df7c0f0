/*
 * Serves progress photos from the remote data source and keeps one bitmap in memory. The paged
 * list comes from a Paging 3 Pager built on TrackPhotosPagingResource. Fetching one photo and
 * uploading one both go through makeApiCall with an empty save lambda, so neither writes anything
 * to the local database. The bitmap field is only set through saveBitmapTempImage or direct
 * assignment.
 */
package com.selberel.data.repository

import android.graphics.Bitmap

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.responses.PhotoResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase

import kotlinx.coroutines.flow.Flow

class PhotoRepository(
    private val remoteDataSource: RemoteDataSource,
    storageManager: StorageManager,
    dispatcherProvider: DispatcherProvider,
    smileDB: SmileDatabase,
    analyticsManager: AnalyticsManager
) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager) {

    /**
     * Held only on this repository instance; it stays set until a caller replaces it or passes
     * null.
     */
    var bitmapTemp: Bitmap? = null

    /**
     * The initial load size is set equal to the page size (50 and 50), so the first load fetches
     * one page instead of Paging's default of three. The factory builds a new paging source each
     * time, which Pager needs when it invalidates and reloads.
     */
    fun getProgressPhotosPagination(): Flow<PagingData<PhotoResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = PHOTO_PAGINATION_PAGE_SIZE,
                enablePlaceholders = true,
                initialLoadSize = PHOTO_PAGINATION_INITIAL_LOAD_SIZE
            ),
            pagingSourceFactory = { TrackPhotosPagingResource(remoteDataSource) }
        ).flow

    /**
     * Tagged GET_SINGLE_PHOTO; the fetched photo is not stored or returned here.
     */
    suspend fun getProgressSinglePhoto(photoHash: String, silentLoading: Boolean = false) {
        makeApiCall(
            call = {
                remoteDataSource.getProgressSinglePhoto(photoHash)
            },
            saveCallResult = {

            },
            serviceCalledEnum = ServiceCalledEnum.GET_SINGLE_PHOTO,
            silentLoading = silentLoading
        )
    }

    /**
     * Sends the date and photo strings to postProgressPhotos unchanged, tagged POST_PHOTO.
     */
    suspend fun postProgressPhoto(date: String, photo: String, silentLoading: Boolean = false) {
        makeApiCall(
            call = {
                remoteDataSource.postProgressPhotos(date, photo)
            },
            saveCallResult = {

            },
            serviceCalledEnum = ServiceCalledEnum.POST_PHOTO,
            silentLoading = silentLoading
        )
    }

    fun saveBitmapTempImage(bitmap: Bitmap?) {
        bitmapTemp = bitmap
    }

    companion object {
        private const val PHOTO_PAGINATION_PAGE_SIZE = 50
        private const val PHOTO_PAGINATION_INITIAL_LOAD_SIZE = 50
    }
}
