/*
 * Subclasses WebView so that gestures meant for the page's movable areas reach the page and are
 * not taken by a scrolling parent. Each touch is checked against the rectangles held by the
 * attached WebAppInterface, which must be set before touches arrive. Overscrolling also keeps the
 * parent from intercepting.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TouchyWebView : WebView {
    var webAppInterface: WebAppInterface? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keep the parent from stealing touches that land inside a movable area of the page
        val isTouchingMovableRect: Boolean =
            webAppInterface!!.movableRects.any { rect ->
                event.x >= rect.x0 && event.y >= rect.y0 && event.x < rect.x1 && event.y < rect.y1
            }
        // Bounds are half-open: with a rect of 0,0 to 100,50, a touch at x=100 is outside.
        if (isTouchingMovableRect) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Runs after the base overscroll handling, so the parent also stops intercepting once the
        // page scrolls past its edge.
        requestDisallowInterceptTouchEvent(true)
    }
}
