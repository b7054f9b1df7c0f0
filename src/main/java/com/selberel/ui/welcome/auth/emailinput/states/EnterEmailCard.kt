/*
 * Holds the title and body texts shown on the email entry card.
 */
package com.selberel.ui.welcome.auth.emailinput.states

import com.selberel.utils.providers.TextInfo

data class EnterEmailCard(
    val title: TextInfo,
    val body: TextInfo
)
