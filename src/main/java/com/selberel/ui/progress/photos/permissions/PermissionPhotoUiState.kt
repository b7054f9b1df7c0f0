/*
 * Turns an optional view alert into the title, body, button text and grant callback that the
 * permission screen shows.
 */
package com.selberel.ui.progress.photos.permissions

import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class PermissionPhotoUiState(
    private val viewAlert: ViewAlert? = null,
    val toolbar: ToolbarUiState,
    val onGrantPermissionClicked: () -> Unit = {}
) {
    // This is computed once, when the instance is built. copy() builds a new instance, so a copied
    // state with a different viewAlert gets a fresh screen.
    val screen = buildScreen(viewAlert)
    private fun buildScreen(viewAlert: ViewAlert?): PermissionScreen {
        // A null alert gives an empty title, empty button text and an empty body.
        return PermissionScreen(
            title = viewAlert?.headline ?: "",
            viewAlert?.bodyCopyInfo ?: TextInfo.EMPTY,
            btnText = viewAlert?.cta?.firstOrNull()?.ctaText ?: "",
            onGrantPermissionClicked = onGrantPermissionClicked
        )
    }

    data class PermissionScreen(
        val title: String,
        val body: TextInfo,
        val btnText: String,
        val onGrantPermissionClicked: () -> Unit = {}
    )
}
