/*
 * Reserves a full-width card with a fixed height of 200dp for the waiting room videos area. A
 * surrounding Box pins the card to the top start and insets it 10dp vertically and 20dp
 * horizontally.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selberel.ui.mock.compose.checkout.ui.theme.shapes

@Composable
fun WaitingRoomVideosSection() {
    // The Box supplies only the outer padding and the alignment, so the card's fillMaxWidth covers
    // the width left after the 20dp inset on each side.
    Box(modifier = Modifier.padding(vertical = 10.dp,horizontal = 20.dp), contentAlignment = Alignment.TopStart) {
        Card(modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
            shape = shapes.medium,
            content = {


            }
        )
    }

}
