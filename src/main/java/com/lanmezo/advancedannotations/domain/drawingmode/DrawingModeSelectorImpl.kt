/*
 * Keeps the current annotation drawing mode as reducer-driven state and publishes it as a stream
 * of DrawingModeSelector.Mode values. The select methods push private actions into one
 * PublishSubject, and the Nucleus folds each action through the reducer into a new Configurations
 * snapshot. A driven request does not change state directly: it first becomes a ParseRequest
 * command, which turns its JSON into an Update action. The state stream maps each snapshot through
 * detectMode and emits only once an update capability has been chosen. Driven and standalone
 * settings live side by side in one snapshot, so switching capability never discards the other
 * side's values.
 */
package com.lanmezo.advancedannotations.domain.drawingmode

import com.google.gson.GsonBuilder
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.ResourceId
import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.libraries.archi.nucleus.Command
import com.lanmezo.libraries.archi.nucleus.NoCommand
import com.lanmezo.libraries.archi.nucleus.Nucleus
import com.lanmezo.libraries.rx.Optional
import com.lanmezo.libraries.rx.filterIfPresent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class DrawingModeSelectorImpl(initialPointerColor: AnnotationColor) : DrawingModeSelector {

    private data class SetUpdateCapability(val capability: DrawingModeSelector.UpdateCapability) : Action
    private data class Update(val configuration: AnnotationRequestResponse) : Action
    private data class Parse(val request: AdvancedAnnotationsAPI.AnnotationRequest) : Action
    private data class SetStandaloneMode(val mode: DrawingModeSelector.StandaloneMode) : Action

    /**
     * Deserialises the request's jsonValue with Gson into AnnotationRequestResponse and wraps the
     * result in an Update action; malformed JSON makes the returned Single fail instead of
     * producing an action.
     */
    class ParseRequest(private val request: AdvancedAnnotationsAPI.AnnotationRequest) : Command {
        private val gson = GsonBuilder().create()
        override fun execute(): Single<Action> {
            return Single.just(request)
                    .map<Action> {
                        val response = gson.fromJson(it.jsonValue, AnnotationRequestResponse::class.java)
                        Update(response)
                    }
        }
    }

    /**
     * Accumulated settings for both capabilities. Driven fields are nullable because each arrives
     * only in some requests, while the standalone colors always have a value since they start from
     * the constructor color.
     */
    data class Configurations(
            val writeMode: DrawingModeSelector.UpdateCapability?,

            // driven mode configuration
            val drivenPointerColor: AnnotationColor?,
            val drivenPointerResourceId: ResourceId?,
            val drivenPointerScale: AnnotationScale?,
            val drivenDrawColor: AnnotationColor?,
            val drivenDropColor: AnnotationColor?,
            val drivenDropResourceId: ResourceId?,
            val drivenMode: DrawingModeSelector.DrivenMode?,

            // standalone configuration
            val standalonePointerColor: AnnotationColor,
            val standaloneDrawDropColor: AnnotationColor,
            val standaloneMode: DrawingModeSelector.StandaloneMode?
    ) {

        /**
         * Each valid builder returns a configuration only when every field it needs has been set.
         * For example, a pointer request that carried a color but never a resourceId or scale
         * yields null here, so detectMode reports no configuration.
         */
        fun validDrivenPointer(): DrawingModeSelector.ModeConfiguration.DrivenPointer? = if (drivenPointerColor != null && drivenPointerResourceId != null && drivenPointerScale != null) DrawingModeSelector.ModeConfiguration.DrivenPointer(drivenPointerColor, drivenPointerResourceId, drivenPointerScale) else null
        fun validDrivenDraw(): DrawingModeSelector.ModeConfiguration.DrivenDraw? = if (drivenDrawColor != null) DrawingModeSelector.ModeConfiguration.DrivenDraw(drivenDrawColor) else null
        fun validDrivenDrop(): DrawingModeSelector.ModeConfiguration.DrivenDrop? = if (drivenDropColor != null && drivenDropResourceId != null) DrawingModeSelector.ModeConfiguration.DrivenDrop(drivenDropColor, drivenDropResourceId) else null

    }

    /**
     * Declared before init because property initialisers and init run in order; init reads this
     * subject when it builds the nucleus, and would still find null if this declaration moved below
     * it.
     */
    override val actions: Subject<Action> = PublishSubject.create<Action>()

    /**
     * Pure fold step. Update, SetUpdateCapability and SetStandaloneMode produce a new snapshot.
     * Parse leaves the snapshot unchanged and instead returns a ParseRequest command, whose Update
     * result is then handled by the first branch. Every other action returns NoCommand.
     */
    private val reducer: (Nucleus<Configurations>, Pair<Configurations, Command>, Action) -> Pair<Configurations, Command>
        get() = { _, smallState, action ->
            val configurations = smallState.first
            val newSmallState: Configurations = when (action) {
                is Update -> reduceStateForConfigurationUpdate(configurations, action.configuration)
                is SetUpdateCapability -> reduceUpdateCapability(configurations, action.capability)
                is SetStandaloneMode -> reduceStandaloneMode(configurations, action.mode)
                else -> configurations
            }
            newSmallState to (if (action is Parse) ParseRequest(action.request) else NoCommand)
        }

    private val nucleus: Nucleus<Configurations>

    override val state: Observable<DrawingModeSelector.Mode>

    init {
        // Everything starts unset except the two standalone colors, which both take
        // initialPointerColor, so no Mode is emitted until a capability is selected.
        val initialSmallState = Configurations(null, null, null, null, null, null, null, null, initialPointerColor, initialPointerColor, null)
        nucleus = Nucleus(Single.just(initialSmallState), actions, reducer)
        // A snapshot with a writeMode always produces a Mode, even when detectMode returns null
        // for an incomplete or None driven mode; snapshots without a writeMode are dropped by
        // filterIfPresent.
        state = nucleus.state.map { configurations: Configurations ->
            val pCapability = configurations.writeMode?.let {
                val configuration = detectMode(configurations)
                DrawingModeSelector.Mode(it, configuration)
            }
            Optional.ofNullable(pCapability)
        }.filterIfPresent()
    }

    override fun clear() {
        nucleus.clear()
    }

    /**
     * Only queues a Parse action. The driven settings change after the command has parsed the
     * JSON, not synchronously with this call.
     */
    override fun selectDrivenMode(request: AdvancedAnnotationsAPI.AnnotationRequest) = actions.onNext(Parse(request))

    override fun selectUpdateCapability(capability: DrawingModeSelector.UpdateCapability) = actions.onNext(SetUpdateCapability(capability))

    override fun selectStandaloneMode(mode: DrawingModeSelector.StandaloneMode) = actions.onNext(SetStandaloneMode(mode))

    /**
     * Picks the configuration from the active capability. Driven consults drivenMode and the
     * matching valid builder, Standalone pairs standaloneMode with its stored color, and an unset
     * capability or mode gives null.
     */
    private fun detectMode(configurations: Configurations): DrawingModeSelector.ModeConfiguration? {
        return when (configurations.writeMode) {
            DrawingModeSelector.UpdateCapability.Driven -> {
                when (configurations.drivenMode) {
                    DrawingModeSelector.DrivenMode.None -> null
                    DrawingModeSelector.DrivenMode.Pointer -> configurations.validDrivenPointer()
                    DrawingModeSelector.DrivenMode.Draw -> configurations.validDrivenDraw()
                    DrawingModeSelector.DrivenMode.Drop -> configurations.validDrivenDrop()
                    null -> null
                }
            }
            DrawingModeSelector.UpdateCapability.Standalone -> {
                when (configurations.standaloneMode) {
                    DrawingModeSelector.StandaloneMode.Pointer -> DrawingModeSelector.ModeConfiguration.StandalonePointer(configurations.standalonePointerColor)
                    DrawingModeSelector.StandaloneMode.DrawDrop -> DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop(configurations.standaloneDrawDropColor)
                    null -> null
                }
            }
            null -> null
        }
    }

    /**
     * Dispatches on the request's mode string. Any value other than the four handled leaves the
     * snapshot unchanged, and each handled branch switches drivenMode while keeping the values
     * stored for the other modes.
     */
    private fun reduceStateForConfigurationUpdate(configurations: Configurations, configuration: AnnotationRequestResponse): Configurations {
        return when (configuration.mode) {
            "pointer" -> reduceDrivenPointer(configurations, configuration.params)
            "draw" -> reduceDrivenDraw(configurations, configuration.params)
            "drop" -> reduceDrivenDrop(configurations, configuration.params)
            "none" -> reduceDrivenNone(configurations)
            else -> configurations
        }
    }

    private fun reduceDrivenNone(configurations: Configurations): Configurations {
        return configurations.copy(drivenMode = DrawingModeSelector.DrivenMode.None)
    }

    /**
     * Each parameter falls back to the previously stored value when the request omits it or has no
     * params at all, so partial requests merge with earlier ones.
     */
    private fun reduceDrivenPointer(configurations: Configurations, params: AnnotationRequestResponse.Parameters?): Configurations {
        val drivenMode = DrawingModeSelector.DrivenMode.Pointer
        val drivenPointerColor: AnnotationColor? = params?.color?.let { AnnotationColor(it) } ?: configurations.drivenPointerColor
        val drivenResourceId: ResourceId? = params?.resourceId?.let { ResourceId(it) } ?: configurations.drivenPointerResourceId
        // The incoming scale is multiplied by 8 before storage; a request scale of 2 is stored as
        // 16.
        val drivenPointerScale: AnnotationScale? = params?.scale?.let { AnnotationScale(it * 8) } ?: configurations.drivenPointerScale
        return configurations.copy(drivenPointerColor = drivenPointerColor, drivenPointerResourceId = drivenResourceId, drivenPointerScale = drivenPointerScale, drivenMode = drivenMode)
    }

    /**
     * Only the color is merged: a draw request without a color reuses the last driven draw color,
     * which may still be null.
     */
    private fun reduceDrivenDraw(configurations: Configurations, params: AnnotationRequestResponse.Parameters?): Configurations {
        val drivenMode = DrawingModeSelector.DrivenMode.Draw
        val drivenColor: AnnotationColor? = params?.color?.let { AnnotationColor(it) } ?: configurations.drivenDrawColor
        return configurations.copy(drivenDrawColor = drivenColor, drivenMode = drivenMode)
    }

    /**
     * Color and resource are merged independently, so validDrivenDrop only yields a drop once both
     * have appeared in some request.
     */
    private fun reduceDrivenDrop(configurations: Configurations, params: AnnotationRequestResponse.Parameters?): Configurations {
        val drivenMode = DrawingModeSelector.DrivenMode.Drop
        val drivenColor: AnnotationColor? = params?.color?.let { AnnotationColor(it) } ?: configurations.drivenDropColor
        val drivenResource: ResourceId? = params?.resourceId?.let { ResourceId(it) } ?: configurations.drivenDropResourceId
        return configurations.copy(drivenDropColor = drivenColor, drivenDropResourceId = drivenResource, drivenMode = drivenMode)
    }

    /**
     * Replacing standaloneMode leaves the standalone colors untouched; no action changes them, so
     * they keep their initial value.
     */
    private fun reduceStandaloneMode(configurations: Configurations, mode: DrawingModeSelector.StandaloneMode) = configurations.copy(standaloneMode = mode)

    /**
     * Only the capability flag changes. Settings stored for the other capability are kept, so
     * switching back restores them.
     */
    private fun reduceUpdateCapability(configurations: Configurations, capability: DrawingModeSelector.UpdateCapability) = configurations.copy(writeMode = capability)
}
