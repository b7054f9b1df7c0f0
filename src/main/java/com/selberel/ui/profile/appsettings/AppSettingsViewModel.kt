/*
 * Backs the app settings screen: signOut wipes the local session and every database table, and
 * getScreen loads the profile tab content from the content repository.
 */
package com.selberel.ui.profile.appsettings

import androidx.lifecycle.ViewModel
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.SmileDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppSettingsViewModel(
    private val smileDB: SmileDatabase,
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager
) : ViewModel() {

    suspend fun signOut() {
        // Both wipes run on the IO dispatcher, off the main thread, and the caller stays suspended
        // until both finish.
        withContext(Dispatchers.IO) {
            storageManager.clearSession()
            smileDB.clearAllTables()
        }
    }

    /**
     * The entry ID is fixed, and this call is not wrapped in withContext, so it runs on the
     * caller's thread.
     */
    fun getScreen(): ScreenProfileTab? = contentfulRepository.fetchScreenProfileTabById("7ARl1iSZGsjDwrvFPX7O5K")

}
