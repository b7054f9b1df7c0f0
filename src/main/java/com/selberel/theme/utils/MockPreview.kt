/*
 * Supplies the ResourceProvider to composables: previews get a fixed stub, and running code
 * fetches the instance from the Koin root scope and keeps it across recompositions.
 */
package com.selberel.theme.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.contentful.vault.Resource
import com.selberel.utils.providers.ResourceProvider
import org.koin.core.context.GlobalContext

// In preview (inspection) mode a stub provider with sample values is used instead of the Koin one.
@Composable
fun getResourceProvider(): ResourceProvider {
    val previewContext = LocalContext.current
    return if (LocalInspectionMode.current) {
        object : ResourceProvider {
            /**
             * Every micro-copy id maps to the same sample text, so preview layouts show
             * placeholder strings.
             */
            override fun getStringFromMicroCopy(entryId: String): String {
                return "sampleTextFromMicroCopy"
            }

            override fun getUrlFromAssetEntryId(entryId: String): String {
                return "www.pictureUrl.com"
            }

            override val context: Context = previewContext

            override fun fetchTokenType(label: String?): Resource? {
                return null
            }
        }
    } else {
        // remember runs the lookup only on first composition, so later recompositions reuse the
        // same provider.
        remember {
            GlobalContext.get().get<ResourceProvider>()
        }
    }
}

/**
 * The resource provider read as a value inside composables, as getResourceProvider() gives it.
 */
val resourceProvider: ResourceProvider
    @JvmName("currentResourceProvider") @Composable get() = getResourceProvider()
