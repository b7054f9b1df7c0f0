/*
 * Closed set of actions the permission screen reacts to: opening settings or closing.
 */
package com.selberel.ui.progress.photos.permissions

sealed class PermissionPhotoEvent {
    object GrantPermission : PermissionPhotoEvent()
    object Close : PermissionPhotoEvent()
}
