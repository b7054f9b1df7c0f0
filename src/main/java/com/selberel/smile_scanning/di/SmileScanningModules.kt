/*
 * Wires the scanning feature's Koin dependency graph: a Room database, repositories, two use
 * cases, two view models and a fused location client, all gathered under smileScanningModule. The
 * use cases are singletons built from the Settings passed as a parameter on their first
 * resolution, so later requests get that same instance.
 */
package com.selberel.smile_scanning.di

import android.content.Context
import androidx.room.Room
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.selberel.smile_scanning.aggregator.ScanningMetricsAggregator
import com.selberel.smile_scanning.data.local.AppDatabase
import com.selberel.smile_scanning.data.remote.VolleyRepository
import com.selberel.smile_scanning.domain.model.AggregateMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.repository.ScansRepository
import com.selberel.smile_scanning.domain.repository.ScansRepositoryImpl
import com.selberel.smile_scanning.domain.usecase.LiveLobbyUseCase
import com.selberel.smile_scanning.domain.usecase.SmileScanUseCase
import com.selberel.smile_scanning.ui.viewmodel.LiveLobbyViewModel
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val repositoryModule = module {
    single { provideDB(androidContext()) }
    // Constructor arguments are resolved from the graph, and bind makes this one instance
    // resolvable as ScansRepository.
    singleOf(::ScansRepositoryImpl) { bind<ScansRepository>() }
    singleOf(::VolleyRepository)
}

// Both use cases take the scan Settings as the first injection parameter
val useCaseModule = module {
    // Index 0 is read twice, so the aggregator and the use case share one Settings object, while
    // each use case gets its own aggregator.
    single { params ->
        SmileScanUseCase(
            androidContext(),
            ScanningMetricsAggregator(SmileScanUseCase.metricsResetThresholds, params.get<Settings>(0)),
            params.get<Settings>(0)
        )
    }
    single { params ->
        LiveLobbyUseCase(
            androidContext(),
            ScanningMetricsAggregator(SmileScanUseCase.metricsResetThresholds, params.get<Settings>(0)),
            params.get<Settings>(0)
        )
    }
}

val viewModelModule = module {
    // Constructor dependencies, including the use cases, come from the graph, and each view model
    // is retained per ViewModelStoreOwner.
    viewModelOf(::ScanningSessionViewModel)
    viewModelOf(::LiveLobbyViewModel)
}

val domainModule = module {
    single { provideFusedLocationProvider(androidContext()) }
}

/**
 * Loading only this module brings in all four.
 */
val smileScanningModule = module {
    includes(repositoryModule, useCaseModule, viewModelModule, domainModule)
}

/**
 * Being held in a single, the database is built once under a fixed file name.
 */
private fun provideDB(context: Context): AppDatabase =
    Room.databaseBuilder(context, AppDatabase::class.java, "smp-database").build()

private fun provideFusedLocationProvider(context: Context): FusedLocationProviderClient =
    LocationServices.getFusedLocationProviderClient(context)
