/*
 * Retrofit interface that issues a GET to a full URL given per call and emits one parsed settings
 * entity.
 */
package com.lanmezo.advancedannotations.data

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

internal interface API {

    @Headers("Content-Type:application/json")
    @GET
    fun fetchSettings(@Url url: String): Single<AnnotationSettingsEntity>
}
