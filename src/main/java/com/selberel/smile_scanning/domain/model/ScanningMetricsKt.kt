/*
 * Maps true to 1 and false to 0 for numeric flag output.
 */
@file:JvmName("ScanningMetricsKt")

package com.selberel.smile_scanning.domain.model

fun Boolean.toInt(): Int = if (this) 1 else 0
