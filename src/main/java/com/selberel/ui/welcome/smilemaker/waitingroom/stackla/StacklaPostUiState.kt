/*
 * Turns one StacklaPost into ready-to-display values: a source icon, an image URL, message text, a
 * display name and an @handle. Every value is computed once when the object is built from the
 * private post, and none changes afterwards.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.stackla

import com.selberel.R
import com.selberel.data.stackla.StacklaPost
import com.selberel.data.stackla.StacklaSource
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo

data class StacklaPostUiState(
    private val post: StacklaPost
) {
    /**
     * The when has no else branch, so the result of getByKey covers exactly these three sources.
     */
    val sourceImage: ImageInfo.ResourceImage = when (StacklaSource.getByKey(post.source)) {
        StacklaSource.FACEBOOK -> R.drawable.ic_stackla_facebook.toImageInfo()
        StacklaSource.INSTAGRAM -> R.drawable.ic_stackla_instagram.toImageInfo()
        StacklaSource.STACKLA_FEED -> R.drawable.ic_stackla_feed.toImageInfo()
    }

    val image: ImageInfo.UrlImage = post.image.toImageInfo()

    val message: TextInfo.FixedString = post.message.toTextInfo()

    // Falls back to the upper-cased user handle when no display name is set
    val name: TextInfo.FixedString = if (post.name.isNullOrEmpty())
        /**
         * If user is also null, toTextInfo receives null.
         */
        post.user?.uppercase().toTextInfo()
    else
        post.name.toTextInfo()

    val socialNameTag: TextInfo.FixedString = post.user
        ?.takeIf { it.isNotEmpty() }
        ?.let { "@${it}" }
        .toTextInfo()
}
