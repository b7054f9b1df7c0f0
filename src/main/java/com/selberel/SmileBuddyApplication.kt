/*
 * Starts dependency injection when the process starts, then uses it to set up the device id,
 * authentication, content clients and analytics. startKoin has to come first because every later
 * lookup reads from the Koin scope.
 */
package com.selberel

import android.app.Activity
import android.app.Application
import android.content.Context
import com.heapanalytics.android.Heap
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.MockManager
import com.selberel.data.model.contentful.ClientProvider
import com.selberel.data.model.contentful.ContentfulEnvironment
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.di.appModule
import com.selberel.di.analyticsModule
import com.selberel.di.mappersModule
import com.selberel.di.mockModule
import com.selberel.di.repositoriesModule
import com.selberel.di.vaultModule
import com.selberel.di.viewModelModule
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.smile_scanning.di.smileScanningModule
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import java.util.UUID

@OptIn(KoinInternalApi::class)
open class SmileBuddyApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@SmileBuddyApplication)
            // Every module in this list is loaded on every start, including mockModule. A get call
            // below fails if the type it asks for is not bound in one of these modules.
            modules(listOf(appModule, repositoriesModule, vaultModule, analyticsModule, viewModelModule, mappersModule, mockModule, smileScanningModule))
        }

        // The lazy delegate resolves StorageManager from the Koin scope on its first read, which
        // happens on the next line, after startKoin.
        val backingDeviceId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<StorageManager>() }
        val storageManager = backingDeviceId
        // Generate a device id the first time the app runs
        if (storageManager.getDeviceId().isEmpty()) {
            // A new random UUID string is written only when the stored id is empty. An id that is
            // already stored is left unchanged.
            storageManager.setDeviceId(UUID.randomUUID().toString())
        }
        initAuthManager(this)
        ResourceManager.init(this)
        // The content environment chosen in the mock centre applies from the next start.
        ClientProvider.init(ContentfulEnvironment.values().firstOrNull { it.id == getKoinScope().get<MockManager>().contentful.env } ?: ContentfulEnvironment.MASTER)

        Heap.init(applicationContext, "YOUR_HEAP_APP_ID")

        initFirebase(this)
    }

    open fun initFirebase(context: Context) {
        val firebaseGA4Manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<FirebaseGA4Manager>() }

        // initialize is called before the app_open event is logged through the same manager.
        firebaseGA4Manager.initialize()
        firebaseGA4Manager.log("app_open")
    }

    /**
     * Open like initFirebase, so a subclass can replace it. It runs before the resource, client
     * and analytics setup in onCreate.
     */
    open fun initAuthManager(context: Context) {
        AuthenticationManager.initWebClientInstance(context)
    }

    var currentActivity: Activity? = null
}
