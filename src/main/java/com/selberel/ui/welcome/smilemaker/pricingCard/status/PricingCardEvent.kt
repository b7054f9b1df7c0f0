/*
 * Marker type for pricing card events; it declares no members.
 */
package com.selberel.ui.welcome.smilemaker.pricingCard.status

interface PricingCardEvent {
}
