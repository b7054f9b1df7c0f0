/*
 * Lists the review sort choices, each pairing a display title with a sort field name and an "asc"
 * or "desc" direction string.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

enum class ReviewsFilter(val title: String, val sort: String, val direction: String) {
    NEWEST("Newest", sort = "date", direction = "desc"),
    HIGHEST_RATING("Highest Rating", sort = "rating", direction = "desc"),
    LOWEST_RATING("Lowest Rating", sort = "rating", direction = "asc"),
    MOST_VOTES("Most Votes", sort = "votes_up", direction = "desc"),
    LEAST_VOTES("Least Votes", sort = "votes_up", direction = "asc");
}
