/*
 * Describes scanning poses: which teeth are shown (upper, lower, both, or none), the head's yaw
 * and how the phone is held. Each subclass fixes its pitch and name, while the base class turns
 * yaw and camera position into display titles, identifier and file names, and a map for
 * JavaScript. OrderedSet fixes the order in which poses are listed, and the enums carry the
 * strings used for Gson serialization.
 */
package com.selberel.smile_scanning.domain.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

sealed class Pose(val yaw: Yaw?, val cameraPosition: CameraPosition?) {
  class OrderedSet {
    companion object {
      /**
       * Nine poses: lower, then both, then upper, each at middle, far left and far right; upper
       * poses expect the phone upside down while the rest use portrait.
       */
      val lowerStartResetToMiddle: List<Pose> = listOf(
          Lower(Yaw.MIDDLE, CameraPosition.PORTRAIT),
          Lower(Yaw.FAR_LEFT, CameraPosition.PORTRAIT),
          Lower(Yaw.FAR_RIGHT, CameraPosition.PORTRAIT),

          Both(Yaw.MIDDLE, CameraPosition.PORTRAIT),
          Both(Yaw.FAR_LEFT, CameraPosition.PORTRAIT),
          Both(Yaw.FAR_RIGHT, CameraPosition.PORTRAIT),

          Upper(Yaw.MIDDLE, CameraPosition.PORTRAIT_UPSIDE_DOWN),
          Upper(Yaw.FAR_LEFT, CameraPosition.PORTRAIT_UPSIDE_DOWN),
          Upper(Yaw.FAR_RIGHT, CameraPosition.PORTRAIT_UPSIDE_DOWN)
      )

      /**
       * Same sequence without the three Both poses, so six entries.
       */
      val debugPoses: List<Pose> = listOf(
          Lower(Yaw.MIDDLE, CameraPosition.PORTRAIT),
          Lower(Yaw.FAR_LEFT, CameraPosition.PORTRAIT),
          Lower(Yaw.FAR_RIGHT, CameraPosition.PORTRAIT),

          Upper(Yaw.MIDDLE, CameraPosition.PORTRAIT_UPSIDE_DOWN),
          Upper(Yaw.FAR_LEFT, CameraPosition.PORTRAIT_UPSIDE_DOWN),
          Upper(Yaw.FAR_RIGHT, CameraPosition.PORTRAIT_UPSIDE_DOWN)
      )
    }
  }

  /**
   * For example, Upper(MIDDLE, PORTRAIT_UPSIDE_DOWN) gives yaw middle, pitch upper, camera
   * portraitUpsideDown and name upper; NoPose gives null yaw and camera.
   */
  fun javascriptRepresentation(): HashMap<String, kotlin.Any?> {
    return hashMapOf(
        "yaw" to yaw?.rawValue,
        "pitch" to pitch,
        "camera" to cameraPosition?.rawValue,
        "name" to name
    )
  }

  /**
   * Uses the camel-case raw value, so Lower(FAR_LEFT, PORTRAIT) gives lower-farLeft, whereas
   * fileBaseName uses the hyphenated slug and gives lower-far-left.
   */
  fun baseName(): String {
    return when (this) {
      is Upper -> "upper-${yaw?.rawValue}"
      is Lower -> "lower-${yaw?.rawValue}"
      is Both -> "both-${yaw?.rawValue}"

      is NoPose -> "NO POSE"
    }
  }

  fun fileBaseName(): String {
    return when (this) {
      is Upper -> "upper-${yaw?.slug}"
      is Lower -> "lower-${yaw?.slug}"
      is Both -> "both-${yaw?.slug}"

      is NoPose -> "NO POSE"
    }
  }

  /**
   * The when is exhaustive over the sealed subclasses, so adding a pose type needs a new branch
   * here and in the sibling methods.
   */
  fun title(): String {
    return when (this) {
      is Upper -> "Upper Teeth"
      is Lower -> "Lower Teeth"
      is Both -> "Straight Ahead"

      is NoPose -> "NO POSE"
    }
  }

  abstract val pitch: String
  abstract val name: String
    get

  class NoPose : Pose(null, null) {
    override val pitch = "none"
    override val name = "no pose"
  }

  class Upper(yaw: Yaw, cameraPosition: CameraPosition) : Pose(yaw, cameraPosition) {
    override val pitch = "upper"
    override val name = "upper"
  }

  class Lower(yaw: Yaw, cameraPosition: CameraPosition) : Pose(yaw, cameraPosition) {
    override val pitch = "lower"
    override val name = "lower"
  }

  class Both(yaw: Yaw, cameraPosition: CameraPosition) : Pose(yaw, cameraPosition) {
    override val pitch = "straight"
    override val name: String = "both"
  }

  /**
   * yaw rotation around the up vector.
   */
  enum class Yaw(val rawValue: String, var slug: String) {
    @SerializedName("farLeft") FAR_LEFT("farLeft", "far-left"),
    @SerializedName("left") LEFT("left", "left"),
    @SerializedName("middle") MIDDLE("middle", "middle"),
    @SerializedName("right") RIGHT("right", "right"),
    @SerializedName("farRight") FAR_RIGHT("farRight", "far-right")
  }

  /**
   * Camera orientation on the phone
   */
  enum class CameraPosition(val rawValue: String) {
    @SerializedName("portrait") PORTRAIT("portrait"),
    @SerializedName("portraitUpsideDown") PORTRAIT_UPSIDE_DOWN("portraitUpsideDown"),
    @SerializedName("landscapeLeft") LANDSCAPE_LEFT("landscapeLeft"),
    @SerializedName("landscapeRight") LANDSCAPE_RIGHT("landscapeRight");

    fun turnDirections(): String {
      return when (this) {
        PORTRAIT -> "upright"
        PORTRAIT_UPSIDE_DOWN -> "upside down"
        LANDSCAPE_LEFT -> "on its left side"
        LANDSCAPE_RIGHT -> "on its right side"
      }
    }
  }
}
