/*
 * Declares a selector that receives actions through an observer and publishes the current drawing
 * Mode as an observable stream. Callers choose the update capability, then set either a driven
 * mode from an annotation request or a standalone mode chosen locally. Mode pairs that capability
 * with an optional configuration.
 */
package com.lanmezo.advancedannotations.domain.drawingmode

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.ResourceId
import com.lanmezo.libraries.archi.nucleus.Action

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

interface DrawingModeSelector {
    /**
     * Input side of the selector; actions are pushed in here.
     */
    val actions: Observer<Action>

    /**
     * Output side; each Mode's configuration may be null.
     */
    val state: Observable<Mode>

    //region update capability

    fun selectUpdateCapability(capability: UpdateCapability)

    //endregion

    //region driven mode

    fun selectDrivenMode(request: AdvancedAnnotationsAPI.AnnotationRequest)

    //endregion

    //region local mode

    fun selectStandaloneMode(mode: StandaloneMode)

    //endregion

    fun clear()

    //region states

    data class Mode(
        val writeMode: UpdateCapability,
        val mode: ModeConfiguration?)

    /**
     * Driven variants carry what a request can specify, while standalone variants carry only a
     * color.
     */
    sealed class ModeConfiguration {
        // Only the driven pointer carries a scale.
        data class DrivenPointer(
            val color: AnnotationColor,
            val resourceId: ResourceId,
            val scale: AnnotationScale
        ) : ModeConfiguration()

        data class DrivenDraw(
            val color: AnnotationColor): ModeConfiguration()

        data class DrivenDrop(
            val color: AnnotationColor,
            val resourceId: ResourceId
        ) : ModeConfiguration()

        data class StandalonePointer(
            val color: AnnotationColor
        ) : ModeConfiguration()

        data class StandaloneDrawDrop(
            val color: AnnotationColor
        ) : ModeConfiguration()
    }

    //endregion

    //region enums

    enum class UpdateCapability {
        Driven,
        Standalone,
    }

    /**
     * None has no matching ModeConfiguration subclass.
     */
    enum class DrivenMode {
        None,
        Pointer,
        Draw,
        Drop,
    }

    /**
     * DrawDrop is one choice here, unlike the separate driven Draw and Drop.
     */
    enum class StandaloneMode {
        Pointer,
        DrawDrop,
    }

    //endregion
}
