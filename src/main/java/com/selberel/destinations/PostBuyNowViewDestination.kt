/*
 * Maps the "post_buy_now_view" route to the PostBuyNowView screen, which takes no navigation
 * arguments.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.home.postbuynow.PostBuyNowView

object PostBuyNowViewDestination : DirectionDestination {

    /**
     * Returns the object itself, so callers navigate with PostBuyNowViewDestination() and pass no
     * arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "post_buy_now_view"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PostBuyNowView()
    }
}
