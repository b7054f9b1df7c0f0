/*
 * Declares a gate in front of AdvancedAnnotationsAPI. Calls that take an anchor act only when it
 * matches the stored anchor, and the delete-all and touch calls depend on the session role.
 */
package com.lanmezo.universal.util

import android.view.View
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI

/**
 * A caller sets anchor to claim the annotation features, and layout, pause, resume and mode calls
 * from any other anchor are then ignored.
 */
internal interface AdvancedAnnotationsWrapper {

    /**
     * Holds the latest anchor that owns the Advanced Annotations functionalities.
     */
    var anchor: Any?

    /**
     * Layout and size [view] over the Advanced Annotations Container if matching [anchor].
     */
    fun layoutOver(anchor: Any, view: View)

    /**
     * Pause the Advanced Annotations functionalities if matching [anchor].
     */
    fun pauseAnnotations(anchor: Any)

    /**
     * Fork to [AdvancedAnnotationsAPI] with test on session role.
     */
    fun processDeleteAll()

    /**
     * Fork to [AdvancedAnnotationsAPI] with test on session role.
     */
    fun processTouch(touch: AdvancedAnnotationsAPI.Touch, fromView: View): Boolean

    /**
     * Resume the Advanced Annotations functionalities if matching [anchor].
     */
    fun resumeAnnotations(anchor: Any)

    /**
     * Select the Advanced Annotations standalone mode if matching [anchor].
     */
    fun selectStandaloneMode(anchor: Any, mode: AdvancedAnnotationsAPI.StandaloneMode)

}
