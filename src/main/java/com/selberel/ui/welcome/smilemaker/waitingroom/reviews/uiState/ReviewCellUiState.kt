/*
 * Holds one review's display fields and its optional reply.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState

data class ReviewCellUiState(
    val userName: String,
    val date: String,
    val title: String,
    val content: String,
    val score: Double,
    val comment: CommentRepliesUiState?
) {
    /**
     * The name "alice" yields the letter A; an empty userName gives no letter.
     */
    val avatarUrl: String = "https://via.placeholder.com/150/FFFFFF/5700FF?text=${userName.firstOrNull()?.uppercase().orEmpty()}"
}
