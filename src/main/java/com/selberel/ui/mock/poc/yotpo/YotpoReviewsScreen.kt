/*
 * Loads reviews once when the screen enters composition, keeps them in remembered state and draws
 * each one as a full-width column. The repository is resolved through Koin unless a caller passes
 * one. The request runs in a coroutine, and the result is written back to state, which recomposes
 * the list.
 */
package com.selberel.ui.mock.poc.yotpo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.selberel.data.yotpo.Review
import com.selberel.data.yotpo.YotpoRepository
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle

import kotlinx.coroutines.launch

import org.koin.androidx.compose.get

@Composable
fun YotpoReviewsScreen(repository: YotpoRepository = get()) {
    // The list starts empty, so nothing is drawn until the request completes.
    val reviews = remember { mutableStateOf(listOf<Review>()) }
    val scope = rememberCoroutineScope()
    // The constant key means the effect runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        scope.launch {
            val results = repository.getProductReviews("yotpo_site_reviews", 1)
            // A null reviews list becomes an empty list, so the loop below never sees null.
            reviews.value = results.reviews ?: emptyList()
        }
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_20)
    ) {
        for (review in reviews.value) {
            YotpoReview(review)
        }
    }
}

@Composable
private fun YotpoReview(review: Review) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Content and display name are each drawn only when non-null, so a review with neither
        // still takes up an empty slot and its spacing.
        review.content?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = SdcTextStyle.default,
            )
        }
        review.user?.display_name?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = SdcTextStyle.eyebrow,
            )
        }
    }
}
