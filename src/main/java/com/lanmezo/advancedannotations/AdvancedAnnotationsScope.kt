/*
 * One instance per annotation component (one call).
 */
package com.lanmezo.advancedannotations

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AdvancedAnnotationsScope
