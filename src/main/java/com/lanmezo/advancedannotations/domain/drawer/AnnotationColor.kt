/*
 * Wraps a color as a hex string with no leading hash, which toColor adds before parsing.
 */
package com.lanmezo.advancedannotations.domain.drawer

data class AnnotationColor(val value: String)
