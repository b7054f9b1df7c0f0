/*
 * Builds Retrofit services for the app's backend and for third-party HTTP APIs, each on a fresh
 * OkHttp client from getClientBuilder. That shared builder sets ten-second connect and read
 * timeouts, turns off retry on connection failure, and adds Chucker capture plus Datadog tracing
 * for one trace host. Only getApiService adds an interceptor that stamps auth, version, platform
 * and device headers. Every service decodes JSON with Moshi and uses a coroutine call adapter.
 */
package com.selberel.data.shared

import android.content.Context
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.datadog.android.DatadogInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.api.ApiEndpoints
import com.selberel.data.api.ApiService
import com.selberel.data.api.LocationService
import com.selberel.data.emailToken.EmailTokenService
import com.selberel.data.stackla.StacklaService
import com.selberel.data.yotpo.YotpoService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Header names and fixed values that getApiService's interceptor adds to every backend request.
 */
private const val AUTHORIZATION_HEADER = "Authorization"
/**
 * The trailing space separates the scheme from the token, so the header reads "Bearer " followed
 * by the token.
 */
private const val AUTHORIZATION_BEARER = "Bearer "
private const val API_VERSION_HEADER = "api-version"
private const val API_VERSION = "1.2"
private const val APP_VERSION_HEADER = "app-version"
private const val APP_PLATFORM_HEADER = "app-platform"
private const val APP_PLATFORM = "android"
private const val DEVICE_MODEL_HEADER = "device-model"
private const val DEVICE_OS_VERSION_HEADER = "device-os-version"

/**
 * Used for both the connect and the read timeout.
 */
private const val TIMEOUT_SECONDS = 10L

/**
 * Moshi reads Kotlin classes (their nullability and default values) through KotlinJsonAdapterFactory.
 */
private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

/**
 * Keeps the Context that Chucker needs; every getter call builds a new OkHttp client and Retrofit
 * instance, so services from different calls share nothing.
 */
class RetrofitFactory(private val context: Context) {

    fun getApiService(baseUrl: String): ApiService {
        // Application interceptors run in the order added, so this one sits inside Chucker and
        // Datadog: they get the request before these headers exist, while the network-level
        // TracingInterceptor sees them.
        val httpClient = getClientBuilder()
            .addInterceptor(object : Interceptor {
                // Runs for every call, so the access token is read when the request is sent rather
                // than when the client is built, and a token stored later is used by the next
                // request.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val request = original.newBuilder()
                        .addHeader(AUTHORIZATION_HEADER, AUTHORIZATION_BEARER + AuthenticationManager.getAccessToken())
                        .addHeader(API_VERSION_HEADER, API_VERSION)
                        .addHeader(APP_VERSION_HEADER, "2.2.1")
                        .addHeader(APP_PLATFORM_HEADER, APP_PLATFORM)
                        .addHeader(DEVICE_MODEL_HEADER, Build.MODEL)
                        .addHeader(DEVICE_OS_VERSION_HEADER, Build.VERSION.RELEASE)
                        .build()
                    // Passes on the rebuilt copy, since OkHttp requests are immutable and the
                    // original is left as it was.
                    return chain.proceed(request)
                }
            })
            .build()

        // Retrofit's baseUrl throws if the URL has a path that does not end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * The Yotpo, Stackla, email-token and location services all use the plain shared client with
     * no extra headers.
     */
    fun getYotpoService(baseUrl: String): YotpoService {
        val httpClient = getClientBuilder().build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(YotpoService::class.java)
    }

    fun getStacklaService(baseUrl: String): StacklaService {
        val httpClient = getClientBuilder().build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(StacklaService::class.java)
    }

    /**
     * Returns the builder unbuilt so getApiService can append its own interceptor before build;
     * the other getters build it unchanged.
     */
    private fun getClientBuilder(): OkHttpClient.Builder {
        // A new pool per client means connections are never reused across services.
        val connectionPool = ConnectionPool()
        // The Datadog and tracing interceptors trace only requests whose host is in this one-entry
        // list.
        val traceHosts = listOf(ApiEndpoints.traceHostUrl)

        // Records calls for in-app inspection, storing up to 250000 bytes of body, redacting no
        // headers, and reading response bodies only when the caller consumes them.
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()

        // With retry on connection failure off, a dropped connection fails the call instead of
        // being retried on another route.
        return OkHttpClient.Builder()
            .connectionPool(connectionPool)
            .retryOnConnectionFailure(false)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(DatadogInterceptor(traceHosts))
            .addNetworkInterceptor(TracingInterceptor(traceHosts))
    }

    fun getEmailTokenService(baseUrl: String): EmailTokenService {
        val httpClient = getClientBuilder().build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(EmailTokenService::class.java)
    }

    fun getLocationService(baseUrl: String): LocationService {
        val httpClient = getClientBuilder().build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(LocationService::class.java)
    }

}
