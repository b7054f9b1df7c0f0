/*
 * Three one-off user actions the view model sends to the fragment.
 */
package com.selberel.ui.alignerscheckin.lifetimesmileguarantee

sealed class FaciLsgEvent {
    object Continue : FaciLsgEvent()
    object Back : FaciLsgEvent()
    object Close : FaciLsgEvent()
}
