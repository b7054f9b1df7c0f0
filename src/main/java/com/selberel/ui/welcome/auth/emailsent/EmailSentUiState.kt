/*
 * Builds the values for the screen shown after a sign-in email is sent, using sign-in content: a
 * title, a body with a masked email, a return button and a resend line. Every value is computed
 * once at construction, so new content or a new email needs a new instance.
 */
package com.selberel.ui.welcome.auth.emailsent

import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.base.uiState.AnnotatedItem
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SpannableUiState
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class EmailSentUiState(
    val isLoading: Boolean,
    private val screenSignIn: ScreenSignIn? = null,
    private val loadingContent: String? = null,
    private val emailText: String = "",
    private val onResendClicked: (String) -> Unit
) {

    val title = screenSignIn?.title?.richText.toRichTextInfo()

    private val emailEncrypted: String = if (emailText.isEmpty()) {
        ""
    } else {
        val position = emailText.indexOf("@")
        val domainWithExt = emailText.substring(position)

        "${emailText[0]}${"x".repeat((position - 2).coerceAtLeast(0))}${domainWithExt}"
    }

    /**
     * Using %email in [SubCollectionMicroCopy.entryTitle] as a marker to be replaced for the encrypted email.
     */
    val textBody = screenSignIn?.subCollectionMicrocopy?.entryTitle?.replace(
        "%email",
        emailEncrypted
    ).toTextInfo()

    /**
     * Only the first CTA is used; getOrNull yields null instead of throwing when the list is
     * empty.
     */
    private val returnToSingInButton = ButtonUiState(
        text = screenSignIn?.ctas?.getOrNull(0)?.ctaText.toTextInfo(),
        onClick = {}
    )

    private val textNoActions =
        screenSignIn?.cardMini?.copy?.toString().orEmpty()
    private val textActions =
        screenSignIn?.cardMini?.cta?.ctaText?.toString().orEmpty()

    /**
     * The full line is the card copy, a space and the CTA text. Only the CTA text is tappable, and
     * tapping it passes the unmasked emailText to onResendClicked.
     */
    private val resendSpannable = SpannableUiState(
        baseText = "$textNoActions $textActions".toTextInfo(),
        listOf(
            AnnotatedItem.Route(
                text = textActions.toTextInfo(),
                onClick = {
                    onResendClicked(emailText)
                },
                style = SmileTextStyle.labelSmall.copy(
                    color = SdcColors.primary,
                )
            )
        )
    )

    fun getReturnToSingInButton(): ButtonUiState = returnToSingInButton

    fun getResendSpannable(): SpannableUiState = resendSpannable

    val loadingText = loadingContent.toTextInfo()
}
