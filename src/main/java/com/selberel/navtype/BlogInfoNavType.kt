/*
 * Converts a nullable BlogInfo navigation argument between Bundle, SavedStateHandle and
 * route-string forms. Bundles hold it as a Parcelable, and non-null values go through the injected
 * serializer for routes.
 */
package com.selberel.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo

class BlogInfoNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>) :
    DestinationsNavType<BlogInfo?>() {

    override fun get(bundle: Bundle, key: String): BlogInfo? {
        // A missing key yields null, and a Parcelable of any other type fails the cast.
        return bundle.getParcelable<Parcelable>(key) as BlogInfo?
    }

    override fun put(bundle: Bundle, key: String, value: BlogInfo?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): BlogInfo? {
        // A fixed marker string stands for null, so the serializer only ever receives or produces
        // non-null values.
        return if (value == "\u0002null\u0003") {
            null
        } else stringSerializer.fromRouteString(value) as BlogInfo
    }

    override fun serializeValue(value: BlogInfo?): String {
        return if (value == null) {
            "%02null%03"
        } else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): BlogInfo? {
        return savedStateHandle[key]
    }
}
