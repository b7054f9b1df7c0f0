/*
 * Binds one argument-free route to the camera permissions screen, handing the screen the navigator
 * from the destination scope.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.cameraPermission.CameraPermissionsScreen

object CameraPermissionsScreenDestination : DirectionDestination {
    override val baseRoute: String = "camera_permissions_screen"
    /**
     * The route needs no argument placeholders, so it is the base route unchanged.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CameraPermissionsScreen(destinationsNavigator)
    }
}
