/*
 * Declares an empty class with no properties or behavior.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews

class ReviewsEvent {
}
