/*
 * Shared ViewModel base that turns the repository's network-status streams into
 * NetworkStatusDataClass values and offers storage-clearing helpers. The init block maps both
 * repository streams through mapResultToNetworkStatus, and subclasses and screens read the two
 * resulting public properties.
 */
package com.selberel.ui.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.BaseRepository
import com.selberel.data.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseViewModel(
    private val baseRepository: BaseRepository,
    val analyticsManager: AnalyticsManager,
    protected val storageManager: StorageManager
) : ViewModel() {
    var networkStatusLiveData: LiveData<NetworkStatusDataClass> = MutableLiveData()
    var networkStatusEvent: LiveData<Event<NetworkStatusDataClass>?>

    /**
     * Swaps both properties for fresh, empty LiveData that is detached from the repository;
     * observers on the old objects stay there, so callers must observe again.
     */
    fun resetLiveData() {
        this.networkStatusLiveData = MutableLiveData()
        this.networkStatusEvent = MutableLiveData()
    }

    init {
        networkStatusLiveData = baseRepository.networkStatusLiveData.map {
            it.mapResultToNetworkStatus()
        }

        // Unhandled events are re-wrapped with their mapped status; handled ones map to null
        networkStatusEvent = baseRepository.networkStatusEvent.map { event ->
            event.getContentIfNotHandled()?.let { result ->
                Event(result.mapResultToNetworkStatus())
            }
        }
    }

    suspend fun logout() {
        withContext(Dispatchers.IO) {
            baseRepository.clearDatabase()
        }
    }

    /**
     * The database is always cleared on IO; cache and app data are cleared only when their flags
     * are set, and those calls run on the caller's dispatcher.
     */
    suspend fun clearLocalStorage(clearData: Boolean, clearCache: Boolean) {
        withContext(Dispatchers.IO) {
            baseRepository.clearDatabase()
        }

        if (clearCache) {
            baseRepository.clearCache()
        }

        if (clearData) {
            baseRepository.clearAppData()
        }
    }
}
