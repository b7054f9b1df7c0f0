/*
 * Dagger qualifier that selects the Scheduler the SDK component exposes for IO work.
 */
package com.lanmezo.universal

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IOScheduler
