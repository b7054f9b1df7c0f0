/*
 * Wraps an Int resource identifier in its own value type.
 */
package com.lanmezo.advancedannotations.domain.drawer

data class ResourceId(val value: Int)
