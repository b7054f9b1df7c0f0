/*
 * Plays a short sound that is chosen by an integer key.
 */
package com.selberel.smile_scanning.ui

internal interface SoundsPlayer {
    fun play(sound: Int)
}
