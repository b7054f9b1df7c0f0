/*
 * Supplies the SDK's Dagger graph: the application context, an injector built from the component,
 * a Retrofit-backed network connector, and two schedulers for background work and main-thread
 * delivery. Every binding is marked SDKScope, so each is built once per component and shared by
 * all that inject it.
 */
package com.lanmezo.universal

import android.content.Context
import com.google.gson.GsonBuilder
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.universal.internal.ui.RetrofitNetworkConnector
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class SDKModule constructor(private val context: Context) {

    /**
     * The qualifier keeps this Context apart from any other Context binding in the graph.
     */
    @SDKScope
    @Provides
    @ApplicationContext
    @JvmName("provideApplicationContext\$sdk_release")
    internal fun provideApplicationContext(): Context {
        return context
    }

    @SDKScope
    @Provides
    @JvmName("provideSDKInjector\$sdk_release")
    internal fun provideSDKInjector(sdkComponent: SDKComponent): SDKInjectorI {
        return SDKInjectorImpl(sdkComponent)
    }

    @SDKScope
    @Provides
    fun provideNetworkConnector(): NetworkConnector {
        // BODY level logs the request and response lines, headers and bodies of every call through
        // this client.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val gsonFactory = GsonConverterFactory.create(GsonBuilder().create())
        val rxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()
        val client = OkHttpClient.Builder().addInterceptor(logging).build()

        // Retrofit requires a base URL, and relative paths in services made by the connector
        // resolve against it.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://www.lanmezo.com")
            .addConverterFactory(gsonFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .client(client)
            .build()

        return RetrofitNetworkConnector(retrofit)
    }

    /**
     * The qualifiers let two Scheduler bindings of the same type coexist, and each injection site
     * picks io or main thread by its annotation.
     */
    @IOScheduler
    @SDKScope
    @Provides
    @JvmName("provideRxJava2ExecutionScheduler\$sdk_release")
    internal fun provideRxJava2ExecutionScheduler(): Scheduler {
        return Schedulers.io()
    }

    @MainScheduler
    @SDKScope
    @Provides
    @JvmName("provideRxJava2PostExecutionScheduler\$sdk_release")
    internal fun provideRxJava2PostExecutionScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

}
