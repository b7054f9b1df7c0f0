/*
 * Lists nine face-pose images for the upper, lower or both arches, each in a middle, left or right
 * view, with a numeric pose index.
 */
package com.selberel.smile_scanning.domain.utils

enum class DrawableImages(val facePose: Int) {
    LOWERMIDDLE(0),
    LOWERLEFT(1),
    LOWERRIGHT(2),
    BOTHMIDDLE(3),
    BOTHLEFT(4),
    BOTHRIGHT(5),
    UPPERMIDDLE(6),
    UPPERLEFT(7),
    UPPERRIGHT(8);
}
