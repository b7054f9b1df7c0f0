/*
 * Holds the page URL, where empty shows nothing, and a predicate that flags subresource URLs.
 */
package com.selberel.ui.account

data class AccountUiState(
    val url: String = "",
    val onUrlIntercept: (String) -> Boolean

)
