/*
 * Turns Android touch events and delete-all requests into annotation commands for whichever
 * drawing mode is currently selected. processEvent shifts each MotionEvent into the coordinates of
 * the wrapped view and pushes it into a subject. A single-pointer filter maps it to Down, Move or
 * Up, and that replayed result feeds several command streams, which pick a per-mode handler using
 * the latest mode state and, for driven drops, the latest settings. The handlers share mutable
 * state: the next annotation id, the touch-down position of a driven drop, and the standalone
 * draw/drop state machine, which a timer can also advance. Every stream is merged into
 * annotationCommands, and clear disposes the connected subscriptions.
 */
package com.lanmezo.advancedannotations.domain.event

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.drawer.distanceWith
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration.DrivenDraw
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration.DrivenDrop
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration.DrivenPointer
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration.StandalonePointer
import com.lanmezo.advancedannotations.domain.settings.Setting
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import com.lanmezo.libraries.rx.Optional
import com.lanmezo.libraries.rx.filterIfPresent
import com.lanmezo.libraries.rx.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import java.util.concurrent.TimeUnit

/**
 * One instance both receives input through EventInterpreter and exposes the resulting commands
 * through EventInterpreter.Out.
 */
class EventInterpreterImpl(
    private val view: ViewGroup,
    private val mainScheduler: Scheduler,
    drawingModeSelector: DrawingModeSelector,
    settingsInteractor: SettingsInteractor
) : EventInterpreter, EventInterpreter.Out {

  /**
   * Both values are used only in StandaloneDrawDrop mode, and createStandaloneDropTimer reads the
   * duration as milliseconds.
   */
  companion object {
    // Moving farther than this from the touch-down point turns a pending drop into a line
    private const val DropMoveThreshold = 25.0
    // Holding still for this long completes a drop
    private const val DropTimerDuration = 500L
  }

  /**
   * Tracks one standalone gesture. UnDetected means touches draw a line, Started means a finger is
   * down and the drop timer is running, and Detected means the timer fired, so the gesture's later
   * Move and Up produce nothing until the next Down.
   */
  sealed class DropState {
    object UnDetected : DropState()
    /**
     * The timer subscription is kept so that an early Up, or a move past the threshold, can cancel
     * the drop before it fires.
     */
    data class Started(
        val initialPosition: AnnotationPosition,
        val timerDisposable: Disposable
    ) : DropState()

    object Detected : DropState()
  }

  /**
   * Coordinates are the MotionEvent's float positions truncated to Int.
   */
  sealed class TouchEvent(
      open val x: Int,
      open val y: Int
  ) {
    data class Down(override val x: Int, override val y: Int) : TouchEvent(x, y)
    data class Move(override val x: Int, override val y: Int) : TouchEvent(x, y)
    data class Up(override val x: Int, override val y: Int) : TouchEvent(x, y)
  }

  /**
   * Set on each Down in DrivenDrop mode and handed to the Move and Up of the same gesture; it
   * stays null until the first such Down.
   */
  private var initialPosition: AnnotationPosition? = null
  private val deleteAll: Subject<Unit> = PublishSubject.create()
  private val motionEvents: Subject<MotionEvent> = PublishSubject.create()
  private val standaloneDropCommand: Subject<AnnotationCommand> = PublishSubject.create()
  private val standaloneLineCommand: Subject<AnnotationCommand> = PublishSubject.create()
  private val disposables = CompositeDisposable()
  /**
   * Written both by the touch handler and by the drop timer's callbacks.
   */
  private var dropState: DropState = DropState.UnDetected
  /**
   * Down and Move use the current id, while Up and a completed drop post-increment it. For
   * example, a DrivenDraw stroke sends Down, Move and Up all with id 1, and the next stroke uses
   * id 2.
   */
  private var annotationId: AnnotationId.Specific = AnnotationId.Specific(1)

  /**
   * replay(1) with autoConnect(0) connects at construction and re-emits the last mapped result to
   * each new subscriber, which processEvent depends on.
   */
  private val touchEvents: Observable<Optional<TouchEvent>> =
      motionEvents
          .subscribeOn(Schedulers.newThread())
          .map { motionEvent ->
            if (motionEvent.pointerCount == 1) {
              // ACTION_CANCEL is mapped to Up so an interrupted gesture still ends its annotation,
              // and any other action yields an empty Optional.
              return@map when (motionEvent.actionMasked) {
                MotionEvent.ACTION_MOVE -> Optional.ofNullable(TouchEvent.Move(motionEvent.x.toInt(), motionEvent.y.toInt()))
                MotionEvent.ACTION_DOWN -> Optional.ofNullable(TouchEvent.Down(motionEvent.x.toInt(), motionEvent.y.toInt()))
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> Optional.ofNullable(TouchEvent.Up(motionEvent.x.toInt(), motionEvent.y.toInt()))
                else -> Optional.ofNullable(null)
              }
            } else {
              // Two or more pointers give an empty Optional, so touchEventsHandled reports false
              // and no command is produced.
              return@map Optional.ofNullable(null)
            }
          }
          .replay(1)
          .autoConnect(0) { disposables += it }


  /**
   * True only when the latest event was a recognized single-pointer action.
   */
  override val touchEventsHandled: Observable<Boolean> = touchEvents.map { it.isPresent }

  /**
   * Each processDeleteAll call becomes one local delete covering all annotations.
   */
  private val deleteAllCommands: Observable<AnnotationCommand> =
      deleteAll
          .map {
            delete(
                localSenderId = AnnotationSenderId.Local,
                annotationId = AnnotationId.All,
                transmit = true
            )
          }

  /**
   * withLatestFrom drops touches until the mode selector has emitted once. StandaloneDrawDrop may
   * return null, so results are wrapped in Optional and filtered. DrivenDrop and any unlisted mode
   * yield nothing here.
   */
  private val touchCommands: Observable<AnnotationCommand> =
      touchEvents
          .filterIfPresent()
          .withLatestFrom(drawingModeSelector.state)
          .map { (event, modeAndFlags) ->
            Optional.ofNullable(when (val mode = modeAndFlags.mode) {
              is DrivenPointer -> handleDrivenPointerModeEvent(event, mode)
              is DrivenDraw -> handleDrivenDrawModeEvent(event, mode)
              is StandalonePointer -> handleStandalonePointerModeEvent(event, mode)
              is StandaloneDrawDrop -> handleStandaloneDrawDropModeEvent(event, mode)
              else -> null
            })
          }
          .filterIfPresent()

  /**
   * DrivenDrop gets its own stream because it also needs the current settings list.
   */
  private val drivenDropCommands: Observable<AnnotationCommand> =
      touchEvents
          .filterIfPresent()
          .withLatestFrom(drawingModeSelector.state)
          .filter { (_, modeAndFlags) -> modeAndFlags.mode is DrivenDrop }
          .withLatestFrom(settingsInteractor.state)
          .filter { (eventAndMode, state) ->
            val drop = eventAndMode.second.mode as DrivenDrop
            // Passes only when settings are Ready and hold an entry at resourceId.value, which
            // keeps the later settings index in range. For example, a value of 2 needs at least 3
            // settings.
            state is SettingsInteractor.State.Ready && state.settings.size > drop.resourceId.value
          }
          .map { (eventAndMode, state) ->
            val event = eventAndMode.first
            // Both casts hold because the filters above already checked the mode type and the
            // Ready state.
            val drop = eventAndMode.second.mode as DrivenDrop
            handleDrivenDropModeEvent(event, drop, (state as SettingsInteractor.State.Ready).settings)
          }

  /**
   * Timer-driven drop commands are moved onto mainScheduler. publish with autoConnect(0) connects
   * immediately and shares one upstream subscription, so commands emitted while nothing is
   * subscribed are not replayed.
   */
  override val annotationCommands: Observable<AnnotationCommand> =
      Observable.mergeArray(
          deleteAllCommands,
          touchCommands,
          drivenDropCommands,
          standaloneDropCommand.observeOn(mainScheduler),
          standaloneLineCommand)
          .publish()
          .autoConnect(0) { disposables += it }

  /**
   * Down creates the pointer, Move moves it, and Up deletes with id Specific(0) and transmit set.
   */
  private fun handleDrivenPointerModeEvent(event: TouchEvent, mode: DrivenPointer): AnnotationCommand {
    val position = AnnotationPosition.from(event, view)
    return when (event) {
      is TouchEvent.Down ->
          createDrivenPointer(
              localSenderId = AnnotationSenderId.Local,
              position = position,
              mode = mode
          )
      is TouchEvent.Move ->
          moveDrivenPointer(localSenderId = AnnotationSenderId.Local, position = position)
      is TouchEvent.Up ->
          delete(localSenderId = AnnotationSenderId.Local, annotationId = AnnotationId.Specific(0), transmit = true)
    }
  }

  /**
   * One gesture draws one line under a single id. Up adds the final point and then advances
   * annotationId.
   */
  private fun handleDrivenDrawModeEvent(event: TouchEvent, mode: DrivenDraw): AnnotationCommand {
    val position = AnnotationPosition.from(event, view)
    return when (event) {
      is TouchEvent.Down ->
          createDrivenLine(
              localSenderId = AnnotationSenderId.Local,
              annotationId = annotationId,
              position = position,
              mode = mode
          )

      is TouchEvent.Move ->
          addDrivenLinePosition(
              localSenderId = AnnotationSenderId.Local,
              annotationId = annotationId,
              position = position,
              mode = mode
          )

      is TouchEvent.Up -> {
        // The post-increment passes the current id and moves the counter on for the next stroke.
        addDrivenLinePosition(
            localSenderId = AnnotationSenderId.Local,
            annotationId = annotationId++,
            position = position,
            mode = mode
        )
      }
    }
  }

  /**
   * Move and Up reuse the touch-down position saved on Down and the setting at resourceId.value.
   */
  private fun handleDrivenDropModeEvent(event: TouchEvent, mode: DrivenDrop, settings: List<Setting>): AnnotationCommand {
    val position = AnnotationPosition.from(event, view)
    return when (event) {
      is TouchEvent.Down -> {
        initialPosition = position
        createDrivenDrop(
            localSenderId = AnnotationSenderId.Local,
            annotationId = annotationId,
            position = position,
            mode = mode
        )
      }

      is TouchEvent.Move ->
        moveDrivenDrop(
            localSenderId = AnnotationSenderId.Local,
            annotationId = annotationId,
            initialPosition = initialPosition,
            position = position,
            mode = mode,
            setting = settings[mode.resourceId.value],
            view = view
        )

      is TouchEvent.Up ->
        completeDrivenDrop(
            localSenderId = AnnotationSenderId.Local,
            annotationId = annotationId++,
            initialPosition = initialPosition,
            position = position,
            mode = mode,
            setting = settings[mode.resourceId.value],
            view = view
        )
    }
  }

  /**
   * Same Down/Move/Up pattern as handleDrivenPointerModeEvent, using the standalone pointer
   * commands.
   */
  private fun handleStandalonePointerModeEvent(event: TouchEvent, mode: StandalonePointer): AnnotationCommand {
    val position = AnnotationPosition.from(event, view)
    return when (event) {
      is TouchEvent.Down ->
        createStandalonePointer(
            localSenderId = AnnotationSenderId.Local,
            position = position,
            mode = mode
        )
      is TouchEvent.Move ->
        moveStandalonePointer(localSenderId = AnnotationSenderId.Local, position = position)
      is TouchEvent.Up ->
        delete(localSenderId = AnnotationSenderId.Local, annotationId = AnnotationId.Specific(0), transmit = true)
    }
  }

  /**
   * Down starts a timer and emits nothing. If the finger stays within DropMoveThreshold until the
   * timer fires, the gesture becomes a drop. Moving farther first cancels the timer and turns the
   * gesture into a line. Releasing early while still Started emits nothing at all.
   */
  private fun handleStandaloneDrawDropModeEvent(event: TouchEvent, mode: StandaloneDrawDrop): AnnotationCommand? {
    val position = AnnotationPosition.from(event, view)
    return when (event) {

      is TouchEvent.Up -> when (val state = dropState) {

        is DropState.Started -> {
          // Reached on a tap released before the timer fires without having moved past the
          // threshold, so the pending drop is cancelled.
          dropState = DropState.UnDetected
          state.timerDisposable.dispose()
          null
        }

        is DropState.UnDetected -> addStandaloneLinePosition(
            localSenderId = AnnotationSenderId.Local,
            annotationId = annotationId++,
            position = position,
            mode = mode
        )

        is DropState.Detected -> null
      }

      is TouchEvent.Move -> when (val state = dropState) {

        is DropState.Started -> {
          // Distance is measured from the touch-down point, not from the previous move.
          val distance = state.initialPosition.distanceWith(
              position,
              view
          )

          // For example, a distance of 30 exceeds 25 and switches to a line, while 20 keeps
          // waiting and returns null.
          if (distance > DropMoveThreshold) {
            state.timerDisposable.dispose()
            dropState = DropState.UnDetected
            // The line creation is emitted through standaloneLineCommand because the handler can
            // return only one command, and the returned point below then continues the same id.
            standaloneLineCommand.onNext(
                createStandaloneLine(
                    localSenderId = AnnotationSenderId.Local,
                    annotationId = annotationId,
                    position = state.initialPosition,
                    mode = mode
                ))
          }

          // Checked again after the possible switch so that the move crossing the threshold also
          // adds its own point.
          if (dropState is DropState.UnDetected) {
            addStandaloneLinePosition(
                localSenderId = AnnotationSenderId.Local,
                annotationId = annotationId,
                position = position,
                mode = mode
            )
          } else {
            null
          }
        }

        else -> when (dropState) {
          is DropState.UnDetected ->
            addStandaloneLinePosition(
                localSenderId = AnnotationSenderId.Local,
                annotationId = annotationId,
                position = position,
                mode = mode
            )
          else -> null
        }
      }

      is TouchEvent.Down -> {
        // Any earlier state is replaced, so each Down starts a fresh gesture.
        val disposable = createStandaloneDropTimer(position, mode)
        dropState = DropState.Started(position, disposable)
        null
      }
    }
  }

  /**
   * After the delay, the timer emits a completed drop using the post-incremented id and marks the
   * state Detected. The result goes through standaloneDropCommand, and the returned Disposable
   * lets the touch handler cancel it first.
   */
  private fun createStandaloneDropTimer(annotationPosition: AnnotationPosition,
                                        mode: StandaloneDrawDrop): Disposable {
    return Observable.timer(DropTimerDuration, TimeUnit.MILLISECONDS)
        .observeOn(mainScheduler)
        .map {
          completeStandaloneDrop(
              localSenderId = AnnotationSenderId.Local,
              annotationId = annotationId++,
              position = annotationPosition,
              mode = mode
          )
        }
        .doOnNext { dropState = DropState.Detected }
        .relay(standaloneDropCommand)
  }

  /**
   * Disposes the autoConnect connections collected in disposables.
   */
  override fun clear() {
    disposables.clear()
  }

  /**
   * The event is shifted by the difference between fromView's and view's screen positions. For
   * example, fromView at (100,200) and view at (0,50) give an offset of (100,150), so a touch at
   * (10,10) becomes (110,160). The passed event itself is modified.
   */
  override fun processEvent(motionEvent: MotionEvent, fromView: View): Boolean {
    val parentViewLocation = IntArray(2).also { fromView.getLocationOnScreen(it) }
    val consumerViewLocation = IntArray(2).also { view.getLocationOnScreen(it) }
    val currentViewXOffset = parentViewLocation[0] - consumerViewLocation[0]
    val currentViewYOffset = parentViewLocation[1] - consumerViewLocation[1]

    motionEvent.offsetLocation(currentViewXOffset.toFloat(), currentViewYOffset.toFloat())
    motionEvents.onNext(motionEvent)
    // Reads the replayed latest value of touchEventsHandled to tell the caller whether this event
    // was recognized.
    return touchEventsHandled.blockingFirst()
  }

  /**
   * Each call produces exactly one delete-all command from the local sender.
   */
  override fun processDeleteAll() {
    deleteAll.onNext(Unit)
  }
}
