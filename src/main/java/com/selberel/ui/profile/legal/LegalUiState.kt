/*
 * Builds the legal menu from a profile tab, with one card per legal document. Clicking a card
 * passes that document's title and rich-text body to the callback. The menu is computed once, when
 * the state is created, so new content needs a new instance, for example through copy.
 */
package com.selberel.ui.profile.legal

import com.selberel.data.model.contentful.base.LegalDocument
import com.selberel.data.model.contentful.profile.ScreenProfileTabLegal
import com.selberel.ui.base.uiState.CardUiState
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class LegalUiState(
    private val menuTab: ScreenProfileTabLegal? = null,
    private val onCardClicked: (LegalScreenUiState) -> Unit
) {

    /**
     * A null tab gives an empty list, so the menu has zero cards.
     */
    private val legalDocuments: List<LegalDocument> = menuTab?.legalDocuments ?: emptyList()

    val menu = LegalMenuUiState(
        title = menuTab?.title.toTextInfo(),
        options = legalDocuments.map {
            CardUiState(
                title = it.title?.toTextInfo(),
                onCardClicked = {
                    onCardClicked(
                        LegalScreenUiState(
                            toolbarTitle = it.title.toTextInfo(),
                            contentRichText = it.bodyCopy.toRichTextInfo()
                        )
                    )
                }
            )
        }
    )

}
