/*
 * Holds fixed, in-memory sample content for three screens so they can be built without fetching
 * remote content: a welcome onboarding carousel, a learn-more onboarding carousel and a sign-in
 * form. Each screen has its own data classes, and one instance of each is placed in a read-only
 * map under a single string key. Callers look a screen up by that key, then walk its slides or
 * fields. The sign-in screen mixes these local classes with the shared MicroCopy, Cta and CardMini
 * model types. All values are created once and shared by every caller.
 */
package com.selberel.helpers.mock

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MicroCopy

/**
 * As a Kotlin object, its maps are built on first access to MockSource and then reused. Nothing
 * here resets them, so a change made through a var property on a shared instance lasts for the
 * life of the process and is seen by every later reader.
 */
object MockSource {
    // region onboardingwelcome
    data class ScreenOnboardingWelcomeMock(
        val entryTitle: String,
        val ctaText: String,
        val secondaryCtaText: String,
        val thirdCta: String?,
        val slides: List<SlideAppOnboardingWelcomeMock>,
    )

    /**
     * mediaUrl is a plain string, not a typed image reference, so the format is whatever the
     * address points to; the samples mix png and webp. All four fields are required and non-null.
     */
    data class SlideAppOnboardingWelcomeMock(
        val entryTitle: String,
        val headline: String,
        val bodyText: String,
        val mediaUrl: String,
    )

    /**
     * mapOf keeps insertion order and holds one entry here, so a lookup by any other key returns
     * null and callers must handle that case. thirdCta is a single space rather than null: a null
     * check treats it as present, while isBlank() treats it as empty. The slides list keeps its
     * given order, matching the numbering in each entryTitle from 1 to 4.
     */
    val screenOnboardingWelcomeMock = mapOf(
        "4NJrE51sklWYle0fRdCfIL" to ScreenOnboardingWelcomeMock(
            entryTitle = "Onboarding-Welcome",
            ctaText = "Sign in",
            secondaryCtaText = "Learn more",
            thirdCta = " ",
            slides = listOf(
                SlideAppOnboardingWelcomeMock(
                    entryTitle = "Slide 1 - Welcome",
                    headline = "Welcome to the Club.",
                    bodyText = "Ready to make the smile of your dreams a reality? We’ll help you manage your clear aligner treatment.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/6AurvxV55UzL5AFmo3wn6X/b10aabd6c311a57efcdd4637908488ec/Black-woman-wearing-a-denim-jacket-and-smiling-vertical.png"
                ),
                SlideAppOnboardingWelcomeMock(
                    entryTitle = "Slide 2 - Stay connected",
                    headline = "Stay connected.",
                    bodyText = "Get notifications when it’s time to switch aligners—and when it’s time for a virtual check-in with your managing doctor.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/6kkycmSmoA3uZWnvGDsp57/dff8c5c43b4acc275f130aed99226439/purple-aligner-case-open-with-aligners-in-it-next-to-a-phone-open-to-the-selberel-app-gray-background.png"
                ),
                SlideAppOnboardingWelcomeMock(
                    entryTitle = "Slide 3 - See progress",
                    headline = "See progress week by week.",
                    bodyText = "Keep track of your smile journey and estimated completion date in the dashboard.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/3xtNy3H2ByeDRhNVdVbZHh/b09da3530224b810204d0ce077349ee0/smile-above-a-number-counting-from-0-to-100-inside-a-ring-filling-clockwise-with-purple.webp"
                ),
                SlideAppOnboardingWelcomeMock(
                    entryTitle = "Slide 4 - Get help",
                    headline = "Help is just a tap away.",
                    bodyText = "Get answers to common questions, or contact our dental team for more assistance. We’re available 24-7-365.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/6PUa7oijmNbLQnvhMGfunh/e434a06db09e849b42bd87b80efae52d/blonde-woman-laying-her-head-on-the-shoulder-of-a-black-haired-woman.png"
                )
            )
        )
    )
    // endregion
    // region onboardinglearnmore
    data class ScreenOnboardingLearnMoreMock(
        val entryTitle: String,
        val ctaText: String,
        val ctaUrl: String,
        val slides: List<SlideAppOnboardingLearnMoreMock>,
    )

    /**
     * Same shape as the welcome slide plus eyebrow, a short label whose sample values are an intro
     * phrase followed by "Step 1" to "Step 3". eyebrow is var, unlike the other fields, so it can
     * be reassigned on the shared instance.
     */
    data class SlideAppOnboardingLearnMoreMock(
        val entryTitle: String,
        var eyebrow: String,
        val headline: String,
        val bodyText: String,
        val mediaUrl: String,
    )

    /**
     * Unlike the welcome screen, this carries a single CTA with its own address instead of
     * secondary and third labels. The first slide is an intro and the next three carry numbered
     * step eyebrows, so reordering the list would put the step labels out of sequence.
     */
    val screenOnboardingLearnMoreMock = mapOf(
        "6cfZ0q39VkzZcbP2BbzFp3" to ScreenOnboardingLearnMoreMock(
            entryTitle = "Onboarding-Learn-More",
            ctaText = "Take our smile assessment",
            ctaUrl = "https://shop.example/assessment/",
            slides = listOf(
                SlideAppOnboardingLearnMoreMock(
                    entryTitle = "Slide 1 - 3 Easy Steps",
                    eyebrow = "Three easy steps",
                    headline = "Looking for a smile you love?",
                    bodyText = "We’ve helped 1.7 million people straighten their teeth in as little as 4-6 months and for up to 60% less than braces.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/3PPFo3PEH8uMW67pwSVReb/b2289073d11f5eb7c329fd38952433af/close-up-image-of-a-red-haired-girl-laughing-purple-background.png"
                ),
                SlideAppOnboardingLearnMoreMock(
                    entryTitle = "Slide 2 - Dental team",
                    eyebrow = "Step 1",
                    headline = "Our dental team designs your smile plan.",
                    bodyText = "Our network of state-licensed dentists and orthodontists create your unique treatment plan from high-quality, 3D images of your teeth.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/3O2xGhNqu0bbvBoZPZGHJz/09079347ae9eb865af8cfc99b3d23c8e/a-man-at-selberel-smile-shop-with-woman-smile-guide-and-3D-smile-scan-between-them.png"
                ),
                SlideAppOnboardingLearnMoreMock(
                    entryTitle = "Slide 3 - Deliver aligners to door",
                    eyebrow = "Step 2",
                    headline = "We deliver clear aligners directly to your door.",
                    bodyText = "Using one of the largest 3D printing facility in the U.S., we create your custom clear aligners and ship everything you need for your treatment in one box.",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/3RcrudL7NxjSuMZ4vtmSlu/f81f37585ca5ad5f01ebb68201602aa9/selberel-aligner-ship-all-at-once-blurple-box-open-with-products-outside-and-a-phone-with-the-app-welcome-screen-ver.jfif"
                ),
                SlideAppOnboardingLearnMoreMock(
                    entryTitle = "Slide 4 - Get a smile you love",
                    eyebrow = "Step 3",
                    headline = "You get a smile you’ll love in an average of 4-6 months.",
                    bodyText = "Your doctor guides your treatment safely and remotely. No braces. No regular office visits. No paying a fortune. ",
                    mediaUrl = "https://images.ctfassets.net/9bjqpjb3whtl/3og01Y8Z2UmsOPTtp5SuY8/9681ab700d49f825f208f957eda8350e/close-up-shot-of-a-browm-haired-man-and-woman-next-to-each-other-laughing.png"
                )
            )
        )
    )
    // endregion
    // region signin
    data class ScreenSignInMock(
        val entryTitle: String,
        var title: MarketingCopyMock,
        val subCollectionMicrocopy: SubCollectionMicroCopyMock,
        val email: TextFieldMock,
        val password: TextFieldMock,
        val ctas: List<Cta>,
        val cardMini: CardMini
    )

    /**
     * entryTitle holds the same words as the heading inside richText, so the plain text can be
     * read without parsing the serialized string.
     */
    data class MarketingCopyMock(
        val entryTitle: String,
        var richText: String,
    )

    /**
     * microcopy defaults to null, which differs from an empty list, so callers must handle both.
     * Every instance in this file passes a non-empty list.
     */
    data class SubCollectionMicroCopyMock(
        val entryTitle: String,
        var microcopy: List<MicroCopy>? = null
    )

    /**
     * Groups a form field's label, placeholder and error messages. errors reuses
     * SubCollectionMicroCopyMock, so field errors and screen-level messages share one shape.
     */
    data class TextFieldMock(
        val entryTitle: String,
        val title: MicroCopy,
        val placeholder: MicroCopy,
        val errors: SubCollectionMicroCopyMock
    )

    /**
     * The text resembles Kotlin's toString output for nested maps and lists rather than JSON,
     * because keys and values are unquoted, so a JSON parser rejects it. It describes a document
     * with one heading-2 node that holds a single text node with no marks. It is split across
     * three literals joined by +.
     */
    val richTextSignIn = "{data={}, content=[{data={}, " +
            "content=[{data={}, marks=[], value=Let's sign in., nodeType=text}], " +
            "nodeType=heading-2}], nodeType=document}"

    /**
     * title and the text fields use the local mock classes, while ctas and cardMini use the shared
     * Cta and CardMini types, so changes to those constructors affect this map. The screen-level
     * microcopy covers a bad-credentials message and two failure messages. The email field lists
     * three errors and the password field two, in listOf order, so any caller choosing a message
     * by index depends on that order. CardMini is built positionally with three null slots, so its
     * argument order must match CardMini's constructor.
     */
    val screenSignInMock = mapOf(
        "3r7hFQmk0u5oXAQN9ixhAf" to ScreenSignInMock(
            entryTitle = "Sign-in",
            title = MarketingCopyMock(
                entryTitle = "Let's sign in.",
                richText = richTextSignIn
            ),
            subCollectionMicrocopy = SubCollectionMicroCopyMock(
                entryTitle = "Sign-in Subcollection Microcopy",
                microcopy = listOf(
                    MicroCopy("Email or password is incorrect"),
                    MicroCopy("Sorry, there was an error and we couldn't sign-in. Try again in a couple of minutes."),
                    MicroCopy("Sorry, there was an error and we couldn't send you an email. Try again in a couple of minutes.")
                )
            ),
            email = TextFieldMock(
                entryTitle = "Email",
                title = MicroCopy("Email"),
                placeholder = MicroCopy("Enter email address"),
                errors = SubCollectionMicroCopyMock(
                    entryTitle = "Email Text Field Errors",
                    microcopy = listOf(
                        MicroCopy("Enter a valid email"),
                        MicroCopy("Enter an email"),
                        MicroCopy("You have reached the maximum number of characters")
                    )
                )
            ),
            password = TextFieldMock(
                entryTitle = "Password",
                title = MicroCopy("Password"),
                placeholder = MicroCopy("Enter password"),
                errors = SubCollectionMicroCopyMock(
                    entryTitle = "Password Text Field Errors",
                    microcopy = listOf(
                        MicroCopy("Enter a password"),
                        MicroCopy("You have reached the maximum number of characters")
                    )
                )
            ),
            ctas = listOf(
                Cta("Sign in"),
                Cta("Forgot Password")
            ),
            cardMini = CardMini("Sign in: Not a member? Sign up",
                null,
                null,
                "Not a member?",
                null,
                Cta("Sign up")
            )
        )
    )
    // endregion
}
