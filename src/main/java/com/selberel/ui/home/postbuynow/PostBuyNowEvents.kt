/*
 * Declares an empty marker interface for post-buy-now events.
 */
package com.selberel.ui.home.postbuynow

interface PostBuyNowEvents
