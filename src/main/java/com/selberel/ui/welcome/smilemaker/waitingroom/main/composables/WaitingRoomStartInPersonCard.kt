/*
 * Renders a card inviting the user to start in person: an illustration, a title, a body paragraph
 * and a full-width button, stacked top to bottom in one column. The card holds no state. Its only
 * behaviour is the nearbyLocations lambda from the caller, which the button runs when tapped.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.shapes

/**
 * Takes no data besides the callback. The text and the image come from app resources, so the
 * strings follow the device locale.
 */
@Composable
fun StartInPersonCard(nearbyLocations: () -> Unit) {
    // The outer padding of 10dp vertically and 20dp horizontally spaces the card from surrounding
    // content, while the Column's own 20dp padding insets the content from the card's edge.
    Card(
        shape = shapes.medium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp, horizontal = 20.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative. FillWidth scales it to the column's width, and its height follows the
            // aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.waiting_room_start_in_person_img),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // The 12dp and 32dp bottom paddings on the two texts set the gaps before the body and
            // before the button.
            Text(
                text = stringResource(R.string.waiting_room_start_in_person_title),
                modifier = Modifier.padding(bottom = 12.dp),
                style = SdcTextStyle.title3
            )
            Text(
                text = stringResource(R.string.waiting_room_start_in_person_body),
                modifier = Modifier.padding(bottom = 32.dp),
                style = SdcTextStyle.small
            )
            // The arguments are positional, so they must follow AppButton's parameter order:
            // label, modifier, style, then click callback.
            AppButton(
                stringResource(id = R.string.waiting_room_locations_near_you_btn),
                Modifier.fillMaxWidth(),
                // Large size of the outline button theme
                with(SdcButtonTheme) { outline.large },
                nearbyLocations
            )
        }
    }
}
