/*
 * Fetches annotation settings from the configured URL and converts the response entity into a list
 * of domain Setting objects. A failed request reaches subscribers as the Single's error.
 */
package com.lanmezo.advancedannotations.data

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.AdvancedAnnotationsRepository
import com.lanmezo.advancedannotations.domain.settings.Setting

import io.reactivex.rxjava3.core.Single

internal class AdvancedAnnotationsRepositoryImpl(
    private val api: API,
    private val settingsUrl: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl,
) : AdvancedAnnotationsRepository {

    override fun fetchSettings(): Single<List<Setting>> =
        api.fetchSettings(settingsUrl.url).map { it.mapToDomain() }

}
