/*
 * Builds a family of themed single-line text fields that all delegate to SmileTextField, which in
 * turn wraps BasicTextField in Material's outlined decoration box through CustomTextField. The
 * read-only, date, password and phone variants each adjust a copy of TextFieldUiState (keyboard
 * type, max length), the visual transformation and the icons, then pass everything down.
 * SmileTextField lays out an optional label, secondary label, the field and an error line in a
 * column, and drops edits longer than the state's max length before calling back. No text is
 * stored here: callers keep the state and feed new text back through uiState, as the preview does.
 */
package com.selberel.theme.composables

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.selberel.R
import com.selberel.theme.black
import com.selberel.theme.gray
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.PhoneTextFieldType
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.ui.mock.compose.ComposePreviewNavGraph
import com.selberel.utils.DateUtils
import com.selberel.utils.EmojiUtils
import com.selberel.utils.PhoneMaskTransformation
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo
import java.util.Calendar
import java.util.Date

/**
 * Corner radius of the shape that CustomTextField uses for both the background fill and the drawn
 * border.
 */
private val TextFieldRadius = 8.dp
/**
 * Used only when CustomTextField gets a label; SmileTextField draws its labels above the field
 * itself, so its fields never get this padding.
 */
private val OutlinedTextFieldTopPadding = 8.dp
/**
 * Handed to BorderBox; both widths are the same, so focus changes the border color but not its
 * thickness.
 */
internal val FocusedBorderThickness = 2.dp
internal val UnfocusedBorderThickness = 2.dp

/**
 * Passes no onValueUpdate, so any edit reaching the inner field goes to the default empty lambda
 * and the shown text always stays uiState.text.
 */
@Composable
fun SmileReadOnlyTextField(
    uiState: TextFieldUiState,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // matchParentSize sizes the overlay to the Box, which wraps the whole field column including
    // labels and the error line, so a tap anywhere there calls onClick.
    Box {
        SmileTextField(uiState = uiState, modifier = modifier, leadingIcon = leadingIcon)
        // Invisible overlay that takes the clicks instead of the text field
        Box(
            Modifier
                .matchParentSize()
                .alpha(0f)
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Read-only field whose tap opens a platform DatePickerDialog starting on today, with future days
 * blocked; the chosen day goes to onValueUpdate as a Date.
 */
@Composable
fun SmileDateTextField(
    uiState: TextFieldUiState,
    modifier: Modifier = Modifier,
    onValueUpdate: (Date) -> Unit = {}
) {
    val context = LocalContext.current
    // Calendar.getInstance() holds the current time in the default zone, so year, month and day
    // are today's, with month zero-based (January is 0), the same convention DatePickerDialog
    // uses.
    val calendar = Calendar.getInstance()

    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.time = Date()

    // Keyed on onValueUpdate, so a new callback gets a new listener, while recompositions with the
    // same callback reuse the old one.
    val listener = remember(onValueUpdate) {
        // The picker's m is zero-based and goes straight into Calendar.set, which uses the same
        // base. The hour and minute are set to 0, and every other field comes from
        // DateUtils.calendarNow.
        DatePickerDialog.OnDateSetListener { _: DatePicker, y: Int, m: Int, d: Int ->
            val date = DateUtils.calendarNow
                .apply {
                    set(y, m, d, 0, 0)
                }
                .time

            onValueUpdate(date)
        }
    }
    // A new dialog is built on each composition, and the click lambda from that composition shows
    // it. maxDate is the current time at build, so days after today cannot be chosen.
    val dialog = DatePickerDialog(context, listener, year, month, day)
    dialog.datePicker.maxDate = System.currentTimeMillis()
    SmileReadOnlyTextField(
        uiState = uiState,
        modifier = modifier,
        leadingIcon = { SmileCalendarIcon() },
        onClick = { dialog.show() }
    )
}

/**
 * The calendar icon that leads a date field.
 */
@Composable
fun SmileCalendarIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_calendar),
        contentDescription = null,
        tint = SmileColors.textSecondary,
        modifier = Modifier.padding(start = 16.dp)
    )
}

/**
 * Password field with an eye button that switches between masked and plain text.
 */
@Composable
fun SmilePasswordTextField(
    uiState: TextFieldUiState,
    modifier: Modifier = Modifier,
    onValueUpdate: (String) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Starts false, so text is masked at first; the flag lives only in this composable's
    // remembered state.
    val passwordVisible = remember { mutableStateOf(false) }
    // labelColor returns a State that follows focus on the same interactionSource the field uses,
    // so the eye icon tint changes with the label colors for focused, unfocused and disabled.
    val color = TextFieldDefaults.textFieldColors(
        focusedLabelColor = SmileColors.textSecondary,
        unfocusedLabelColor = SmileColors.textUnfocused,
        disabledLabelColor = SmileColors.disabled
    ).labelColor(uiState.enabled, false, interactionSource)
    // The keyboard type is forced to Password, whatever uiState.keyboardType holds.
    SmileTextField(
        uiState = uiState.copy(keyboardType = KeyboardType.Password),
        modifier = modifier,
        onValueUpdate = onValueUpdate,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            val image = painterResource(id = if (passwordVisible.value) R.drawable.ic_feather_eye_off else R.drawable.ic_feather_eye)
            IconButton(onClick = { passwordVisible.value = passwordVisible.value.not() }) {
                // The tint is read from the focus-driven label color State on each recomposition.
                Icon(painter = image, contentDescription = null, tint = color.value)
            }
        },
        interactionSource = interactionSource
    )
}

/**
 * Phone field that keeps only digits in state and shows them through the mask for the given type,
 * with a flag and dash prefix.
 */
@Composable
fun SmilePhoneTextField(
    uiState: TextFieldUiState,
    modifier: Modifier = Modifier,
    type: PhoneTextFieldType,
    onValueUpdate: (String) -> Unit = {}
) {
    // The state's own maxLength and keyboard type are replaced by the type's, so SmileTextField
    // enforces the type's length on the raw edit.
    val inputState = uiState.copy(
        maxLength = type.maxLength,
        keyboardType = KeyboardType.Phone
    )
    // The mask only changes how the text is drawn; the stored and reported value stays bare
    // digits.
    val mask = PhoneMaskTransformation(type.mask)
    // Runs after SmileTextField's length check on the raw edit. Example: with maxLength 10 and ten
    // digits stored, typing an eleventh character gives an 11-character edit that SmileTextField
    // drops; a pasted "(555) 12" passes that check at length 8, and this filter reduces it to
    // "55512".
    val onUpdate = remember(type, onValueUpdate) {
        { update: String ->
            val clipped = update.filter { it.isDigit() }
            // When the filtered digits are still too long, the whole edit is dropped and the
            // previous text stays.
            if (clipped.length <= type.maxLength) {
                onValueUpdate(clipped)
            }
        }
    }
    SmileTextField(
        uiState = inputState,
        modifier = modifier,
        onValueUpdate = onUpdate,
        visualTransformation = mask,
        leadingIcon = {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(start = 16.dp)) {
                // type.code goes unchanged to EmojiUtils.toFlagEmoji, and the result is shown
                // before a bold dash.
                Text(text = EmojiUtils.toFlagEmoji(type.code))
                Text(text = "-", fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 8.dp))
            }
        }
    )
}

/**
 * The shared field: it decides error display, draws labels and the error text around
 * CustomTextField, and filters edits by length.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SmileTextField(
    uiState: TextFieldUiState,
    modifier: Modifier = Modifier,
    onValueUpdate: (String) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val resourceProvider = getResourceProvider()
    // Errors show only when allowErrors is set. The preview's "p" field has an error text but
    // allowErrors false, so it draws as a normal field.
    val isError = uiState.allowErrors && uiState.hasError()
    val showsLabel = uiState.label != null && !uiState.label.isEmpty()
    val showsSecondaryLabel = uiState.secondaryLabel != null && !uiState.secondaryLabel.isEmpty()
    val showsHint = uiState.placeholder != null && !uiState.placeholder.isEmpty()
    // The error tint reaches the screen through CustomTextField, which fills its background with
    // colors.backgroundColor.
    val errorBackgroundColor = if (isError) SmileColors.errorBackgroundAlpha else Color.Transparent
    // These colors drive CustomTextField's border, label, cursor and background; errorBorderColor
    // and errorLabelColor take over whenever isError is true.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = errorBackgroundColor,
        focusedBorderColor = SmileColors.primary,
        unfocusedBorderColor = SmileColors.disabled,
        errorBorderColor = SmileColors.errorBorder,
        focusedLabelColor = SmileColors.primary,
        unfocusedLabelColor = SmileColors.textUnfocused,
        errorLabelColor = SmileColors.errorLabel,
        cursorColor = SmileColors.textCursor
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        if (showsLabel) {
            Text(
                text = uiState.label.getString(resourceProvider),
                modifier = Modifier.padding(bottom = 8.dp),
                color = black,
                style = SmileTextStyle.hint
            )
        }

        if (showsSecondaryLabel) {
            Text(
                text = uiState.secondaryLabel.getString(resourceProvider),
                modifier = Modifier.padding(bottom = 8.dp),
                color = gray,
                style = SmileTextStyle.hint
            )
        }

        // onAny runs for whatever IME action uiState.imeAction sets, so every action just hides
        // the software keyboard; it does nothing if no controller is available.
        val onImeActionPerformed = KeyboardActions(
            onAny = { keyboardController?.hide() }
        )
        // A null maxLength means no limit. Example: with maxLength 5, an edit to "hello" is passed
        // on, but "hello!" is dropped; since the field's value is uiState.text, the field keeps
        // showing the old text.
        val onUpdate = remember(uiState, onValueUpdate) {
            { update: String ->
                if (uiState.maxLength == null || update.length <= uiState.maxLength) {
                    onValueUpdate(update)
                }
            }
        }

        CustomTextField(
            value = uiState.text,
            onValueChange = onUpdate,
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.enabled,
            textStyle = SmileTextStyle.bodySmall,
            placeholder = {
                if (showsHint) {
                    Text(
                        text = uiState.placeholder.getString(resourceProvider),
                        color = SmileColors.textUnfocused,
                        style = SmileTextStyle.bodySmall
                    )
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = uiState.keyboardType,
                imeAction = uiState.imeAction
            ),
            keyboardActions = onImeActionPerformed,
            singleLine = true,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(TextFieldRadius),
            colors = colors
        )

        // uiState.error is read only when isError is true, so fields with allowErrors false never
        // resolve it.
        if (isError) {
            Text(
                text = uiState.error.getString(resourceProvider),
                modifier = Modifier.padding(top = 4.dp),
                color = SmileColors.errorLabel,
                style = SmileTextStyle.hint
            )
        }
    }
}

/**
 * Rebuilds Material's outlined text field from BasicTextField and OutlinedTextFieldDecorationBox,
 * so the shape and both border widths can be passed to BorderBox.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors()
) {

    // A color set in textStyle wins; only an unspecified color falls back to
    // colors.textColor(enabled), which switches for the disabled state.
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(enabled).value
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // Adds top padding only when a label is given, leaving room for the outlined label drawn over
    // the top border.
    val adjustedModifier = if (label != null) {
        modifier.padding(top = OutlinedTextFieldTopPadding)
    } else {
        modifier
    }
    // The background is drawn with the same shape as the border, and defaultMinSize keeps
    // Material's minimum field size. The cursor color follows isError, and the decoration box gets
    // the same value, interaction source and transformation as the inner field, so placeholder,
    // label and border states match what is typed.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = adjustedModifier
            .background(colors.backgroundColor(enabled).value, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled,
                        isError,
                        interactionSource,
                        colors,
                        shape,
                        FocusedBorderThickness,
                        UnfocusedBorderThickness
                    )
                }
            )
        }
    )
}

/**
 * Preview with one live phone field and static fields that show each variant and error case.
 */
@ComposePreviewNavGraph
@Composable
fun SmileTextFieldPreview() {
    // Only the phone field's state is remembered and updated, so it is the only preview field
    // whose text changes while typing.
    var state by remember {
        mutableStateOf(
            TextFieldUiState(text = "", label = "Phone".toTextInfo(), placeholder = "Enter Phone".toTextInfo())
        )
    }
    SmileTheme {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(30.dp)) {
            SmilePhoneTextField(
                uiState = state,
                type = PhoneTextFieldType.USA,
                onValueUpdate = { state = state.copy(text = it) }
            )
            // No onValueUpdate is passed, so a date picked here goes to the empty default, and the
            // field keeps showing "today".
            SmileDateTextField(
                uiState = TextFieldUiState(text = "today", label = "Start".toTextInfo())
            )
            SmilePasswordTextField(
                uiState = TextFieldUiState(text = "", label = "Password".toTextInfo(), placeholder = "Enter password".toTextInfo())
            )
            SmileTextField(
                uiState = TextFieldUiState(text = "", label = "Email".toTextInfo(), placeholder = "Enter email address".toTextInfo())
            )
            // allowErrors is true and the text is empty, so this field shows its error only when
            // uiState.hasError() holds for this state.
            SmileTextField(
                uiState = TextFieldUiState(
                    text = "",
                    label = "Email".toTextInfo(),
                    placeholder = "Enter email address".toTextInfo(),
                    error = "Empty field".toTextInfo(),
                    allowErrors = true
                )
            )
            // allowErrors is false, so the "Bad formatting" text is never shown and the field
            // draws without error styling.
            SmileTextField(
                uiState = TextFieldUiState(
                    text = "p",
                    label = "Email".toTextInfo(),
                    placeholder = "Enter email address".toTextInfo(),
                    error = "Bad formatting".toTextInfo(),
                    allowErrors = false
                )
            )
            // Same error text as the previous field, but with allowErrors true, so the tinted
            // background, error border and error line appear whenever hasError() holds.
            SmileTextField(
                uiState = TextFieldUiState(
                    text = "johndoe@",
                    label = "Email".toTextInfo(),
                    placeholder = "Enter email address".toTextInfo(),
                    error = "Bad formatting".toTextInfo(),
                    allowErrors = true
                )
            )
        }
    }
}
