/*
 * One instance per call component (one call).
 */
package com.lanmezo.universal

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CallScope
