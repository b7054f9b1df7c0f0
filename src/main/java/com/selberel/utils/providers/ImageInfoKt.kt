/*
 * Turns any ImageInfo, or null, into a Compose Painter. Extension functions wrap drawable IDs,
 * vectors, URL strings, Contentful assets and entry IDs in the matching ImageInfo case.
 */
package com.selberel.utils.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.contentful.vault.Asset
import com.selberel.R

@Composable
fun ImageInfo?.toPainter(resourceProvider: ResourceProvider): Painter = when (this) {
    is ImageInfo.ResourceImage -> painterResource(id = imageRes)
    is ImageInfo.UrlImage -> getFromUrl(imageUrl)
    is ImageInfo.VectorImage -> rememberVectorPainter(image = imageVector)
    is ImageInfo.ContentfulImage -> getFromUrl(resourceProvider.getUrlFromAssetEntryId(assetId))
    // A null ImageInfo still yields a painter, the close icon.
    null -> painterResource(id = R.drawable.ic_close_primary)
}

fun Int.toImageInfo(): ImageInfo.ResourceImage = ImageInfo.ResourceImage(this)

fun ImageVector.toImageInfo(): ImageInfo.VectorImage = ImageInfo.VectorImage(this)

fun String?.toImageInfo(): ImageInfo.UrlImage = ImageInfo.UrlImage(this)

fun Asset?.toImageInfo(): ImageInfo.UrlImage = ImageInfo.UrlImage(this?.url())

fun String.entryIdToImageInfo(): ImageInfo.ContentfulImage = ImageInfo.ContentfulImage(this)
