/*
 * Declares a shared default width for carousel item separators.
 */
package com.selberel.utils.carousel

const val DEFAULT_ITEM_SEPARATOR_WIDTH = 4
