/*
 * Lists the analytics event types of the scanning flow, each supplying the string value that
 * EventType requires.
 */
package com.selberel.smile_scanning

enum class SmileScanningEvents(override val value: String): EventType {
    STARTED_POSE("startedPose"),
    FINISHED_POSE("finishedPose"),
    APP_BACKGROUNDED("appBackgrounded"),
    DEVICE_ORIENTATION_CHANGED("deviceOrientationChanged"),
    HELP_BUTTON_CLICKED("helpButtonClicked"),
    INSTRUCTIONS_APPEARED("instructionsAppeared"),
    INSTRUCTIONS_DISMISSED("instructionsDismissed"),
    INTERSTITIAL_APPEARED("interstitialAppeared"),
    INTERSTITIAL_DISMISSED("interstitialDismissed"),
    /**
     * The back-alert events use prefixed snake_case values, unlike the camelCase values above.
     */
    BACK_ALERT_VIEWED("smp_android_back_alert_viewed"),
    BACK_ALERT_LOGIN_PRESSED("smp_android_back_alert_login_pressed"),
    BACK_ALERT_END_PRESSED("smp_android_back_alert_end_pressed"),
    BACK_ALERT_CONTINUE_PRESSED("smp_android_back_alert_continue_pressed");
}
