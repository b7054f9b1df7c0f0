/*
 * Maps a settings response to domain settings, with one Setting per entry in the same order.
 */
package com.lanmezo.advancedannotations.data

import com.lanmezo.advancedannotations.domain.settings.Setting
import com.lanmezo.advancedannotations.domain.settings.pointerSetting

internal fun AnnotationSettingsEntity.mapToDomain(): List<Setting> = settings.map { it.mapToDomain() }

/**
 * Only when svgs, pcx, pcy, width and height are all present does an entry become an SVG setting.
 * Otherwise it is replaced by the shared pointerSetting. The period field may stay null. pcx and
 * pcy are divided by 100, so 50 becomes 0.5.
 */
private fun SettingEntity.mapToDomain(): Setting {
    return if (svgs != null &&
        pcx != null &&
        pcy != null &&
        width != null &&
        height != null
    ) {
        Setting(
            svgs.map { it.mapToDomain() },
            pcx / 100f,
            pcy / 100f,
            width,
            height,
            period
        )
    } else {
        pointerSetting
    }
}

private fun String.mapToDomain(): Setting.SVG = Setting.SVG(this)
