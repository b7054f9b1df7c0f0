/*
 * Turns a feedback category JSON object into a subtype of ScanningFeedback.Category. The object's
 * first key picks the subtype, and the nested object under that key supplies its fields. A local
 * Gson instance parses those fields and sends any Pose field through PoseDeserializer. Null input,
 * an empty object and any unrecognized key all become Category.Other.
 */
package com.selberel.smile_scanning.aggregator

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.selberel.smile_scanning.aggregator.ScanningFeedback.Category
import com.selberel.smile_scanning.aggregator.ScanningFeedback.MetricTuple
import com.selberel.smile_scanning.domain.model.Arch
import com.selberel.smile_scanning.domain.model.Pose
import java.lang.reflect.Type

object CategoryDeserializer : JsonDeserializer<Category> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Category? {
        // Only null input short-circuits to Other here.
        val json = json?.asJsonObject ?: return Category.Other

        // Only the first key in iteration order is examined. An empty object yields null, which
        // falls through to Other.
        val key: String? = json.keySet().firstOrNull()
        // A new Gson is built on every call. Only the Pose type is routed to PoseDeserializer;
        // MetricTuple, the enums and Arch use Gson's default handling.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Pose::class.java, PoseDeserializer)
            .create()
        return when(key) {
            "tooClose" -> {
                val category = json.get("tooClose").asJsonObject
                // The metric payload sits under "distance" for both tooClose and tooFar.
                val tooClose = gson.fromJson(category.get("distance"), MetricTuple::class.java)
                Category.TooClose(tooClose)
            }
            "tooFar" -> {
                val category = json.get("tooFar").asJsonObject
                val tooFar = gson.fromJson(category.get("distance"), MetricTuple::class.java)
                Category.TooFar(tooFar)
            }
            "turn" -> {
                val category = json.get("turn").asJsonObject
                // The direction enum is read with Gson's default enum mapping, and the angle tuple
                // comes from "az".
                val direction = gson.fromJson(category.get("direction"), ScanningFeedback.TurnDirection::class.java)
                val az = gson.fromJson(category.get("az"), MetricTuple::class.java)
                Category.Turn(direction, az)
            }
            "lookStraight" -> {
                val category = json.get("lookStraight").asJsonObject
                val direction = gson.fromJson(category.get("direction"), ScanningFeedback.TurnDirection::class.java)
                val az = gson.fromJson(category.get("az"), MetricTuple::class.java)
                Category.LookStraight(direction, az)
            }
            "chinUp" -> {
                val category = json.get("chinUp").asJsonObject
                // The chin categories read their tuple from "alt" rather than "az".
                val chinUp = gson.fromJson(category.get("alt"), MetricTuple::class.java)
                Category.ChinUp(chinUp)
            }
            "chinDown" -> {
                val category = json.get("chinDown").asJsonObject
                val chinDown = gson.fromJson(category.get("alt"), MetricTuple::class.java)
                Category.ChinDown(chinDown)
            }
            "tooDark" -> {
                // Payload-free categories ignore whatever value sits under their key.
                Category.TooDark
            }
            "mouthOffCenter" -> {
                Category.MouthOffCenter
            }
            "mouthNotDetected" -> {
                Category.MouthNotDetected
            }
            "mouthOpen" -> {
                Category.MouthOpen
            }
            "mouthClosed" -> {
                Category.MouthClosed
            }
            "openWider" -> {
                val category = json.get("openWider").asJsonObject
                val archDistance = gson.fromJson(category.get("archDistance"), MetricTuple::class.java)
                Category.OpenWider(archDistance)
            }
            "closeNarrower" -> {
                val category = json.get("closeNarrower").asJsonObject
                val archDistance = gson.fromJson(category.get("archDistance"), MetricTuple::class.java)
                Category.CloseNarrower(archDistance)
            }
            "tiltPhoneUpward" -> {
                Category.TiltPhoneUpward
            }
            "notEnoughTeeth" -> {
                val category = json.get("notEnoughTeeth").asJsonObject
                // The arch is typed nullable, so an absent "arch" leaves it null.
                val arch: Arch? = gson.fromJson(category.get("arch"), Arch::class.java)
                val toothCount = category.get("coverage").asJsonArray
                val coverage: MutableMap<Arch, Float> = mutableMapOf()
                // Each arch name in the array is followed by its coverage value
                toothCount.map { it.toString() }.indexOf("\"lower\"").takeUnless { it == -1 }?.let { pos ->
                    coverage[Arch.Lower] = toothCount.get(pos + 1).asFloat
                }
                toothCount.map { it.toString() }.indexOf("\"upper\"").takeUnless { it == -1 }?.let { pos ->
                    coverage[Arch.Upper] = toothCount.get(pos + 1).asFloat
                }
                val tooltip = category.get("tooltip").asBoolean
                // The mutable map is copied into a read-only map before it is stored in the
                // category.
                Category.NotEnoughTeeth(arch, coverage.toMap(), tooltip)
            }
            "noTeeth" -> {
                val category = json.get("noTeeth").asJsonObject
                val pose = gson.fromJson(category.get("pose"), Pose::class.java)
                Category.NoTeeth(pose)
            }
            "tooBright" -> {
                Category.TooBright
            }
            "poseTransition" -> {
                val category = json.get("poseTransition").asJsonObject
                val pose = gson.fromJson(category.get("pose"), Pose::class.java)
                // Both poses go through PoseDeserializer.
                val previousPose = gson.fromJson(category.get("previousPose"), Pose::class.java)
                Category.PoseTransition(pose, previousPose)
            }
            "turnCamera" -> {
                val category = json.get("turnCamera").asJsonObject
                // CameraPosition is a separate type, so it uses Gson's default enum mapping rather
                // than PoseDeserializer.
                val position = gson.fromJson(category.get("position"), Pose.CameraPosition::class.java)
                Category.TurnCamera(position)
            }
            else -> {
                Category.Other
            }
        }
    }
}
