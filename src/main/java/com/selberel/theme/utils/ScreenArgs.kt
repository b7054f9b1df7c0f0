/*
 * Marker interface with no members that bounds the argument type a Screen accepts.
 */
package com.selberel.theme.utils

interface ScreenArgs {}
