/*
 * Lists the actions the home UI can request. Because HomeEvent is sealed, a when over it can
 * handle every case exhaustively.
 */
package com.selberel.ui.home

import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.ui.shared.chatbot.AdaReasonEnum

sealed class HomeEvent {
    object OpenAdaChat : HomeEvent()
    data class OpenBlogInDialog(val blogPost: BlogPost) : HomeEvent()
    /**
     * The url is nullable, so the handler must cope with a null value.
     */
    data class OpenUrlInBrowser(val url: String?) : HomeEvent()

    data class NavigateToFaci(val dashboardStatus: DashboardStatus) : HomeEvent()
    data class OpenConfirmationDetails(val dashboardStatus: DashboardStatus) : HomeEvent()
    object GetTreatmentCase : HomeEvent()
    object NavigateToProgress : HomeEvent()
    /**
     * Pairs an origin string with an AdaReasonEnum value to start the chat.
     */
    data class StartChatSession(
        val origin: String,
        val reason: AdaReasonEnum
    ) : HomeEvent()
}
