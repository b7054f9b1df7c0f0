/*
 * One-off events of the aligner options screen: open add to cart at a URL, or fetch the aligner
 * option.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.status

sealed class AlignerOptionsEvent {
    data class NavigateToAddToCart(val url: String) : AlignerOptionsEvent()

    object GetAlignerOption : AlignerOptionsEvent()
}
