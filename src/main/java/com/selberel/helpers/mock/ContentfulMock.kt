/*
 * Supplies in-memory Contentful content models, built either from fixed keys or from MockSource
 * records. The public maps tie id strings to models that are built once, when the object is first
 * touched. Each key-based builder derives its text fields from the key it is given, so a model's
 * headline, title and copy echo that key. Screen builders look their key up in MockSource and fall
 * back to an all-empty record when it is absent. Every asset goes through buildAsset, which fills
 * an Android Parcel and reads it back through Asset's creator.
 */
package com.selberel.helpers.mock

import android.os.Parcel
import com.contentful.vault.Asset
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.TextField
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.contentful.learnmore.ScreenOnboardingLearnMore
import com.selberel.data.model.contentful.learnmore.SlideAppOnboardingLearnMore
import com.selberel.data.model.contentful.support.SubCollectionMedia
import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome
import com.selberel.data.model.contentful.welcome.SlideAppOnboardingWelcome
import com.selberel.helpers.mock.MockSource.MarketingCopyMock
import com.selberel.helpers.mock.MockSource.ScreenOnboardingLearnMoreMock
import com.selberel.helpers.mock.MockSource.ScreenOnboardingWelcomeMock
import com.selberel.helpers.mock.MockSource.ScreenSignInMock
import com.selberel.helpers.mock.MockSource.SlideAppOnboardingLearnMoreMock
import com.selberel.helpers.mock.MockSource.SlideAppOnboardingWelcomeMock
import com.selberel.helpers.mock.MockSource.SubCollectionMicroCopyMock
import com.selberel.helpers.mock.MockSource.TextFieldMock

/**
 * Properties initialize in declaration order on first access to the object, and viewBasic already
 * calls buildAsset, so that first access needs a working android.os.Parcel.
 */
object ContentfulMock {
    /**
     * Each entry builds a ViewBasic whose fields echo the given key; for GRAB_YOUR_CASE the
     * headline is "headline: GRAB_YOUR_CASE" and the image url is GRAB_YOUR_CASE.
     */
    val viewBasic = mapOf(
        "70N9SKHeG3WNcLfCD8Xck6" to buildViewBasic("PAIR_YOUR_SMARTCASE"),
        "3kTiATQRT1qxIJylRsYYLQ" to buildViewBasic("LIFETIME_SMILE_GUARANTEE"),
        "o4B99kg3L6xT5yjrVtv8t" to buildViewBasic("GRAB_YOUR_CASE"),
        "6rmzPMatRTCRQHOj0COZYP" to buildViewBasic("SMILE_CHECK_IN_INTRO"),
        "1aJA5lwOOLMLsXYGytpuDm" to buildViewBasic("SMILE_CHECK_IN_UPLOAD_PHOTO_INTRO"),
        "3yrMAVbrLOH0Q7xDpbfZ22" to buildViewBasic("SCI_PHOTO_TIP_FRONT_TEETH"),
        "52sYI3We3kozVgb9rfBOZe" to buildViewBasic("SCI_PHOTO_TIP_LOWER_TEETH"),
        "CveD31PWHji6kgfmOi6v4" to buildViewBasic("SCI_PHOTO_TIP_UPPER_TEETH"),
        "2cAkMz7caXvKoLpvtQNBT6" to buildViewBasic("SMILE_CHECK_IN_STRETCHER_INSTRUCTIONAL")
    )
    /**
     * Unlike viewBasic, these values carry their text unprefixed, because buildMicroCopy wraps the
     * string as is.
     */
    val microCopy = mapOf(
        "6pwGREtw9qIIgIGTcDdj5w" to buildMicroCopy("Email or password is incorrect"),
        "6hdpc3vpbcNhfUf6nIxkfH" to buildMicroCopy("Signing you into your account..."),
        "2B02Jy3Vi7nZTa8XtqVtSo" to buildMicroCopy("PAID_TO_DATE"),
        "5doCl2coEqu18jcxT8cHBt" to buildMicroCopy("REMAINING_BALANCE"),
        "28wRHG3HD7yCbmJsMoQdQZ" to buildMicroCopy("VIEW_FULL_PAYMENT_HISTORY"),
        "1LsugUm2OLTera5Zm1JkYd" to buildMicroCopy("PAYMENT_DETAILS"),
        "7xPnqCnkz7JWwdjimb69qQ" to buildMicroCopy("TOTAL_AMOUNT_DUE"),
        "7kW8BinPLLftuNb2HwxFmc" to buildMicroCopy("COMPLETED_PAYMENTS"),
        "7BF90jgB3VrD0JHrjocCp1" to buildMicroCopy("NEXT_PAYMENT_DATE"),
        "4EtIpCSo9NVEX5EBlDrGtz" to buildMicroCopy("NEXT_PAYMENT_AMOUNT"),
        "7Bn8hCqeaDLGCMSMIdGT8h" to buildMicroCopy("PRIMARY_PAYMENT_METHOD"),
        "7PX0JTctHw7MrSShzfO2V" to buildMicroCopy("AMOUNT_PAST_DUE"),
        "4Twxj1dcJtK67C1rMFGx3a" to buildMicroCopy("PAST_DUE_PAYMENTS"),
        "2o7TNRpBwh3GTiyvis2J58" to buildMicroCopy("ORDER_PLACED"),
        "ONVdj8zhLCGeWrLI7cVpQ" to buildMicroCopy("DESCRIPTION"),
        "3eZIkYOvnleBwXv6OHh9LB" to buildMicroCopy("AMOUNT_PAID"),
        "5TZqTlhYgy9vlM5KswJSVR" to buildMicroCopy("PAYMENT_METHODS"),
        "7vk0yY2443Cl0Hs9b7Xn23" to buildMicroCopy("TREATMENT_PLAN_TITLE"),
        "7EwRIPAU0sQivZiSwITaON" to buildMicroCopy("PROGRESS_PHOTOS_TITLE"),
        "0dfkBu6KUeP31hZtG98in" to buildMicroCopy("ALIGNER_SWITCH"),
        "68YZsoIOVhnYrpgl6HsOi9" to buildMicroCopy("NEW_SMILE_ETA"),
        "3HDVgRsDThesqQUnl2tJtI" to buildMicroCopy("LOADING_SMILE_CHECK_IN"),
        "20rYhulEphZbHRwFxRd6sN" to buildMicroCopy("PHOTO_OVERLAY")
    )
    /**
     * One media collection, which buildSubCollectionMedia titles "entryTitle:
     * TEETH_ILLUSTRATIONS".
     */
    val subCollectionMedia = mapOf(
        "4tqscKUC5LWMPImryWabZY" to buildSubCollectionMedia("TEETH_ILLUSTRATIONS", 3)
    )
    /**
     * Empty, so every lookup here returns null.
     */
    val subCollectionMicroCopy = mapOf<String, SubCollectionMicroCopy>()
    val cta = mapOf(
        "6hRM4AwNY2jjeMN0jWGsor" to buildCta("RETAKE"),
        "2G4G6JCEDBLAhg4yoaro7m" to buildCta("USE_PHOTO")
    )
    /**
     * Built like the viewBasic entries, so the alert's headline is "headline: " followed by the
     * key.
     */
    val viewAlert = mapOf(
        "5lUKo24NU5dgfpDjbXFy2y" to buildViewAlert("ENTRY_ID_VIEW_ALERT_ENABLE_CAMERA_ACCESS")
    )
    /**
     * Each key is passed to the builder, which uses it to find the matching MockSource record.
     */
    val screenOnboardingWelcome = mapOf(
        "4NJrE51sklWYle0fRdCfIL" to buildScreenOnboardingWelcome("4NJrE51sklWYle0fRdCfIL"),
        "6kBNTMZ94wbMqIUMFjzn4" to buildScreenOnboardingWelcome("6kBNTMZ94wbMqIUMFjzn4")
    )
    val screenOnboardingLearnMore = mapOf(
        "6cfZ0q39VkzZcbP2BbzFp3" to buildScreenOnboardingLearnMore("6cfZ0q39VkzZcbP2BbzFp3")
    )
    /**
     * Only one sign-in screen is mocked, and its model comes from the MockSource record under the
     * same key.
     */
    val screenSignIn = mapOf(
        "3r7hFQmk0u5oXAQN9ixhAf" to buildScreenSignIn("3r7hFQmk0u5oXAQN9ixhAf")
    )

    /**
     * Only the key varies: the entry title, headline and body copy get fixed prefixes, while the
     * image url, the single CTA and the microCopy use the key bare. The media collection stays
     * null.
     */
    fun buildViewBasic(key: String) = ViewBasic(
        entryTitle = "entryTitle: $key",
        headline = "headline: $key",
        bodyMarketingCopy = MarketingCopy(
            richText = "bodyCopy: $key"
        ),
        media = buildAsset(key),
        cta = listOf(buildCta(key)),
        subCollectionMedia = null,
        microcopy = buildMicroCopy(key)
    )

    fun buildCta(text: String) = Cta(text)

    /**
     * Follows the same key-echo pattern as buildViewBasic, but without the optional fields.
     */
    private fun buildViewAlert(key: String) = ViewAlert(
        entryTitle = "entryTitle: $key",
        headline = "headline: $key",
        bodyMarketingCopy = MarketingCopy(
            "bodyCopy: $key"
        ),
        media = buildAsset(key),
        cta = listOf(buildCta(key))
    )

    /**
     * A key missing from MockSource gives a screen with empty-text CTAs and no slides instead of
     * failing.
     */
    private fun buildScreenOnboardingWelcome(key: String): ScreenOnboardingWelcome {
        val mock = MockSource.screenOnboardingWelcomeMock[key] ?: ScreenOnboardingWelcomeMock(
            entryTitle = "",
            ctaText = "",
            secondaryCtaText = "",
            thirdCta = "",
            slides = listOf()
        )
        // Both CTAs are rebuilt from plain text, and the slides are converted in list order.
        return ScreenOnboardingWelcome(
            entryTitle = mock.entryTitle,
            cta = buildCta(mock.ctaText),
            secondaryCta = buildCta(mock.secondaryCtaText),
            slides = buildSliderAppOnboardingWelcome(mock.slides)
        )
    }

    /**
     * Keeps input order and makes one welcome slide per record; an empty list gives an empty list.
     */
    private fun buildSliderAppOnboardingWelcome(slidesMock: List<SlideAppOnboardingWelcomeMock>) =
        slidesMock.map { buildSlideAppOnboardingWelcome(it) }

    /**
     * The slide's mediaUrl becomes the url of an asset built through buildAsset.
     */
    private fun buildSlideAppOnboardingWelcome(slideMock: SlideAppOnboardingWelcomeMock): SlideAppOnboardingWelcome {
        return SlideAppOnboardingWelcome(
            entryTitle = slideMock.entryTitle,
            headline = slideMock.headline,
            bodyText = slideMock.bodyText,
            media = buildAsset(slideMock.mediaUrl)
        )
    }

    /**
     * Falls back to an empty record like the welcome screen, so an unknown key yields no slides
     * and blank CTA text and URL.
     */
    private fun buildScreenOnboardingLearnMore(key: String): ScreenOnboardingLearnMore {
        val mock = MockSource.screenOnboardingLearnMoreMock[key] ?: ScreenOnboardingLearnMoreMock(
            entryTitle = "",
            ctaText = "",
            ctaUrl = "",
            slides = listOf()
        )
        // ctaUrl is copied as a raw string, while the CTA text is wrapped through buildCta.
        return ScreenOnboardingLearnMore(
            entryTitle = mock.entryTitle,
            cta = buildCta(mock.ctaText),
            ctaUrl = mock.ctaUrl,
            slides = buildSliderAppOnboardingLearnMore(mock.slides)
        )
    }

    private fun buildSliderAppOnboardingLearnMore(slidesMock: List<SlideAppOnboardingLearnMoreMock>) =
        slidesMock.map { buildSlideAppOnboardingLearnMore(it) }

    /**
     * Copies the slide's text fields one to one and wraps mediaUrl in an asset.
     */
    private fun buildSlideAppOnboardingLearnMore(slideMock: SlideAppOnboardingLearnMoreMock): SlideAppOnboardingLearnMore {
        return SlideAppOnboardingLearnMore(
            entryTitle = slideMock.entryTitle,
            eyebrow = slideMock.eyebrow,
            headline = slideMock.headline,
            bodyText = slideMock.bodyText,
            media = buildAsset(slideMock.mediaUrl)
        )
    }

    /**
     * When the key is absent, the fallback fills every nested record with empty strings, empty
     * lists and a default CardMini, so the mapping below runs the same way for known and unknown
     * keys.
     */
    private fun buildScreenSignIn(key: String): ScreenSignIn {
        val mock = MockSource.screenSignInMock[key] ?: ScreenSignInMock(
            entryTitle = "",
            title = MarketingCopyMock("", ""),
            subCollectionMicrocopy = SubCollectionMicroCopyMock(""),
            email = TextFieldMock("", MicroCopy(""), MicroCopy(""), SubCollectionMicroCopyMock("")),
            password = TextFieldMock(
                "",
                MicroCopy(""),
                MicroCopy(""),
                SubCollectionMicroCopyMock("")
            ),
            ctas = listOf(),
            cardMini = CardMini()
        )
        // The title's entryTitle becomes the headline and its richText the body. Each text field's
        // title becomes its title and its errors become errors, while subtitle and button are
        // left null. ctas and cardMini are passed as given.
        return ScreenSignIn(
            entryTitle = mock.entryTitle,
            title = MarketingCopy(entryTitle = mock.title.entryTitle, richText = mock.title.richText),
            subCollectionMicrocopy = SubCollectionMicroCopy(
                entryTitle = mock.subCollectionMicrocopy.entryTitle,
                microcopy = mock.subCollectionMicrocopy.microcopy
            ),
            email = TextField(
                entryTitle = mock.email.entryTitle,
                title = mock.email.title,
                subtitle = null,
                placeholder = mock.email.placeholder,
                button = null,
                errors = SubCollectionMicroCopy(
                    entryTitle = mock.email.errors.entryTitle,
                    microcopy = mock.email.errors.microcopy
                )
            ),
            password = TextField(
                entryTitle = mock.password.entryTitle,
                title = mock.password.title,
                subtitle = null,
                placeholder = mock.password.placeholder,
                button = null,
                errors = SubCollectionMicroCopy(
                    entryTitle = mock.password.errors.entryTitle,
                    microcopy = mock.password.errors.microcopy
                )
            ),
            ctas = mock.ctas,
            cardMini = mock.cardMini
        )
    }

    /**
     * Titles the collection with the prefixed key and holds size + 1 microcopies from
     * buildMicroCopyList.
     */
    fun buildSubCollectionMicroCopy(key: String, size: Int) = SubCollectionMicroCopy(
        entryTitle = "entryTitle: $key",
        microcopy = buildMicroCopyList(key, size)
    )

    /**
     * Holds size + 1 assets, so size 3 here gives TEETH_ILLUSTRATIONS_0 through
     * TEETH_ILLUSTRATIONS_3.
     */
    fun buildSubCollectionMedia(key: String, size: Int) = SubCollectionMedia(
        entryTitle = "entryTitle: $key",
        mediaAssets = buildAssetList(key, size)
    )

    /**
     * Names each asset url key_index over the inclusive range, so key A with size 2 gives the urls
     * A_0, A_1 and A_2.
     */
    fun buildAssetList(key: String, size: Int): List<Asset> {
        return mutableListOf<Asset>().apply {
            for (i in 0..size) {
                add(buildAsset("${key}_$i"))
            }
        }
    }

    /**
     * Uses the same inclusive 0..size loop as buildAssetList, so it returns size + 1 items named
     * key_index.
     */
    fun buildMicroCopyList(key: String, size: Int): List<MicroCopy> {
        return mutableListOf<MicroCopy>().apply {
            for (i in 0..size) {
                add(buildMicroCopy("${key}_$i"))
            }
        }
    }

    fun buildMicroCopy(key: String): MicroCopy = MicroCopy(key)

    /**
     * Parcel is read sequentially, so the writes below must follow the exact field order that
     * Asset.CREATOR reads. Any change to that order or count shifts every later field. Only url
     * comes from the caller; the other values are fixed literals.
     */
    fun buildAsset(url: String): Asset {
        // Builds the Asset by reading hand-written fields back from a parcel
        val parcel = Parcel.obtain()

        parcel.writeString("remoteId()")
        parcel.writeString("createdAt()")
        parcel.writeOptionalString("updatedAt()")
        parcel.writeString(url)
        parcel.writeString("mimeType")
        parcel.writeOptionalString("title()")
        parcel.writeOptionalString("description()")
        parcel.writeInt(-1)

        // Rewinds to the start; without this the creator would read from the end of the written
        // data.
        parcel.setDataPosition(0)

        // The creator consumes the fields in the order written above.
        val asset = Asset.CREATOR.createFromParcel(parcel)

        // Recycling returns the parcel to the pool, so it must happen only after the asset has
        // been created from it.
        parcel.recycle()

        return asset
    }

    /**
     * Writes a presence flag before the value: -1 alone for null, or 1 followed by the string.
     * Every call here passes a non-null literal, so it always writes 1 and then the text.
     */
    private fun Parcel.writeOptionalString(string: String?) {
        when (string == null) {
            true -> writeInt(-1)
            else -> {
                writeInt(1)
                writeString(string)
            }
        }
    }
}
