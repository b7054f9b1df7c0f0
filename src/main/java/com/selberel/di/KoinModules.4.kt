/*
 * Registers Koin singletons for repositories, app-level managers, a vault, analytics trackers, a
 * mapper and a mock network layer. Each `single` block runs once, when its type is first resolved.
 * Its `get()` calls resolve other registrations by type or by qualifier, so every argument must be
 * registered in some loaded module. The analytics module builds five trackers and joins them,
 * together with the messaging manager from `appModule`, into one `AnalyticsManager`.
 */
package com.selberel.di

import com.selberel.DeeplinkManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.BranchManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.managers.analytics.InAppMessages
import com.selberel.commons.managers.analytics.OptimizelyCustomManager
import com.selberel.commons.managers.analytics.QuantumMetricManager
import com.selberel.commons.managers.analytics.SmileAnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.commons.managers.analytics.TealiumManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.managers.DefaultInAppMessages
import com.selberel.managers.DefaultSwrveManager
import com.selberel.utils.providers.DefaultResourceProvider
import com.selberel.utils.providers.ResourceProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val repositoriesModule = module {
    single { SmileRepository(get(), get(), get(), get(), get()) }
    // Named qualifiers choose between registrations of the same type, and a missing name fails
    // only when this singleton is first resolved.
    single { DatoCmsRepository(get(named("DatoCms"))) }
    single { ContentfulRepository(get(named("Contentful"))) }
}

val appModule = module {
    single {
        DeeplinkManager()
    }
    // Binding to the interface type means consumers must request `InAppMessages`, not the concrete
    // class.
    single<InAppMessages> { DefaultInAppMessages() }
    single<SwrveManager> {
        DefaultSwrveManager(androidApplication())
    }
    single<ResourceProvider> { DefaultResourceProvider(get(), androidContext()) }
}

val vaultModule = module {
    single { SmileVault(get()) }
}

val analyticsModule = module {
    single { TealiumManager(androidApplication()) }
    single { DatadogManager(androidContext()) }
    single { BranchManager(androidApplication()) }
    single { QuantumMetricManager(androidApplication()) }
    single { OptimizelyCustomManager(androidApplication()) }
    // `swrveManager = get()` resolves from `appModule`, so that module must be loaded alongside
    // this one.
    single<AnalyticsManager> {
        SmileAnalyticsManager(
            tealiumManager = get(),
            datadogManager = get(),
            swrveManager = get(),
            branchManager = get(),
            quantumMetricManager = get(),
            optimizelyManager = get()
        )
    }
}

val mappersModule = module {
    single { SmileMapper() }
}

val mockModule = module {
    single { MockResponses(androidContext()) }
    // The wrapped client is built inside this lambda instead of being registered, so only this
    // mock holds it.
    single {
        MockRestClient(
            smileRestClient = SmileRestClient(
                get(),
                get(),
                apiRestClient = RestClient("", EmptyCookieJar(), listOf()),
                clearBearerTokenCallback = {}
            ),
            mockResponses = get()
        )
    }
    // Any request for `SmileRestClient` returns the same `MockRestClient` instance, which compiles
    // only because `MockRestClient` is a subtype of `SmileRestClient`.
    single<SmileRestClient> { get<MockRestClient>() }
}

val viewModelModule = module {
}
