package com.lanmezo.universal

import javax.inject.Scope

/**
 * Marks a type as SDK wide scoped object.
 */
@Scope @Retention(AnnotationRetention.RUNTIME) annotation class SDKScope
