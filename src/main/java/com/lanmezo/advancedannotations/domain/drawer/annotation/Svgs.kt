/*
 * Turns the SVG content of a setting into a drawable of the annotation's colour: the content is
 * wrapped in an svg element of the setting's size, "currentColor" fills and strokes take the colour.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.settings.Setting

internal fun addSVGTags(content: String, setting: Setting): String =
    if (content.trimStart().startsWith("<svg")) content
    else "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"${setting.width}\" height=\"${setting.height}\" " +
        "viewBox=\"0 0 ${setting.width} ${setting.height}\">$content</svg>"

internal fun replaceColor(svg: String, color: AnnotationColor): String =
    svg.replace("fill=\"currentColor\"", "fill=\"#${color.value}\"")

internal fun replaceStroke(svg: String, color: AnnotationColor): String =
    svg.replace("stroke=\"currentColor\"", "stroke=\"#${color.value}\"")

internal fun toDrawable(svg: String): PictureDrawable =
    PictureDrawable(SVG.getFromString(svg).renderToPicture())
