/*
 * Pairs a permission request code with the state that request reached.
 */
package com.lanmezo.libraries.archi.coordinator

data class Permission(
        val requestCode : Int,
        val state : PermissionState)
