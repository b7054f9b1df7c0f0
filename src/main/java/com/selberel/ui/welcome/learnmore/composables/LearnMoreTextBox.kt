/*
 * Stacks a title and a description, both rendered as HTML rich text, in a top-aligned,
 * start-aligned column with 20dp of horizontal padding.
 */
package com.selberel.ui.welcome.learnmore.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.utils.providers.TextInfo

@Composable
fun LearnMoreTextBox(
  title: TextInfo,
  description: TextInfo
) {
  Column(
    modifier = Modifier.padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The title uses heading style, and its 8dp bottom padding sets the gap before the
    // description.
    ContentfulRichText(
      text = title,
      modifier = Modifier.padding(bottom = 8.dp),
      overrideStyle = true,
      textStyle = SmileTextStyle.heading1
    )

    // The 16dp bottom padding here leaves space below the whole block, since the column adds none.
    ContentfulRichText(
      text = description,
      modifier = Modifier.padding(bottom = 16.dp),
      overrideStyle = true,
      textStyle = SmileTextStyle.bodySmall
    )
  }
}
