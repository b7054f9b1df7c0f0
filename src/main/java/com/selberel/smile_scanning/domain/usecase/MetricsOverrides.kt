/*
 * Holds four adjustable metric values as observable state flows; mouth distance starts at 3 and
 * the other three start at 0.
 */
package com.selberel.smile_scanning.domain.usecase

import kotlinx.coroutines.flow.MutableStateFlow

class MetricsOverrides {
    var mouthDistance: MutableStateFlow<Float> = MutableStateFlow(3f)
    var archDistance: MutableStateFlow<Float> = MutableStateFlow(0f)
    var alt: MutableStateFlow<Float> = MutableStateFlow(0f)
    var az: MutableStateFlow<Float> = MutableStateFlow(0f)
}
