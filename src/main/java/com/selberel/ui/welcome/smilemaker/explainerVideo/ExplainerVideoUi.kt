package com.selberel.ui.welcome.smilemaker.explainerVideo

import com.selberel.R
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * The explainer video card: its title and description (the bundled strings unless given) and
 * what a tap on it does.
 */
data class ExplainerVideoUi(
    val title: TextInfo = R.string.explainer_video_title.toTextInfo(),
    val description: TextInfo = R.string.explainer_video_description.toTextInfo(),
    val onClick: () -> Unit,
)
