/*
 * Renders a padded, full-width card holding a centred title above a large outlined button. Tapping
 * the button calls the caller's onBackToOnBoarding lambda, and the card keeps no state of its own.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes

@Composable
fun WaitingRoomGoBackToCard(
    onBackToOnBoarding: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        // Inside the padded Box, fillMaxWidth makes the card as wide as the available space minus
        // 40 dp of horizontal padding.
        Card(
            shape = shapes.medium,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.padding(all = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 20 dp bottom padding is the only gap between the title and the button.
                Text(
                    text = stringResource(R.string.waiting_room_go_back_to_title),
                    style = SdcTextStyle.title5,
                    modifier = Modifier.padding(bottom = 20.dp),
                )
                // The button fills the Column's inner width, which is the card width minus 40 dp
                // of Column padding.
                AppButton(
                    stringResource(R.string.waiting_room_go_back_to_btn),
                    modifier = Modifier.fillMaxWidth(),
                    theme = with(SdcButtonTheme) { outline.large },
                    onClick = onBackToOnBoarding,
                )
            }
        }
    }
}
