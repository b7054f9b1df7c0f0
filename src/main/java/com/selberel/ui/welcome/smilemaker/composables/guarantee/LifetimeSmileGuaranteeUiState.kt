/*
 * Holds the guarantee card's display data, converting an optional CardMini into rich text and an
 * image once, at construction.
 */
package com.selberel.ui.welcome.smilemaker.composables.guarantee

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo

data class LifetimeSmileGuaranteeUiState(
    private val cardMini: CardMini? = null
) {

    val bodyLifeSmileGuarantee: TextInfo.RichTextString
    val mediaLifeSmileGuarantee: ImageInfo.UrlImage

    init {

        // Safe calls pass null to the nullable-receiver conversions when the card or a field is
        // missing, instead of throwing.
        bodyLifeSmileGuarantee = cardMini?.marketingCopy?.richText.toRichTextInfo()
        mediaLifeSmileGuarantee = cardMini?.image.toImageInfo()

    }

}
