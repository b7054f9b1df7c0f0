/*
 * Annotation that tags destinations of the check-in graph, nested under the root graph; start
 * marks its first screen.
 */
package com.selberel.ui.checkin

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class CheckInNavGraph(
    val start: Boolean = false
)
