/*
 * Declares Koin modules that tell the container how to build app objects. A single entry is
 * created once and shared, a factory entry is rebuilt on every request, and a viewModel entry
 * follows the Android ViewModel lifecycle. Each get() resolves a constructor argument by type, so
 * startup succeeds only when some loaded module binds every type requested.
 */
package com.selberel.di

import com.selberel.DeeplinkManager
import com.selberel.commons.managers.analytics.InAppMessages
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.mock.MockManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.shared.RetrofitFactory
import com.selberel.data.stackla.StacklaRepository
import com.selberel.domain.mapper.PhotoMapper
import com.selberel.managers.FeatureManager
import com.selberel.ui.mock.MockDataViewModel
import com.selberel.ui.mock.api.MockApiViewModel
import com.selberel.utils.providers.ResourceProvider
import com.selberel.data.api.RemoteDataSource
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Application scoped objects that has a single instance across the
 * lifecycle of the application.
 */
val appModule = module {
    single { DeeplinkManager() }
    single { InAppMessages() }
    single { SwrveManager() }
    single { ResourceProvider() }
}

/**
 * Class that provides functionality to convert one object type to another
 */
val mappersModule = module {
    // Each injection point receives its own PhotoMapper.
    factory { PhotoMapper() }
}

val mockModule = module {
    // androidApplication() needs the Application passed in when Koin starts.
    single { MockManager(androidApplication(), get()) }
    viewModel { MockDataViewModel(get(), get()) }
    viewModel { MockApiViewModel(get(), get()) }
}

val repositoriesModule = module {
    single {
        FeatureManager(
            contentfulRepository = get(),
            analyticsManager = get()
        )
    }

    single {
        StacklaRepository(
            stacklaService = get(),
            contentfulRepository = get()
        )
    }

    // The location service is built once and reaches RemoteDataSource through its locationService
    // get().
    single {
        RetrofitFactory(context = get()).getLocationService(
            baseUrl = "https://gateway.example/location-search/"
        )
    }

    // A new RemoteDataSource is built on every request.
    factory {
        RemoteDataSource(
            apiService = get(),
            locationService = get()
        )
    }


    // Database
    single { get<SmileDatabase>().userDao() }
}
