/*
 * Closed set of one-off explainer video events: push permission check and request, device
 * settings, waiting-room navigation.
 */
package com.selberel.ui.welcome.smilemaker.explainerVideo

sealed class ExplainerVideoEvent {
    object VerifyPushNotificationPermission : ExplainerVideoEvent()
    object NavToWaitingRoom : ExplainerVideoEvent()
    object ShowDeviceSettingsPermission : ExplainerVideoEvent()
    object RequestPushNotificationsPermission : ExplainerVideoEvent()
}
