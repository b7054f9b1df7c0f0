/*
 * Registers the smile scanner screen as a destination with no arguments, reached at its fixed
 * route.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.smileScanner.SmileScannerScreen

object SmileScannerScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "smile_scanner_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen takes no parameters here, so the scope's navigator is not handed to it.
        SmileScannerScreen()
    }
}
