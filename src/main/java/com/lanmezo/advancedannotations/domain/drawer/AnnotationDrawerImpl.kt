/*
 * Keeps the annotations drawn in a ViewGroup in step with two command streams: parsed annotation
 * parameters and displayed event commands. Each command is first paired with the annotation map of
 * its sender, which is either the local map or a per-remote-sender map. It is then turned into an
 * AnnotationConfiguration: resource commands take their Setting by index from the latest ready
 * settings list, resourceId 0 takes pointerSetting, and other commands take none. On the main
 * scheduler each configuration deletes, updates or creates an annotation. Layout size changes
 * reload every annotation, and clear removes all annotations and disposes both subscriptions.
 */
package com.lanmezo.advancedannotations.domain.drawer

import android.view.ViewGroup

import com.lanmezo.advancedannotations.domain.drawer.annotation.AddPosition
import com.lanmezo.advancedannotations.domain.drawer.annotation.Annotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.LineAnnotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.PointerAnnotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.ResourceAnnotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetColor
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetPosition
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetRotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetScale
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetSetting
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetText
import com.lanmezo.advancedannotations.domain.drawer.annotation.TextAnnotation
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser
import com.lanmezo.advancedannotations.domain.settings.Setting
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import com.lanmezo.advancedannotations.domain.settings.pointerSetting
import com.lanmezo.libraries.ui.layoutSizeChangedEvents

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * All subscriptions are made in init, so commands are handled from construction on, and view is
 * the parent passed to every annotation created here.
 */
internal class AnnotationDrawerImpl(
    private val view: ViewGroup,
    settingsInteractor: SettingsInteractor,
    parser: AdvancedAnnotationsParser.Out,
    eventInterpreter: EventInterpreter.Out,
    drawingModeSelector: DrawingModeSelector,
    private val mainScheduler: Scheduler
) : AnnotationDrawer {

    /**
     * Keyed by annotation id, and the entry under id 0 is the one movePointerToFront brings
     * forward.
     */
    private val localAnnotationList: MutableMap<AnnotationId.Specific, Annotation> = mutableMapOf()
    /**
     * One inner map per remote sender, created by getOrPut the first time that sender appears.
     * Inner maps are dropped only by deleteAllAnnotations.
     */
    private val remoteAnnotationList: MutableMap<AnnotationSenderId, MutableMap<AnnotationId.Specific, Annotation>> = mutableMapOf()

    /**
     * Holds the command subscription and the layout subscription, and both are disposed together
     * by clear.
     */
    private val disposables = CompositeDisposable()

    /**
     * Carries the live target map, not a copy, so the subscriber later mutates the sender's stored
     * map directly.
     */
    private data class Instruction(
        val map: MutableMap<AnnotationId.Specific, Annotation>,
        val command: AnnotationParameters,
    )

    /**
     * The command's own fields plus the resolved Setting. createAnnotation picks the annotation
     * kind from which of these nullable fields are present.
     */
    data class AnnotationConfiguration(
        val senderId: AnnotationSenderId,
        val annotationId: AnnotationId,
        val delete: Boolean,
        // Set by parsed parameters or settings
        val setting: Setting?,
        // Set by parsed parameters
        val position: AnnotationPosition?,
        val line: AnnotationPosition?,
        val scale: AnnotationScale?,
        val rotation: AnnotationRotation?,
        val color: AnnotationColor?,
        val text: TextParameters?,
    )

    init {
        // Pairs each incoming annotation parameter with the annotation map of its sender:
        // the local map, or one map per remote sender.

        val observable = Observable
            .merge(
                parser.annotationParameters,
                eventInterpreter.annotationCommands.filter { it.requiresSuccess }.map { it.parameters },
            )
            .map { param ->

                val list: MutableMap<AnnotationId.Specific, Annotation> =
                    when (val senderId = param.senderId) {
                        AnnotationSenderId.Local -> localAnnotationList
                        is AnnotationSenderId.Remote ->
                            remoteAnnotationList.getOrPut(senderId) { mutableMapOf() }
                    }

                Instruction(list, param)
            }

        // Branch for resource annotations (non-zero resourceId); the pointer (resourceId 0) is handled below
        val lanmezoCommandFilter = observable.filter { (it.command.resourceId?.value ?: 0) != 0 }

        // Only Ready states get through, and their settings list is indexed by resourceId further
        // down.
        val settingsFilter = settingsInteractor
            .state
            .filter { it is SettingsInteractor.State.Ready }
            .cast(SettingsInteractor.State.Ready::class.java)
            .map { it.settings }

        val filteredObservable = lanmezoCommandFilter
            // By using #withLatestFrom we avoid to be triggered by the settings observable.
            // This means, that if the first instruction comes before the settings initialization,
            // we will never display the obtained annotation.
            .withLatestFrom(settingsFilter)
            .filter { (instruction, settings) ->
                // Make sure we can use the resource id for retrieving the concerned setting,
                // so that an out-of-range id does not crash the app.
                val resourceId = instruction.command.resourceId
                // For example, with three settings, resourceId 2 passes and resourceId 3 is
                // dropped.
                resourceId != null && settings.size > resourceId.value
            }

        // Both branches emit a (target map, configuration) pair, so the subscriber handles
        // resource, pointer and plain commands the same way.
        val disposable = Observable.merge(
            filteredObservable
                .withLatestFrom(drawingModeSelector.state)
                .map { (instructionAndSettings, drawingModeState) ->

                    // In Standalone write mode, the received scale is replaced by a fixed zoom scale.
                    val (receivedInstruction, settings) = instructionAndSettings
                    // The withLatestFrom above also means resource commands arriving before
                    // drawingModeSelector.state has emitted are dropped.
                    val instruction =
                        if (drawingModeState.writeMode == DrawingModeSelector.UpdateCapability.Standalone) {
                            // copy keeps every other field of the command, and only scale is
                            // forced to 45.
                            receivedInstruction.copy(
                                command = receivedInstruction.command.copy(
                                    scale = AnnotationScale(45)
                                )
                            )
                        } else {
                            receivedInstruction
                        }

                    // Indexing cannot go out of range here, because the filter above already
                    // checked resourceId against settings.size.
                    instruction.map to createConfiguration(
                        instruction.command,
                        instruction.command.resourceId?.let { settings[it.value] },
                    )
                },
            observable
                // This branch handles commands without a resource or with the pointer resource (0)
                .filter { (it.command.resourceId?.value ?: 0) == 0 }
                .map { instruction ->
                    // Only resourceId 0 maps to the pointer setting.
                    val resourceId = instruction.command.resourceId
                    // For example, resourceId null gives a null setting, so only a line or text
                    // annotation can be created. resourceId 0 gives pointerSetting, which yields a
                    // PointerAnnotation when position and color are present.
                    instruction.map to createConfiguration(
                        instruction.command,
                        if (resourceId != null && resourceId.value == 0) {
                            pointerSetting
                        } else null,
                    )
                }
        )
            .observeOn(mainScheduler)
            .subscribe { (annotationMap, annotationConfiguration) ->
                if (annotationConfiguration.delete) {
                    // delete wins over any other fields carried by the same command.
                    handleDeleteAnnotationCommand(annotationMap, annotationConfiguration.annotationId)
                } else {
                    when (val annotationId = annotationConfiguration.annotationId) {
                        AnnotationId.All -> {
                            // Only a delete command can target all annotations
                            Unit
                        }
                        is AnnotationId.Specific -> {
                            // A known id is updated in place, while an unknown id goes to
                            // createAnnotation, which stores nothing if the required fields are
                            // missing.
                            annotationMap[annotationId].let { annotation ->
                                if (annotation != null) {
                                    update(annotation, annotationConfiguration)
                                } else {
                                    createAnnotation(annotationMap, annotationId, annotationConfiguration)
                                }
                            }
                        }
                    }
                }
            }

        disposables += disposable

        // Layout size changes are handled on the main scheduler, the same scheduler on which the
        // maps are changed by the command subscriber.
        view
            .layoutSizeChangedEvents()
            .observeOn(mainScheduler)
            .subscribe { updateAnnotationsLayout() }
            .also { disposables += it }
    }

    private fun updateAnnotationsLayout() {
        // Reloads the layout of every local and remote annotation
        (localAnnotationList.values +
                remoteAnnotationList.flatMap { (_, annotations) -> annotations.values })
            .forEach { it.reloadLayout() }
    }

    /**
     * Every field is copied from the parameters, and only setting comes from the caller.
     */
    private fun createConfiguration(param: AnnotationParameters, setting: Setting?) =
        AnnotationConfiguration(
            senderId = param.senderId,
            annotationId = param.annotationId,
            delete = param.delete,
            setting = setting,
            position = param.position,
            line = param.line,
            scale = param.scale,
            rotation = param.rotation,
            color = param.color,
            text = param.text
        )

    /**
     * The order of the checks decides the kind. For example, setting, position, color and text
     * together give a ResourceAnnotation and the text is ignored. Without a setting, line and
     * color give a LineAnnotation, and position, color and text give a TextAnnotation. With no
     * match nothing is stored, so a later command with the same id tries creation again.
     */
    private fun createAnnotation(
        list: MutableMap<AnnotationId.Specific, Annotation>,
        id: AnnotationId.Specific,
        conf: AnnotationConfiguration,
    ) {
        if (conf.setting != null && conf.position != null && conf.color != null) {

            // Compared with ==, so any setting equal to pointerSetting produces a pointer rather
            // than a resource annotation.
            if (conf.setting == pointerSetting) {
                list[id] = PointerAnnotation(view, conf.position, conf.color)
            } else {
                list[id] =
                    ResourceAnnotation(
                        view,
                        conf.position,
                        conf.color,
                        conf.scale,
                        conf.rotation,
                        conf.setting,
                        mainScheduler
                    )
                // Keeps the id-0 annotation of every map above the annotation just added. No move
                // is needed when the pointer itself is created.
                movePointerToFront()
            }
        } else if (conf.line != null && conf.color != null) {
            list[id] = LineAnnotation(view, conf.line, conf.color)
            movePointerToFront()
        } else if (conf.position != null && conf.color != null && conf.text != null) {
            list[id] = TextAnnotation(view, conf.position, conf.color, conf.scale, conf.text)
            movePointerToFront()
        }
    }

    private fun update(target: Annotation, conf: AnnotationConfiguration) {
        // Applies each provided value to the annotation when it supports that kind of update.
        conf.line?.let { (target as? AddPosition)?.add(it) }
        conf.color?.let { (target as? SetColor)?.set(it) }
        conf.scale?.let { (target as? SetScale)?.set(it) }
        conf.position?.let { (target as? SetPosition)?.set(it) }
        conf.rotation?.let { (target as? SetRotation)?.set(it) }
        conf.setting?.let { (target as? SetSetting)?.set(it) }
        conf.text?.let { (target as? SetText)?.set(it) }
        // invalidate runs even when none of the values applied to this annotation's type.
        target.invalidate()
    }

    /**
     * A Specific id only touches the sender's own map, while All deletes the annotations of every
     * sender, local and remote.
     */
    private fun handleDeleteAnnotationCommand(collection: MutableMap<AnnotationId.Specific, Annotation>, annotationId: AnnotationId) {
        when (annotationId) {
            is AnnotationId.Specific -> {
                // An unknown id makes both the delete call and the remove call do nothing.
                collection[annotationId]?.delete()
                collection.remove(annotationId)
            }
            AnnotationId.All -> {
                deleteAllAnnotations()
            }
        }
    }

    private fun movePointerToFront() {
        movePointerToFront(localAnnotationList)
        // Every map is walked, so a new annotation from one sender never stays above the pointer
        // of any other sender.
        remoteAnnotationList.values.forEach { movePointerToFront(it) }
    }

    private fun movePointerToFront(map: MutableMap<AnnotationId.Specific, Annotation>) {
        // Id 0 is the id whose annotation is brought to the front in each map.
        moveAnnotationToFront(map, AnnotationId.Specific(0))
    }

    private fun moveAnnotationToFront(
        map: MutableMap<AnnotationId.Specific, Annotation>,
        annotationId: AnnotationId.Specific
    ) {
        map[annotationId]?.moveToFront()
    }

    private fun deleteAllAnnotations() {
        // Each annotation gets delete before its map is cleared; clearing alone would leave the
        // annotations themselves untouched.
        localAnnotationList.values.forEach { it.delete() }
        localAnnotationList.clear()
        remoteAnnotationList.values.forEach { collection ->
            collection.values.forEach { annotation ->
                annotation.delete()
            }
        }
        // The per-sender inner maps are discarded, so a later remote command gets a fresh map
        // through getOrPut.
        remoteAnnotationList.clear()
    }

    override fun clear() {
        deleteAllAnnotations()
        // Runs after the annotations are deleted and stops both subscriptions, so no further
        // commands or layout events are handled. Nothing in this class subscribes again
        // afterwards.
        disposables.clear()
    }

}
