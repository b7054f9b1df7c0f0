/*
 * Events the intro view model emits. onGetStarted is currently the only case.
 */
package com.selberel.ui.backontrack.intro

sealed class BackOnTrackIntroEvent {
    object onGetStarted : BackOnTrackIntroEvent()
}
