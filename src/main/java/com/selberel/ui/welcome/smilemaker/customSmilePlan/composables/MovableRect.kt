/*
 * Holds a rectangle's corners, each -1 until the page sets them.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

class MovableRect {
    var x0 = -1f
    var y0 = -1f
    var x1 = -1f
    var y1 = -1f
}
