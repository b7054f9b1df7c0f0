/*
 * Holds one reply's text, timestamp, author name and optional avatar image.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState

data class CommentRepliesUiState(
    val content: String,
    val createdAt: String,
    val displayName: String,
    val commentAvatar: String?
)
