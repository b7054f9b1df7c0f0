/*
 * Shows a scrollable list of FAQ categories, each with its questions and answers, and a bar that
 * opens a bottom sheet for picking a category. FaqScreen reads its state from the view model and
 * passes one sheet state to both the bar and the sheet. Tapping the bar shows the sheet. Tapping a
 * row in the sheet reports that row's index to the view model and hides the sheet. The list and
 * the bar title then come back through the view model's state, not from the tap itself.
 */
package com.selberel.ui.support.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.smileBottomSheet
import com.selberel.theme.composables.TitleToolbar
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.utils.providers.TextInfo
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FaqScreen(
    navController: NavController,
    model: FaqViewModel = koinViewModel()
) {
    // Read during composition because the effect below runs as a coroutine, and reading a
    // composition local there is not allowed.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Delegated with by, so each read of uiState below goes through the observed value, and this
    // body recomposes when the view model publishes new state.
    val uiState by model.observeUiState()

    val coroutineScope = rememberCoroutineScope()
    // Starts hidden, so the sheet only appears after the filter bar is tapped. It is created here
    // because both the bar and the sheet need the same instance.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.initialize(lifecycleOwner.lifecycle) }

    Scaffold(
        topBar = {
            TitleToolbar(
                title = "FAQ's",
                onBack = { navController.navigateUp() }
            )
        }
    ) { padding ->
        Column {
            // The bar shows the title of the current filter. show() suspends while the sheet
            // animates, so it runs in the remembered scope and not in the click handler itself.
            CategoryFilterBar(
                uiState.filterTitle,
                onClick = { coroutineScope.launch { modalBottomSheetState.show() } }
            )
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(SdcSpacing.spacing_20)
            ) {
                // The first heading gets no top padding. Every later heading gets 24 on top of the
                // 24 spacer left by the category before it. For example, the second heading sits
                // 48 below the last answer of the first category.
                uiState.categories.forEachIndexed { index, category ->
                    ContentfulRichText(
                        category.title,
                        modifier = Modifier.padding(
                            top = if (index == 0) SdcSpacing.spacing_0 else SdcSpacing.spacing_24
                        ),
                        textStyle = SmileTextStyle.heading3,
                    )
                    category.faqList.forEach { faq ->
                        ContentfulRichText(
                            faq.question,
                            modifier = Modifier.padding(top = SdcSpacing.spacing_16),
                            textStyle = SmileTextStyle.label,
                        )
                        ContentfulRichText(
                            faq.answer,
                            modifier = Modifier.padding(top = SdcSpacing.spacing_8),
                        )
                    }
                    // Gives each category trailing space, including the last one, so the end of
                    // the list also has room below it.
                    Spacer(modifier = Modifier.height(SdcSpacing.spacing_24))
                }
            }
        }

        // Placed after the Column so the sheet draws over the list. Its own content is empty, so
        // only the sheet it shows is visible.
        CategoryFiltersModal(
            modalBottomSheetState,
            uiState.selectableCategories,
            onCategorySelected = { model.onCategorySelected(it) }
        )
    }
}

/**
 * Full-width card whose whole area is clickable. It shows the filter title on the left and an
 * expand arrow on the right.
 */
@Composable
fun CategoryFilterBar(title: TextInfo, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SdcSpacing.spacing_1)
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.large
    ) {
        // Read once so the title text and the arrow tint share one color.
        val primary = SmileColors.primary
        Row(Modifier.padding(horizontal = SdcSpacing.spacing_20, vertical = SdcSpacing.spacing_16)) {
            ContentfulRichText(
                title,
                Modifier,
                true,
                true,
                textStyle = SmileTextStyle.label.copy(color = primary),
            )

            // The weighted spacer takes all the free width, which pushes the arrow to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                Icons.Rounded.ExpandMore,
                contentDescription = null,
                tint = primary,
            )
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun CategoryFiltersModal(
    modalBottomSheetState: ModalBottomSheetState,
    categories: List<FaqSelectableCategory>,
    onCategorySelected: (Int) -> Unit,
) {
    // This scope is separate from the screen's, but both drive the same sheet state, so hiding
    // here closes the sheet that the bar opened.
    val coroutineScope = rememberCoroutineScope()
    val shape = RoundedCornerShape(
        topStart = SdcSpacing.spacing_8,
        topEnd = SdcSpacing.spacing_8
    )
    ModalBottomSheetLayout(
        sheetContent = smileBottomSheet {
            Text(
                text = "Choose Category",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SdcSpacing.spacing_20, vertical = SdcSpacing.spacing_8),
                style = SmileTextStyle.labelLarge
            )

            // The index passed to onCategorySelected is the position in this list, so the caller
            // must read it against the same selectableCategories list. A divider goes only between
            // rows: three categories give two dividers.
            categories.forEachIndexed { index, category ->
                if (index != 0) {
                    Divider(Modifier.padding(horizontal = SdcSpacing.spacing_12))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The selection is reported before the hide animation starts, so the
                            // view model gets it even if the sheet is dismissed in mid-animation.
                            onCategorySelected(index)
                            coroutineScope.launch { modalBottomSheetState.hide() }
                        }
                        .padding(horizontal = SdcSpacing.spacing_20, vertical = SdcSpacing.spacing_16)
                ) {
                    val primary = SmileColors.primary
                    // Selected rows use the label style in the primary color. All other rows fall
                    // back to bodySmall.
                    val styling = if (category.isSelected) {
                        SmileTextStyle.label.copy(color = primary)
                    } else SmileTextStyle.bodySmall

                    ContentfulRichText(category.title, Modifier, true, textStyle = styling)

                    // The spacer and check icon appear only on selected rows, so unselected titles
                    // have nothing after them.
                    if (category.isSelected) {
                        Spacer(modifier = Modifier.weight(1f))

                        Icon(
                            Icons.Rounded.Done,
                            contentDescription = null,
                            tint = primary
                        )
                    }

                }
            }
            // Extra space after the last row so it does not sit against the bottom edge of the
            // sheet.
            Spacer(modifier = Modifier.height(SdcSpacing.spacing_36))
        },
        sheetState = modalBottomSheetState,
        sheetShape = shape,
    ) {}
}
