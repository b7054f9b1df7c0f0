/*
 * Describes where an image comes from as serializable values: a drawable resource, a URL, a
 * Contentful asset ID or a vector. URL images become Compose painters through getFromUrl. It loads
 * them with one process-wide Coil ImageLoader, which the companion builds lazily with SVG, GIF and
 * ImageDecoder-based decoders.
 */
package com.selberel.utils.providers

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import java.io.Serializable

sealed class ImageInfo : Serializable {

    class ResourceImage(@DrawableRes val imageRes: Int) : ImageInfo()
    class UrlImage(val imageUrl: String?) : ImageInfo()
    class ContentfulImage(val assetId: String) : ImageInfo()
    class VectorImage(val imageVector: ImageVector) : ImageInfo()

    /**
     * The request asks for Size.ORIGINAL, so the image is decoded at full size rather than scaled
     * to the layout. The painter is remembered across recompositions and loads asynchronously.
     */
    @Composable
    internal fun getFromUrl(imageUrl: String?): Painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(Size.ORIGINAL)
            .build(),
        imageLoader = getImageLoader(LocalContext.current)
    )

    companion object {

        private lateinit var imageLoader: ImageLoader

        // Shared loader with SVG and GIF decoding, created on first use
        fun getImageLoader(context: Context): ImageLoader {
            // Once the loader is built, it keeps the context of the first caller, and contexts
            // passed on later calls are ignored.
            if (!this::imageLoader.isInitialized) {
                imageLoader = ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                        add(GifDecoder.Factory())
                        add(ImageDecoderDecoder.Factory())
                    }
                    .build()
            }
            return imageLoader
        }
    }
}
