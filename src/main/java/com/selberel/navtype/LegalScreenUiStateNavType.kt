/*
 * Converts a nullable LegalScreenUiState navigation argument between Bundle, SavedStateHandle and
 * route strings. Bundles hold it through Java serialization, and non-null route values go to the
 * injected serializer.
 */
package com.selberel.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.selberel.ui.profile.legal.LegalScreenUiState
import java.io.Serializable

class LegalScreenUiStateNavType(private val stringSerializer: DestinationsNavTypeSerializer<Serializable>) :
    DestinationsNavType<LegalScreenUiState?>() {

    override fun get(bundle: Bundle, key: String): LegalScreenUiState? {
        // Returns null when the key is absent, and any other Serializable under the key fails the
        // cast.
        return bundle.getSerializable(key) as LegalScreenUiState?
    }

    override fun put(bundle: Bundle, key: String, value: LegalScreenUiState?) {
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): LegalScreenUiState? {
        return if (value == "\u0002null\u0003") {
            null
        } else stringSerializer.fromRouteString(value) as LegalScreenUiState
    }

    override fun serializeValue(value: LegalScreenUiState?): String {
        // Null is written as a fixed marker that parseValue checks for before calling the
        // serializer, and other values are encoded for use in a route.
        return if (value == null) {
            "%02null%03"
        } else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): LegalScreenUiState? {
        return savedStateHandle[key]
    }
}
