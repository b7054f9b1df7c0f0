/*
 * Builds the progress-photo screen state: a paged photo stream with date header items, a LiveData
 * UI state, and one-shot events. PhotoMapper turns each PhotoResponse into a view item, and
 * headers are inserted between items. The stream is cached in viewModelScope so it survives
 * collection restarts. UI state is always updated by copying the current value, or a fresh
 * default, so the tab, the loading flag and the click callbacks stay together. The header logic
 * shares todayPhotosLoaded, which is reset to false for each new PagingData and otherwise only set to true.
 */
package com.selberel.ui.progress.photos

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.model.responses.PhotoResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.domain.mapper.PhotoMapper
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem.DateItemPhoto
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto
import com.selberel.ui.shared.viewmodels.BaseViewModel
import com.selberel.utils.DateUtils
import com.selberel.utils.reduceBitmapSize
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TrackProgressPhotosViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val photoRepository: PhotoRepository,
    storageManager: StorageManager,
    analyticsManager: AnalyticsManager
) : BaseViewModel(photoRepository, analyticsManager, storageManager) {

    enum class TrackProgressPhotoAction {
        DISMISS_ACTION, RETRY_PHOTO_POST_ACTION
    }

    /**
     * Once this is true, the between-items branch stops emitting the "MMM yyyy" header that ends
     * today's photos; it is set back to false whenever a new PagingData arrives.
     */
    var todayPhotosLoaded = false
    var alertAction: TrackProgressPhotoAction = TrackProgressPhotoAction.DISMISS_ACTION

    private val _photosUiState = MutableLiveData<TrackProgressPhotosUiState>()
    val uiState: LiveData<TrackProgressPhotosUiState> = _photosUiState

    fun onEvent(): LiveData<Event<TrackProgressPhotosEvent>> = _events
    private val _events = MutableLiveData<Event<TrackProgressPhotosEvent>>()

    private val mapper = PhotoMapper()

    val photoStream: Flow<PagingData<TrackProgressPhotosUiState.PhotoViewItem>> =
        photoRepository.getProgressPhotosPagination() // returns Flow<PagingData<PhotoResponse>>
            .map { data ->
                data.map(transform = ::mapData)
            }
            .map { data ->
                todayPhotosLoaded = false
                data.insertSeparators { before: PhotoViewItem?, after: PhotoViewItem? ->
                    when {
                        // insertSeparators calls this for every adjacent pair, including both ends
                        // of the list, and returning null inserts nothing.
                        after == null -> {
                            // we're at the end of the list
                            null
                        }

                        // The first item always gets a header from getTrackProgressPhotoHeader. If
                        // that item is not from today, the flag is set so no extra today-boundary
                        // header follows.
                        before == null && after is ImageItemPhoto -> {
                            // we're at the beginning of the list
                            val firstItem = after

                            if (!with(DateUtils) { firstItem.date.isTodaysDate() }) {
                                todayPhotosLoaded = true
                            }

                            DateItemPhoto(with(DateUtils) { firstItem.date.getTrackProgressPhotoHeader() })
                        }

                        before is ImageItemPhoto && after is ImageItemPhoto -> {
                            // check between 2 items
                            val beforeItem = before
                            val afterItem = after

                            // Example: for items dated today, today, then an earlier day, with the
                            // flag still false, a month-and-year header goes before the earlier
                            // item and the flag becomes true. Later pairs fall to the month-change
                            // check.
                            if (!with(DateUtils) { afterItem.date.isTodaysDate() } && !todayPhotosLoaded) {
                                todayPhotosLoaded = true
                                DateItemPhoto(with(DateUtils) { afterItem.date.transformToString("MMM yyyy") })
                            } else {
                                val changedMonthsDate =
                                    with(DateUtils) { beforeItem.date.getTrackProgressMonthChangeFormat(afterItem.date) }

                                // A null from the month-change check means no header is inserted
                                // between these two items.
                                changedMonthsDate?.let {
                                    DateItemPhoto(changedMonthsDate)
                                }
                            }
                        }

                        else -> null
                    }
                }
            }.cachedIn(viewModelScope)

    init {
        // Load data from the contentful repo
        updateContentfulInfo()
    }

    private fun mapData(photoData: PhotoResponse): PhotoViewItem {
        return mapper.toEntity(photoData)
    }

    /**
     * Merges the fetched tab into the current state. Because it runs from init, it may finish
     * after loadingPhoto has set state, and copy keeps that loading flag.
     */
    private fun updateContentfulInfo() = viewModelScope.launch {
        val screenProgressData = contentfulRepository.fetchScreenProgressTabById("7Ii96NjZBxJ3QEF5AgB6xK")
        val oldState = getOldStateOrNew()

        val newState = oldState.copy(
            progressTab = screenProgressData
        )
        _photosUiState.value = newState
    }

    /**
     * The default state wires both click callbacks to post events, so every later copy keeps them.
     */
    private fun getOldStateOrNew(): TrackProgressPhotosUiState {
        return uiState.value ?: TrackProgressPhotosUiState(
            onTreatmentPlanTabClicked = {
                _events.postEvent(TrackProgressPhotosEvent.NavigateToTreatmentPlan)
            },
            onAddFirstPhotoClicked = { _events.postEvent(TrackProgressPhotosEvent.OpenPhotoBottomSheet) },
        )
    }

    /**
     * Runs detached in viewModelScope, and the repository result is not observed here.
     */
    fun postPhoto(
        date: String,
        photo: String,
    ) = viewModelScope.launch {
        photoRepository.postProgressPhoto(date, photo)
    }

    fun setConfirmedPermission(flag: String) {
        storageManager.setBooleanPreference(flag, true)
    }

    fun getConfirmedPermission(flag: String): Boolean {
        return storageManager.getBooleanPreference(flag, false)
    }

    /**
     * The name is the current time formatted with fileFormat plus ".jpg", and the URI is parsed
     * from the plain file path. With no directory, nothing is written and Uri.EMPTY is returned.
     */
    fun saveCompressPhoto(photoBitmap: Bitmap, fileDir: File?, fileFormat: String): Uri {
        if (fileDir != null) {
            val name = SimpleDateFormat(fileFormat, Locale.getDefault())
                .format(System.currentTimeMillis()) + ".jpg"
            val photoFile = File(fileDir, name)
            val photoURI: Uri = Uri.parse(photoFile.toString())

            val bitmap = photoBitmap.reduceBitmapSize(MAX_MB)
            // If reduceBitmapSize returns null, the file is still created empty and its URI is
            // returned.
            FileOutputStream(photoFile).use {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            return photoURI
        }
        return Uri.EMPTY
    }

    fun getBitmapTemp(): Bitmap? {
        return photoRepository.bitmapTemp
    }

    fun loadingPhoto(loading: Boolean) {
        val noNullUiState = getOldStateOrNew()
        _photosUiState.value = noNullUiState.copy(postingPhoto = loading)
    }

    companion object {
        /**
         * 2000 * 2000 evaluates to 4,000,000, the limit passed to reduceBitmapSize.
         */
        const val MAX_MB = 2000 * 2000
        const val GRID_COLUMN_NUMBER_PHOTO = 3
        const val GRID_COLUMN_NUMBER_TITLE = 1
        const val ERROR_CODE_PHOTO_DUPLICATED = 303
    }

}
