/*
 * Forwards annotation calls to AdvancedAnnotationsAPI. Anchored calls are filtered by equality
 * with the stored anchor, and the delete-all and touch calls are filtered by the session role,
 * which is read from the config on every call.
 */
package com.lanmezo.universal.util

import android.view.View
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.universal.internal.layout.layoutOver
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.model.Session

internal class AdvancedAnnotationsWrapperImpl(
    private val advancedAnnotationsAPI: AdvancedAnnotationsAPI,
    private val sessionConfig: Config,
) : AdvancedAnnotationsWrapper {

    /**
     * Starts null, so every anchored call is a no-op until a caller assigns its own anchor.
     */
    override var anchor: Any? = null

    override fun layoutOver(anchor: Any, view: View) {
        if (this.anchor == anchor) {
            // The container's move and resize is posted to the main thread, so it happens after
            // this call returns.
            advancedAnnotationsAPI.container.layoutOver(view)
        }
    }

    override fun pauseAnnotations(anchor: Any) {
        if (this.anchor == anchor) {
            advancedAnnotationsAPI.pauseAnnotations()
        }
    }

    override fun processDeleteAll() {
        // Attendees cannot clear annotations; every other role passes through.
        if (sessionConfig.role() != Session.Role.ATTENDEE) {
            advancedAnnotationsAPI.processDeleteAll()
        }
    }

    override fun processTouch(touch: AdvancedAnnotationsAPI.Touch, fromView: View): Boolean {
        return if (sessionConfig.role() != Session.Role.ATTENDEE) {
            advancedAnnotationsAPI.processTouch(touch, fromView)
        } else {
            // Attendee touches are never forwarded and report false.
            false
        }
    }

    override fun resumeAnnotations(anchor: Any) {
        if (this.anchor == anchor) {
            advancedAnnotationsAPI.resumeAnnotations()
        }
    }

    override fun selectStandaloneMode(anchor: Any, mode: AdvancedAnnotationsAPI.StandaloneMode) {
        if (this.anchor == anchor) {
            advancedAnnotationsAPI.selectStandaloneMode(mode)
        }
    }

}
