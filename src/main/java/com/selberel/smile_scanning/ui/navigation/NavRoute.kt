/*
 * Sealed set of route strings naming NavHost graphs and destinations.
 */
package com.selberel.smile_scanning.ui.navigation

sealed class NavRoute(val path: String) {
  object Main : NavRoute("main")
  object PermissionsCompose : NavRoute("permissionCompose")
  object MainCompose : NavRoute("mainCompose")
}
