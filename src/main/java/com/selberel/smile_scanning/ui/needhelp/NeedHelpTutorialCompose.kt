/*
 * Shows a help dialog for the scanning flow. NeedHelpTutorial turns the state's video name into an
 * android.resource URI and, when showDialog is set, passes the state and URI to DialogScanner.
 * DialogScanner draws a fixed-height card inside a Compose Dialog with an optional progress
 * stepper, a title, an optional video, an optional image, three checked lines of text and a
 * button. The dismiss request and the button both call the state's onDismissClick. The dialog
 * closes only when that callback leads to a recomposition with showDialog false.
 */
package com.selberel.smile_scanning.ui.needhelp

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.ui.LargeButton
import com.selberel.smile_scanning.ui.ProgressStepperBar
import com.selberel.smile_scanning.ui.VideoPlayer
import com.selberel.smile_scanning.ui.theme.Dimens
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle

/**
 * Draws nothing unless state is non-null, its video is non-null and showDialog is true. A state
 * that has an image but no video therefore never opens the dialog.
 */
@Composable
fun NeedHelpTutorial(state: NeedHelpTutorialUiState?) {
    val context = LocalContext.current
    state?.video?.let { video ->
        val rawId = context.resources.getIdentifier(video, "raw", context.packageName)
        val vimeoVideo = MediaInfo.VideoRes(rawId)
        val uri = Uri.parse("android.resource://${context.packageName}/${vimeoVideo.rawId}")
        // showDialog is checked here and again inside DialogScanner, so either check alone keeps
        // the dialog hidden.
        if (state.showDialog)
            DialogScanner(
                state,
                uri,
                showDialog = state.showDialog
            )
    }
}

/**
 * uri defaults to null, and when it is null no video box is drawn. Returning early on a false
 * showDialog removes the Dialog from composition instead of leaving it open.
 */
@Composable
fun DialogScanner(
    needHelpUiState: NeedHelpTutorialUiState,
    uri: Uri? = null,
    showDialog: Boolean,
) {
    val context = LocalContext.current
    if (!showDialog) return
    // onDismissRequest fires on a back press or an outside tap. It only forwards to the state's
    // callback, so the dialog stays up until the caller recomposes with showDialog false.
    Dialog(
        onDismissRequest = needHelpUiState.onDismissClick) {
        // The card has a fixed height of seven_hundred_dp. The weighted spacers in the Column
        // below share whatever height the content does not use.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.seven_hundred_dp),
            shape = RoundedCornerShape(Dimens.eight_dp),
            backgroundColor = SmileColors.White75Alpha
        ) {
            Column(
                modifier = Modifier.padding(horizontal = Dimens.twenty_dp, vertical = Dimens.ten_dp)
            ) {
                // The stepper bar and its twelve_dp vertical padding take space only when
                // progressStepper is non-null.
                needHelpUiState.progressStepper?.let { progressStepper ->
                    ProgressStepperBar(
                        progressStepper = progressStepper,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.twelve_dp, bottom = Dimens.twelve_dp)
                    )
                }
                Text(
                    text = needHelpUiState.title.asString(context),
                    modifier = Modifier.fillMaxWidth(),
                    color = SmileColors.TextPrimary,
                    fontSize = Dimens.twenty_two_sp,
                    fontFamily = SmileMakerStyle.fonts,
                )
                // The video sits in a centred square of three_hundred_dp. VideoPlayer fills its
                // width and is centred inside the box.
                uri?.let {
                    Box(
                        modifier = Modifier
                            .padding(top = Dimens.twenty_dp, bottom = Dimens.twenty_dp)
                            .size(Dimens.three_hundred_dp, Dimens.three_hundred_dp)
                            .align(Alignment.CenterHorizontally),
                    ) {
                        VideoPlayer(
                            videoUri = uri,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                        )
                    }
                }

                // The image value only decides whether this block appears. The drawable shown is
                // always ready_to_start_image, whatever the value holds.
                needHelpUiState.image?.let {
                    Box(
                        modifier = Modifier
                            .padding(top = Dimens.twenty_dp, bottom = Dimens.twenty_dp)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        // Crop scales the picture to cover the whole 214 by 168 dp area and cuts
                        // off whatever overflows on one axis.
                        Image(
                            painter = painterResource(id = R.drawable.ready_to_start_image),
                            contentDescription = null,
                            modifier = Modifier
                                .size(214.dp, 168.dp)
                                .align(alignment = Alignment.Center),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // The four spacers split the card's leftover height in proportion to their
                // weights. For example, with weights 1, 1, 1 and 1.5 and 90 dp left over, the
                // first three each get 20 dp and the last gets 30 dp.
                Spacer(
                    modifier = Modifier.weight(
                        Dimens.one_float
                    )
                )
                // The three check rows are identical except for which text they show: firstCheck,
                // secondCheck or thirdCheck.
                Row(
                    modifier = Modifier.padding(Dimens.six_dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The size is applied before the padding, so the icon draws inside a
                    // thirty_five_dp box inset by four_dp on every side.
                    Box(
                        modifier = Modifier
                            .size(Dimens.thirty_five_dp, Dimens.thirty_five_dp)
                            .padding(Dimens.four_dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.check_icon),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // fillMaxWidth takes the width left in the row after the icon, so long text
                    // wraps under itself instead of pushing the icon aside.
                    Text(
                        text = needHelpUiState.firstCheck.asString(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimens.four_dp),
                        color = SmileColors.TextPrimary,
                        fontSize = Dimens.eighteen_sp,
                        fontFamily = SmileMakerStyle.fonts,
                    )
                }
                Spacer(
                    modifier = Modifier.weight(
                        Dimens.one_float
                    )
                )
                // The second check row uses the same layout as the first.
                Row(
                    modifier = Modifier.padding(Dimens.six_dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(Dimens.thirty_five_dp, Dimens.thirty_five_dp)
                            .padding(Dimens.four_dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.check_icon),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    Text(
                        text = needHelpUiState.secondCheck.asString(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimens.four_dp),
                        color = SmileColors.TextPrimary,
                        fontSize = Dimens.eighteen_sp,
                        fontFamily = SmileMakerStyle.fonts,
                    )
                }
                Spacer(
                    modifier = Modifier.weight(
                        Dimens.one_float
                    )
                )
                // The third check row uses the same layout as the first.
                Row(
                    modifier = Modifier.padding(Dimens.six_dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(Dimens.thirty_five_dp, Dimens.thirty_five_dp)
                            .padding(Dimens.four_dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.check_icon),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    Text(
                        text = needHelpUiState.thirdCheck.asString(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimens.four_dp),
                        color = SmileColors.TextPrimary,
                        fontSize = Dimens.eighteen_sp,
                        fontFamily = SmileMakerStyle.fonts,
                    )
                }
                // This final spacer uses one_point_five_float instead of one_float, so it takes a
                // larger share of the free height and lifts the button off the bottom edge.
                Spacer(
                    modifier = Modifier.weight(
                        Dimens.one_point_five_float
                    )
                )
                // The button calls the same onDismissClick as the Dialog's dismiss request, so
                // tapping it behaves exactly like dismissing the dialog.
                LargeButton(
                    onClick = needHelpUiState.onDismissClick,
                    text = needHelpUiState.buttonLabel.asString(context),
                )
            }
        }
    }
}
