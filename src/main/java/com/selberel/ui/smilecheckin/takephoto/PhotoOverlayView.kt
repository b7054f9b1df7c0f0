/*
 * Overlay data: an optional rotatePhone asset and a label string.
 */
package com.selberel.ui.smilecheckin.takephoto

import com.contentful.vault.Asset

data class PhotoOverlayView(val rotatePhone: Asset?, val label: String)
