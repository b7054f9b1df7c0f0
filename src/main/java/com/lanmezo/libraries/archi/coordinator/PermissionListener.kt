/*
 * Receives the outcome of a permission request as a Permission value.
 */
package com.lanmezo.libraries.archi.coordinator

interface PermissionListener {



    fun onRequestPermissionsResult(permission: Permission): Boolean

}
