/*
 * Groups fixed dp, sp and plain float sizes in one object; the deprecation makes every use of a
 * member raise a compiler warning.
 */
package com.selberel.smile_scanning.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Deprecated(message = "Not a common pattern in compose. Serves zero purpose")
object Dimens {
    /**
     * Plain Float with no unit, unlike the dp and sp members.
     */
    val zero_float = 0f
    val two_dp = 2.dp
    val four_dp = 4.dp
    val six_dp = 6.dp
    val eight_dp = 8.dp
    val ten_dp = 10.dp
    val twelve_dp = 12.dp
    val twenty_dp = 20.dp
    val thirty_five_dp = 35.dp
    val three_hundred_dp = 300.dp
    val seven_hundred_dp = 700.dp

    val eighteen_sp = 18.sp
    val twenty_two_sp = 22.sp
    val one_float = 1f
    val one_point_five_float = 1.5f
}
