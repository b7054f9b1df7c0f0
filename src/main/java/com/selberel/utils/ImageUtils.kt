/*
 * Glide helpers held in a companion object so callers use them statically. fetchImages preloads a
 * list of URLs into the caches and reports each result through ImageCallback. The loadImage
 * overloads load into an ImageView, choosing a decode path by URL suffix, or into a menu item
 * icon. dpToPx is a separate density conversion.
 */
package com.selberel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.DisplayMetrics
import android.view.MenuItem
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.selberel.utils.glidesvgsupport.SvgSoftwareLayerSetter
import kotlin.math.roundToInt

class ImageUtils {

    companion object {
        private const val SVG = ".svg"
        private const val WEBP = ".webp"

        /**
         * Each URL starts its own preload, so the callback fires once per URL, in any order, with
         * no signal that the whole list is done; an empty list does nothing.
         */
        fun fetchImages(urls: List<String>, context: Context, callback: ImageCallback? = null) {
            urls.forEach { imageUrl ->
                Glide.with(context).load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .listener(object : RequestListener<Drawable> {
                        // Returning false leaves Glide's normal handling in place; the callback is
                        // only a notification.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) =
                            false.also { callback?.onError() }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) =
                            false.also { callback?.onSuccess() }
                    }).preload()

            }
        }

        fun loadImage(url: String?, imageView: ImageView, context: Context = imageView.context) {
            if (url != null) {
                // SVG is tested first, so a URL containing both suffixes takes the SVG path; a
                // null URL loads nothing and leaves the view as it was.
                if (isSvgImage(url)) {
                    // SVG is decoded as a PictureDrawable with the SvgSoftwareLayerSetter listener
                    // attached, and dontAnimate turns off transitions.
                    Glide.with(context).`as`(PictureDrawable::class.java)
                        .load(url)
                        .dontAnimate()
                        .listener(SvgSoftwareLayerSetter())
                        .into(imageView)
                } else if (isWebpImage(url)) {
                    // WebP is loaded as an ordinary drawable straight into the view, bypassing the
                    // memory cache.
                    Glide.with(context)
                        .load(url)
                        .skipMemoryCache(true)
                        .into(imageView)
                } else {
                    // Other formats are decoded to a Bitmap and set by hand through a
                    // CustomViewTarget bound to the view, so a newer load into the same view
                    // replaces this one; a cleared load resets the view to the placeholder.
                    Glide.with(context).asBitmap().load(url).dontAnimate().skipMemoryCache(true)
                        .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                            override fun onResourceCleared(placeholder: Drawable?) {
                                imageView.setImageDrawable(placeholder)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                imageView.setImageBitmap(resource)
                            }
                        })
                }
            }
        }

        /**
         * A MenuItem is not a view, so the bitmap is wrapped in a BitmapDrawable built with the
         * context's resources and set as the icon once ready.
         */
        fun loadImage(url: String?, into: MenuItem, context: Context) {
            with(context) {
                Glide.with(this).asBitmap().load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            into.icon = BitmapDrawable(resources, resource)
                        }
                    })
            }
        }

        /**
         * Scales by the logical density factor: with a density of 2, 8 dp gives 8 * 2 = 16 px,
         * rounded to the nearest integer.
         */
        fun dpToPx(displayMetrics: DisplayMetrics, dp: Int) =
            (dp * displayMetrics.density).roundToInt()

        /**
         * Plain substring tests anywhere in the URL, query string included; orFalse turns a null
         * URL into false.
         */
        private fun isSvgImage(url: String?) = url?.contains(SVG).orFalse()
        private fun isWebpImage(url: String?) = url?.contains(WEBP).orFalse()
    }
}
