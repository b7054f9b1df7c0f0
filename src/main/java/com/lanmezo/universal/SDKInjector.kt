/*
 * Gives Java callers a static SDKInjector.getSdkInjector() for the injector that
 * SDKInjectorI.create stored.
 */
@file:JvmName("SDKInjector")

package com.lanmezo.universal

fun getSdkInjector(): SDKInjectorI {
    return SDKInjectorI.injector
}
