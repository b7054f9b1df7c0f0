/*
 * Shows an annotation whose image comes from a Setting's SVG list, anchored at a position and
 * animated when it has several frames. The settable properties run through change-checking
 * setters: setting rebuilds the frames and calls needsUpdate, color only rebuilds the frames, and
 * position and scale only call needsUpdate. updateLayout sizes the ImageView from the setting's
 * size and scale and puts its hot point on the position. Animation is a chain of one-shot timers,
 * each scheduling the next, with the pending one held in timerDisposable.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.forView
import com.lanmezo.advancedannotations.domain.drawer.xFor
import com.lanmezo.advancedannotations.domain.drawer.yFor
import com.lanmezo.advancedannotations.domain.settings.Setting
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class ResourceAnnotation(
  view: ViewGroup,
  position: AnnotationPosition,
  color: AnnotationColor,
  scale: AnnotationScale?,
  rotation: AnnotationRotation?,
  setting: Setting,
  private val mainScheduler: Scheduler
) : Annotation(view), SetPosition, SetScale, SetColor, SetRotation, SetSetting {

  /**
   * Software layer, so the PictureDrawable frames are drawn through a software canvas.
   */
  private val content = ImageView(view.context).apply {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
  }

  /**
   * The single pending frame timer; it is disposed before any new one is made, so only one chain
   * runs at a time.
   */
  private var timerDisposable: Disposable? = null

  private var setting = setting
    private set(new) {
      // Assigning an equal value does nothing, so it does not rebuild the drawables or restart the
      // animation.
      if (field != new) {
        field = new
        display(setting, color)
        needsUpdate()
      }
    }

  private var position = position
    private set(new) {
      if (field != new) {
        field = new
        needsUpdate()
      }
    }

  private var scale: AnnotationScale? = scale
    private set(new) {
      if (field != new) {
        field = new
        needsUpdate()
      }
    }

  private var color = color
    private set(new) {
      if (field != new) {
        field = new
        display(setting, color)
      }
    }

  /**
   * updateLayout runs first so content is attached before the first frame is set; rotation is
   * applied straight to the view.
   */
  init {
    updateLayout()
    display(setting, color)
    rotation?.let { set(it) }
  }

  private fun getDrawables(setting: Setting, color: AnnotationColor): List<PictureDrawable> {
    // Each SVG goes through addSVGTags, replaceColor, replaceStroke and toDrawable in that order,
    // one drawable per frame.
    return setting.svgs
      .map { svg -> addSVGTags(svg.content, setting) }
      .map { item -> replaceColor(item, color) }
      .map { item -> replaceStroke(item, color) }
      .map { item -> toDrawable(item) }
  }

  override fun reloadLayout() {
    updateLayout()
  }

  override fun moveToFront() {
    content.bringToFront()
  }

  /**
   * Example: setting width 40, scale factor 2.5 gives width 100; hotPointX 0.5 gives pivotX 50, so
   * x is the position minus 50 and rotation turns around the hot point.
   */
  override fun updateLayout() {
    val scaleForView = scale.forView(view)
    val width = setting.width * scaleForView
    val height = setting.height * scaleForView

    content.apply {
      pivotX = setting.hotPointX * width
      pivotY = setting.hotPointY * height
      x = position.xFor(view) - pivotX
      y = position.yFor(view) - pivotY

      // The first call attaches content to the parent; later calls only resize the existing layout
      // params.
      if (parent == null) {
        view.addView(
          content,
          width.toInt(),
          height.toInt()
        )
      } else {
        layoutParams = layoutParams.apply {
          this.width = width.toInt()
          this.height = height.toInt()
        }
        requestLayout()
      }
    }
  }

  private fun display(setting: Setting, color: AnnotationColor) {
    val drawables = getDrawables(setting, color)
    // An empty frame list leaves the current image and timer as they are.
    if (drawables.isNotEmpty()) {
      timerDisposable?.dispose()

      doRender(drawables[0])
      val period = setting.period
      // With 3 frames and period 500, frame 0 shows now, then 1 at 500 ms, 2 at 1000, and 0 again
      // at 1500.
      if (period != null && drawables.size > 1) {
        createTimer(period.toLong(), drawables, 1)
      }
    }
  }

  private fun doRender(drawable: PictureDrawable) {
    content.setImageDrawable(drawable)
  }

  private fun createTimer(period: Long, drawables: List<PictureDrawable>, position: Int) {
    timerDisposable?.dispose()

    // Observed on mainScheduler so setImageDrawable runs there and not on the timer's thread.
    timerDisposable = Observable.timer(period, TimeUnit.MILLISECONDS)
      .observeOn(mainScheduler)
      .subscribe {
        doRender(drawables[position])
        // Wraps to frame 0 after the last frame.
        val nextPosition = if (drawables.size > position + 1) position + 1 else 0
        createTimer(period, drawables, nextPosition)
      }
  }

  override fun set(position: AnnotationPosition) {
    this.position = position
  }

  override fun set(color: AnnotationColor) {
    this.color = color
  }

  override fun set(rotation: AnnotationRotation) {
    // Rotation bypasses the change-check and needsUpdate and goes directly onto the view.
    content.rotation = rotation.value.toFloat()
  }

  override fun set(scale: AnnotationScale) {
    this.scale = scale
  }

  override fun set(setting: Setting) {
    this.setting = setting
  }

  override fun delete() {
    timerDisposable?.dispose()
    (content.parent as ViewGroup).removeView(content)
  }
}
