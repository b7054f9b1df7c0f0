/*
 * One shared argument value for screens that take no arguments.
 */
package com.selberel.theme.utils

object NoArgs : ScreenArgs
