package com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import com.selberel.theme.foundation.SdcColors

/**
 * The info icon that opens the aligner options' disclaimer popup.
 */
@Composable
fun InfoIndicator() {
    Icon(imageVector = Icons.Outlined.Info, contentDescription = null, tint = SdcColors.gray)
}
