/*
 * Live-lobby analytics events, each sent under its camelCase string value.
 */
package com.selberel.smile_scanning

enum class LiveLobbyEvents(override val value: String) : EventType {
    ENTERED_LIVE_LOBBY("enteredLiveLobby"),
    LEFT_LIVE_LOBBY("leftLiveLobby"),
    USER_SMILED("userSmiled")
}
