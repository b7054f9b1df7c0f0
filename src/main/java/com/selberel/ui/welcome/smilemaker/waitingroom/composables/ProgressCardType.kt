/*
 * Defines the two size variants, big and small, for a progress card.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.composables

enum class ProgressCardType {
    BIG, SMALL
}
