/*
 * Turns feedback JSON from the page into a Pose subclass. The object's first key selects the
 * variant (upper, lower or both). Its value holds the yaw under _0 and the camera position under
 * _1, each parsed separately. A null element, an empty object or any other key yields NoPose.
 */
package com.selberel.smile_scanning.aggregator

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.selberel.smile_scanning.domain.model.Pose
import java.lang.reflect.Type

object PoseDeserializer : JsonDeserializer<Pose> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Pose {
        val pose = json?.asJsonObject ?: return Pose.NoPose()
        // Only the first key is inspected: {"lower":{"_0":...,"_1":...}} becomes Pose.Lower, and
        // any further keys are ignored.
        val poseType = pose.keySet().firstOrNull()

        // Built without custom adapters, so Yaw and CameraPosition use Gson's default field
        // mapping.
        val gson = GsonBuilder().serializeNulls().create()

        return when(poseType) {
            "upper" -> {
                val jsonArray = pose.get("upper").asJsonObject
                val yaw = gson.fromJson(jsonArray.get("_0"), Pose.Yaw::class.java)
                val cameraPosition = gson.fromJson(jsonArray.get("_1"), Pose.CameraPosition::class.java)
                Pose.Upper(yaw, cameraPosition)
            }

            "lower" -> {
                val jsonArray = pose.get("lower").asJsonObject
                val yaw = gson.fromJson(jsonArray.get("_0"), Pose.Yaw::class.java)
                val cameraPosition = gson.fromJson(jsonArray.get("_1"), Pose.CameraPosition::class.java)
                Pose.Lower(yaw, cameraPosition)
            }

            "both" -> {
                val jsonArray = pose.get("both").asJsonObject
                val yaw = gson.fromJson(jsonArray.get("_0"), Pose.Yaw::class.java)
                val cameraPosition = gson.fromJson(jsonArray.get("_1"), Pose.CameraPosition::class.java)
                Pose.Both(yaw, cameraPosition)
            }

            else -> Pose.NoPose()
        }
    }
}
