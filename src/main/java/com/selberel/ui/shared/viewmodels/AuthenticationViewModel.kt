/*
 * Exposes whether the user is authenticated as LiveData, refreshed on demand by asking
 * AuthenticationManager on the IO dispatcher.
 */
package com.selberel.ui.shared.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    private val baseRepository: BaseRepository,
    storageManager: StorageManager,
    analyticsManager: AnalyticsManager
) : BaseViewModel(baseRepository, analyticsManager, storageManager) {

    private val _isAuthenticated = MutableLiveData<Boolean>()
    /**
     * Returns the mutable backing object itself, so observers can also write to it.
     */
    val isAuthenticated: MutableLiveData<Boolean>
        get() = _isAuthenticated

    fun refreshAuthentication() {
        viewModelScope.launch(Dispatchers.IO) {
            val authenticated: Boolean = AuthenticationManager.isAuthenticated()
            // postValue is used because this runs off the main thread; the value stays unset until
            // the first refresh finishes.
            isAuthenticated.postValue(authenticated)
        }
    }
}
