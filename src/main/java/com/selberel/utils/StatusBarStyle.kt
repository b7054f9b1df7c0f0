/*
 * Three plain constants with no fields or methods; callers pick one by name.
 */
package com.selberel.utils

/**
 * An enum to give names to set the status bar style.
 */
enum class StatusBarStyle {
    FULL_SCREEN,
    TRANSPARENT,
    NO_STATUS_BAR
}
