/*
 * Lists the two rotation senses plus UNDEFINED as a third value.
 */
package com.selberel.smile_scanning.ui

enum class Direction {
    CLOCKWISE,
    COUNTER_CLOCKWISE,
    UNDEFINED
}
