/*
 * Registers two Koin singletons: the Contentful Vault bound to the app's space class, and a
 * ContentfulRepository built on top of that Vault.
 */
package com.selberel.di

import com.contentful.vault.Vault
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.model.contentful.ContentfulRepoDefault
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.SelbeRelSpace
import com.selberel.helpers.mock.ContentfulRepoMock
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val vaultModule = module {
    single {
        Vault.with(androidApplication(), SelbeRelSpace::class.java)
    }

    // The Vault comes from the single above, so both share one instance. ContentfulRepoMock is
    // constructed directly rather than resolved. AnalyticsManager needs its own definition, or
    // resolution fails on first use.
    single<ContentfulRepository> {
        ContentfulRepoDefault(
            get<Vault>(),
            ContentfulRepoMock(),
            get<AnalyticsManager>()
        )
    }
}
