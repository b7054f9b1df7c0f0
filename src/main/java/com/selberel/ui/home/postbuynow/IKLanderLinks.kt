/*
 * Pairs two optional URLs, and both can be reassigned after creation.
 */
package com.selberel.ui.home.postbuynow

data class IKLanderLinks(
    var dentalInfoUrl: String?,
    var photosUrl: String?
)
