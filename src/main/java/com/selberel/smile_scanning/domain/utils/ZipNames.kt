/*
 * File name fragments for the nine poses. The left and right entries for both arches are in the
 * opposite order to DrawableImages, so the two enums' ordinals differ there.
 */
package com.selberel.smile_scanning.domain.utils

@Suppress("unused")
enum class ZipNames(val zipName: String) {
   LOWER_MIDDLE("lower-middle"),
   LOWER_LEFT("lower-far-left"),
   LOWER_RIGHT("lower-far-right"),
   BOTH_MIDDLE("both-middle"),
   BOTH_RIGHT("both-far-right"),
   BOTH_LEFT("both-far-left"),
   UPPER_MIDDLE("upper-middle"),
   UPPER_LEFT("upper-far-left"),
   UPPER_RIGHT("upper-far-right");
}
