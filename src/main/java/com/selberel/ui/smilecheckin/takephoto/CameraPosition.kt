/*
 * Maps orientation degrees to one of four positions, each with the rotation to apply.
 */
package com.selberel.ui.smilecheckin.takephoto

enum class CameraPosition(val rotation: Int) {
    UP(0),
    DOWN(180),
    LEFT(90),
    RIGHT(-90);

    companion object {
        /**
         * For example, 100 gives RIGHT (-90), and 330 or a negative value gives UP.
         */
        fun fromOrientation(orientation: Int) = when {
            orientation < 45 -> UP
            orientation < 135 -> RIGHT
            orientation < 225 -> DOWN
            orientation < 315 -> LEFT
            else -> UP
        }
    }
}
