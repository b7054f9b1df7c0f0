/*
 * Exposes a header title and a card list taken from an optional SubCollectionCardMini, with null
 * handling when it is absent.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.SubCollectionCardMini
import com.selberel.utils.providers.TextInfo.FixedString
import com.selberel.utils.providers.toTextInfo

data class WaitingRoomWhySdcUIState(
    private val whySdc: SubCollectionCardMini? = null,
    private val step: Int? = null
) {
    val title: FixedString =
        whySdc?.header?.entryTitle.toTextInfo()
    /**
     * This is a var, so callers can replace the list after construction, while title stays fixed.
     */
    var listCards: List<CardMini>? = whySdc?.cardMinis
}
