/*
 * Defines fixed Compose size constants on a singleton: dp values named after their number, sp
 * values used as font sizes and line heights, and a few named aliases that point at dp entries.
 * Each is an immutable val that is created once and shared by every caller.
 */
package com.selberel.theme.foundation

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Uses still compile but raise a deprecation warning. The values themselves are unaffected.
 */
@Deprecated("This is the outdated paradigm from old java days. This should not be used")
object SdcSpacing {

    val spacing_0 = 0.dp
    val spacing_0_5 = 0.5.dp
    val spacing_1 = 1.dp
    val spacing_2 = 2.dp
    val spacing_4 = 4.dp
    val spacing_8 = 8.dp
    val spacing_10 = 10.dp
    val spacing_11 = 11.dp
    val spacing_12 = 12.dp
    val spacing_14 = 14.dp
    val spacing_15 = 15.dp
    val spacing_16 = 16.dp
    val spacing_18 = 18.dp
    val spacing_20 = 20.dp
    val spacing_24 = 24.dp
    val spacing_28 = 28.dp
    val spacing_30 = 30.dp
    val spacing_32 = 32.dp
    val spacing_34 = 34.dp
    val spacing_36 = 36.dp
    val spacing_40 = 40.dp
    val spacing_48 = 48.dp
    val spacing_50 = 50.dp
    val spacing_56 = 56.dp
    val spacing_60 = 60.dp
    val spacing_64 = 64.dp
    val spacing_70 = 70.dp
    val spacing_72 = 72.dp
    val spacing_80 = 80.dp
    val spacing_120 = 120.dp
    val spacing_155 = 155.dp
    val spacing_179 = 179.dp
    val spacing_180 = 180.dp
    val spacing_196 = 196.dp
    val spacing_225 = 225.dp
    val spacing_279 = 279.dp
    val spacing_295 = 295.dp
    val spacing_300 = 300.dp
    val spacing_327 = 327.dp
    val spacing_335 = 335.dp
    val spacing_400 = 400.dp
    val spacing_802 = 802.dp

    /**
     * This is the only fractional sp entry and the only one below 1sp.
     */
    val spacing_0_17_sp = 0.17.sp

    val spacing_12_sp = 12.sp
    val spacing_14_sp = 14.sp
    val spacing_16_sp = 16.sp
    val spacing_18_sp = 18.sp
    val spacing_19_sp = 19.sp
    val spacing_20_sp = 20.sp
    val spacing_21_sp = 21.sp
    val spacing_23_sp = 23.sp
    val spacing_24_sp = 24.sp
    val spacing_25_sp = 25.sp
    val spacing_27_sp = 27.sp
    val spacing_28_sp = 28.sp
    val spacing_30_sp = 30.sp
    val spacing_32_sp = 32.sp
    val spacing_36_sp = 36.sp
    val spacing_40_sp = 40.sp
    val spacing_41_sp = 41.sp
    val spacing_44_sp = 44.sp
    val spacing_46_sp = 46.sp

    /**
     * The aliases hold the same Dp values as the numbered entries: small is 12.dp, default is
     * 20.dp and large is 40.dp. huge copies small, so it is 12.dp too.
     */
    val small = spacing_12
    val default = spacing_20
    val large = spacing_40
    val huge = small
}
