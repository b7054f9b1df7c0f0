/*
 * Defines Stackla UI events; OpenPostEvent carries the post to open.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.stackla

import com.selberel.data.stackla.StacklaPost

sealed interface StacklaEvent {

    data class OpenPostEvent(val post: StacklaPost) : StacklaEvent
}
