/*
 * Maps a Stackla source string to an enum case, ignoring case; any unknown key resolves to
 * STACKLA_FEED.
 */
package com.selberel.data.stackla

enum class StacklaSource(private val key: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram"),
    STACKLA_FEED("sta_feed");

    companion object {
        fun getByKey(key: String): StacklaSource {
            return values().find {
                it.key.equals(key, true)
            } ?: STACKLA_FEED
        }
    }
}
