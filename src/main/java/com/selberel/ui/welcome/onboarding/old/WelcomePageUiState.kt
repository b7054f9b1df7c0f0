package com.selberel.ui.welcome.onboarding.old

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.TextInfo

/**
 * State of each onboarding page.
 */
data class WelcomePageUiState(
    val title: TextInfo,
    val body: TextInfo,
    val image: ImageInfo? = null,
    val video: MediaInfo? = null
)
