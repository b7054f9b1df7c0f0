/*
 * Dagger qualifier that selects the main-thread Scheduler, which the annotations API provider
 * uses.
 */
package com.lanmezo.universal

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScheduler
