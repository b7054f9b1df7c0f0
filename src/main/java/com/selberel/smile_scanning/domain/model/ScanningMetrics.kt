/*
 * Holds one frame's face, mouth, nose, teeth, arch and pose measurements and produces two outputs
 * from them: a camelCase map built by javascriptRepresentation and a multi-line debug text. Gson
 * can also serialize the object through the snake_case SerializedName keys. The flags
 * showingTeeth, mouthVisible and mouthOpen are recomputed from the stored fields on every read, so
 * both outputs see the latest assignments. Every field except timestamp starts null, so producers
 * can fill them in any order before a consumer reads the object.
 */
package com.selberel.smile_scanning.domain.model

import android.graphics.RectF
import android.util.SizeF
import com.google.gson.annotations.SerializedName
import com.selberel.smile_scanning.domain.model.jsRepresentations.javascriptRepresentation
import com.selberel.smile_scanning.domain.utils.DeviceOrientation
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Instant
import kotlin.math.abs

/**
 * Constructor properties take part in equals, hashCode, copy and toString. timestamp defaults to
 * the moment of construction.
 */
data class ScanningMetrics(
    @SerializedName("timestamp")                     var timestamp: Instant               = Instant.now(),
    @SerializedName("input")                         var input: BitmapProps?              = null,
    @SerializedName("face_bbox")                     var faceBoundingBox: RectF?                     = null,
    @SerializedName("mouth_bbox")                    var mouthBoundingBox: RectF?                    = null,
    @SerializedName("teeth_count")                   var teethCount: Int?                  = null,
    @SerializedName("teeth_bboxes")                  var teethBoundingBoxes: TeethData<RectF?>? = null,
    @SerializedName("teeth_sizes_px")                var teethSizesPx: TeethData<SizeF?>? = null
) {
    /**
     * Properties declared in the body are outside the data-class equals, hashCode, copy and
     * toString. Two instances that differ only here compare equal, and copy() leaves these
     * properties null.
     */
    @SerializedName("device_orientation")            var deviceOrientation: DeviceOrientation?       = null
    @SerializedName("face_distance")                 var faceDistance: Float?              = null
    @SerializedName("relative_mouth_bbox")           var relativeMouthBoundingBox: RectF?            = null
    @SerializedName("mouth_distance")                var mouthDistance: Float?             = null
    @SerializedName("mouth_off_center")              var mouthOffCenter: Pair<Float, Float>? = null
    @SerializedName("mouth_bbox_ratio")              var mouthBoundingBoxRatio: Float?                = null
    @SerializedName("relative_nose_bbox")            var relativeNoseBoundingBox: RectF?             = null
    @SerializedName("nose_bbox")                     var noseBoundingBox: RectF?                     = null
    @SerializedName("arch_overlap")                  var archOverlap: Float?              = null
    @SerializedName("arch_distance")                 var archDistance: Float?             = null
    @SerializedName("arch_distance_with_placeholder") var archDistanceWithPlaceholder: Float? = null
    @SerializedName("pose_upper")                    var poseUpper: AltAzimuth?                    = null
    @SerializedName("pose_lower")                    var poseLower: AltAzimuth?                    = null
    @SerializedName("ad_hoc_pose_upper")             var adHocPoseUpper: AltAzimuth?               = null
    @SerializedName("ad_hoc_pose_lower")             var adHocPoseLower: AltAzimuth?               = null
    @SerializedName("nose_mouth_pose_upper")         var noseMouthPoseUpper: AltAzimuth?           = null
    @SerializedName("nose_mouth_pose_lower")         var noseMouthPoseLower: AltAzimuth?           = null

    /**
     * Elvis binds tighter than >, so this reads (teethCount ?: 0) > 1. A null count or 1 tooth
     * gives false, and 2 or more gives true.
     */
    val showingTeeth: Boolean get() = teethCount ?: 0 > 1

    /**
     * Keys here are camelCase and differ from the SerializedName keys. Every key is written even
     * when its value is null, and input and the two relative bounding boxes are left out.
     */
    fun javascriptRepresentation(): HashMap<String, Any?> {
        val output = hashMapOf<String, Any?>()
        output["timestamp"] = timestamp
        output["deviceOrientation"] = deviceOrientation?.javascriptRepresentation()
        output["faceBbox"] = faceBoundingBox?.javascriptRepresentation()
        output["faceDistance"] = faceDistance
        output["mouthBbox"] = mouthBoundingBox?.javascriptRepresentation()
        output["mouthDistance"] = mouthDistance
        // "alt" and "az" repeat the "x" and "y" values
        output["mouthOffCenter"] = hashMapOf(
            "x" to mouthOffCenter?.first,
            "y" to mouthOffCenter?.second,
            "alt" to mouthOffCenter?.first,
            "az" to mouthOffCenter?.second
        )
        output["mouthBboxRatio"] = mouthBoundingBoxRatio
        output["noseBbox"] = noseBoundingBox?.javascriptRepresentation()
        output["teethCount"] = teethCount
        output["teethBboxes"] = teethBoundingBoxes?.javascriptRepresentationRectF()
        output["teethSizesPx"] = teethSizesPx?.javascriptRepresentationSizeF()
        output["archOverlap"] = archOverlap
        output["archDistance"] = archDistance
        output["archDistanceWithPlaceholder"] = archDistanceWithPlaceholder

        output["poseUpper"] = poseUpper?.javascriptRepresentation()
        output["poseLower"] = poseLower?.javascriptRepresentation()
        output["adHocPoseUpper"] = adHocPoseUpper?.javascriptRepresentation()
        output["adHocPoseLower"] = adHocPoseLower?.javascriptRepresentation()
        output["noseMouthPoseUpper"] = noseMouthPoseUpper?.javascriptRepresentation()
        output["noseMouthPoseLower"] = noseMouthPoseLower?.javascriptRepresentation()

        // Booleans go out as 1 or 0 through Boolean.toInt. These three flags are derived on each
        // call, so they match the fields as they are set now.
        output["showingTeeth"] = showingTeeth.toInt()
        output["mouthVisible"] = mouthVisible.toInt()
        output["mouthOpen"] = mouthOpen.toInt()

        return output
    }
    /**
     * True whenever a mouth box exists, whatever its size or position.
     */
    val mouthVisible: Boolean get() = mouthBoundingBox != null
    // uses arch overlap first, then the mouth bbox aspect ratio and relative height
    val mouthOpen: Boolean get() {
        var output: Boolean
        // A null archOverlap falls back to 1, which is nonzero, so only an explicit 0 takes this
        // shortcut. Both 0.3 and null go on to the box checks.
        if ((archOverlap ?: 1f) == 0f) output = true // no arch overlap means the mouth is open
        else {
            // Worked case: archOverlap 0.3, aspect ratio 1.5 and relative height 0.2 give open.
            // With no mouth box, the fallback 3 fails the < 2 test, so the result is false
            // whatever the relative box holds.
            val aspectRatio = mouthBoundingBox?.let { mouthBoundingBox ->
                mouthBoundingBox.aspectRatio()
            } ?: 3f // if mouth bbox undefined, aspect ratio is taken as 3
            // open needs a mouth bbox less than twice as wide as tall
            output = aspectRatio < 2
                    // and a relative mouth bbox taller than 0.17
                 && (relativeMouthBoundingBox?.let { relativeMouthBoundingBox ->
                            abs(relativeMouthBoundingBox.height()) > .17f
                      } ?: false)
        }
        return output
    }


    /**
     * Builds one line per non-null measurement and joins them with newlines. The showing-teeth and
     * mouth-open lines and the six pose lines are always present. Pose formatting is left to
     * AltAzimuthPosePredictionImpl.format, which receives the value even when it is null.
     */
    fun debugString(): String {
        // '#.##' keeps up to two decimals and drops trailing zeros, so 0.1749 gives 0.17 and 3.0
        // gives 3. HALF_UP rounds ties away from zero instead of to the even neighbour.
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        val messageList = mutableListOf("showing teeth: $showingTeeth")

        // abs is applied because RectF width and height are right minus left and bottom minus top,
        // which go negative for an inverted box.
        faceBoundingBox?.let { faceBoundingBox ->
            messageList.add("face bbox: ${decimalFormat.format(abs(faceBoundingBox.width()))} x ${decimalFormat.format(abs(faceBoundingBox.height()))}")
        }
        faceDistance?.let { faceDistance ->
            messageList.add("face distance: ${decimalFormat.format(faceDistance)}")
        }
        relativeMouthBoundingBox?.let { relativeMouthBoundingBox ->
            messageList.add("relative mouth bbox: ${decimalFormat.format(abs(relativeMouthBoundingBox.width()))} x ${decimalFormat.format(abs(relativeMouthBoundingBox.height()))}")
        }
        // The aspect ratio on this line is printed without the two-decimal formatting used for the
        // sizes.
        mouthBoundingBox?.let { mouthBoundingBox ->
            messageList.add("mouth bbox:  ${decimalFormat.format(abs(mouthBoundingBox.width()))} x ${decimalFormat.format(abs(mouthBoundingBox.height()))} ar: ${mouthBoundingBox.aspectRatio()}")
        }
        mouthDistance?.let { mouthDistance ->
            messageList.add("mouth distance: ${decimalFormat.format(mouthDistance)}")
        }
        // Evaluates mouthOpen here from archOverlap, the mouth box and the relative mouth box.
        messageList.add("mouth open: $mouthOpen")

        relativeNoseBoundingBox?.let { relativeNoseBoundingBox ->
            messageList.add("relative nose bbox: ${decimalFormat.format(abs(relativeNoseBoundingBox.width()))} x ${decimalFormat.format(abs(relativeNoseBoundingBox.height()))}")
        }
        noseBoundingBox?.let { noseBoundingBox ->
            messageList.add("nose bbox:  ${decimalFormat.format(abs(noseBoundingBox.width()))} x ${decimalFormat.format(abs(noseBoundingBox.height()))}")
        }
        archOverlap?.let { archOverlap ->
            messageList.add("arch overlap: ${decimalFormat.format(archOverlap)}")
        }
        // archDistanceWithPlaceholder, mouthOffCenter and the teeth fields are not printed.
        archDistance?.let { archDistance ->
            messageList.add("arch distance: ${decimalFormat.format(archDistance)}")
        }

        messageList.add(AltAzimuthPosePredictionImpl.format(poseUpper, "upper"))
        messageList.add(AltAzimuthPosePredictionImpl.format(poseLower, "lower"))
        messageList.add(AltAzimuthPosePredictionImpl.format(adHocPoseUpper, "ad-hoc upper"))
        messageList.add(AltAzimuthPosePredictionImpl.format(adHocPoseLower, "ad-hoc lower"))
        messageList.add(AltAzimuthPosePredictionImpl.format(noseMouthPoseUpper, "nose-mouth upper"))
        messageList.add(AltAzimuthPosePredictionImpl.format(noseMouthPoseLower, "nose-mouth lower"))
        return messageList.joinToString("\n")
    }
}
