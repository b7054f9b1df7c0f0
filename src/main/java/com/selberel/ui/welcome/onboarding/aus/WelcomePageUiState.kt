/*
 * Holds the text, and optionally a video and an image, that one welcome onboarding page shows.
 */
package com.selberel.ui.welcome.onboarding.aus

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.TextInfo

data class WelcomePageUiState(
    val title: TextInfo,
    val body: TextInfo,
    val video: MediaInfo? = null,
    val image: ImageInfo? = null
)
