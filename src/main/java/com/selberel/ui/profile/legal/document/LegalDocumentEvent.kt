/*
 * One-off commands from the view model; CloseScreen finishes the hosting activity.
 */
package com.selberel.ui.profile.legal.document

sealed class LegalDocumentEvent {
    object CloseScreen : LegalDocumentEvent()
}
