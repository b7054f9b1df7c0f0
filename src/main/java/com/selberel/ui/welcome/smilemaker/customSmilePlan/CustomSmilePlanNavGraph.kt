/*
 * Annotation grouping destinations into one graph; start = true marks its first destination.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan

import com.ramcosta.composedestinations.annotation.NavGraph

@NavGraph
annotation class CustomSmilePlanNavGraph(
    val start: Boolean = false
)
