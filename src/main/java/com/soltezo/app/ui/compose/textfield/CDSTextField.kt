/*
 * Wraps a Material3 TextField so that it shows either a label or a placeholder, chosen from the
 * current value and focus, and turns a non-blank supportingText into error styling, a red asterisk
 * and a red message below the field. The field registers itself in the autofill tree, requests
 * autofill while focused and reports focus loss once per focus cycle through onFocusLost. It is
 * laid out inside a clipping BoxWithConstraints, 16dp wider than the available width. The Next key
 * moves focus in focusDirection, and the Search key clears focus and then runs
 * onSearchKeyboardAction.
 */
package com.soltezo.app.ui.compose.textfield

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.rmneue

@Composable
fun CDSTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    maxLines: Int = 1,
    readOnly: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    autofillType: AutofillType? = null,
    focusDirection: FocusDirection = FocusDirection.Down,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onSearchKeyboardAction: (() -> Unit)? = null,
    supportingText: String? = null,
    onFocusLost: (() -> Unit)? = null,
    hasUnderline: Boolean = true
) {
    val focusManager = LocalFocusManager.current

    // Set from onFocusChanged and read by showPlaceholder, so a focus change recomposes the label
    // and placeholder choice.
    var hasFocus by remember { mutableStateOf(false) }
    // Armed only when focus is gained, so an unfocused callback that arrives before the field was
    // ever focused does not call onFocusLost.
    var shouldReportFocusLoss by remember { mutableStateOf(false) }

    // Example: with label "Email" and an empty value, an unfocused field shows the placeholder,
    // and once focused it shows the label instead. With a blank label, the placeholder shows
    // whenever the value is empty, whatever the focus.
    val showPlaceholder by remember(value, hasFocus) {
        derivedStateOf {
            value.isEmpty() && (label.isBlank() || !hasFocus)
        }
    }
    // Never true together with showPlaceholder. With a blank label and a non-empty value, neither
    // one is shown.
    val showLabel by remember(value, hasFocus) {
        derivedStateOf { !showPlaceholder && label.isNotBlank() }
    }
    // Any non-blank supportingText is treated as an error message and drives the asterisks, the
    // red colors and the message under the field.
    val isErrorState by remember(supportingText) {
        derivedStateOf { !supportingText.isNullOrBlank() }
    }

    Column(modifier = modifier) {
        BoxWithConstraints(
            modifier = Modifier.clipToBounds()
        ) {
            // Used below to size the field relative to the width the parent allows.
            val outerMaxWidth = this.maxWidth

            // When autofillType is null, a node is still registered, with an empty type list.
            val inlineAutofillTypes = if (autofillType != null) {
                listOf(autofillType)
            } else {
                emptyList()
            }
            // Keyed on onValueChange, so the autofill node is rebuilt only when that callback
            // changes.
            val inlineOnFill: (String) -> Unit = remember(onValueChange) { { onValueChange(it) } }

            // Registers an autofill node and requests autofill while focused
            val inlineAutofillModifier = Modifier.composed(
                inspectorInfo = NoInspectorInfo
            ) {
                val inlineAutofill = LocalAutofill.current
                // Remember keys compare by equality, so a fresh list holding the same type does
                // not recreate the node.
                val inlineAutofillNode = remember(inlineAutofillTypes, inlineOnFill) {
                    AutofillNode(
                        autofillTypes = inlineAutofillTypes,
                        onFill = inlineOnFill
                    )
                }
                val inlineAutofillTree = LocalAutofillTree.current
                // Adds the node to the tree under its id and removes it on dispose, or when the
                // tree or node changes, so that a replaced node does not stay registered.
                DisposableEffect(inlineAutofillTree, inlineAutofillNode) {
                    inlineAutofillTree.children[inlineAutofillNode.id] = inlineAutofillNode
                    onDispose { inlineAutofillTree.children.remove(inlineAutofillNode.id) }
                }

                // Keeps the node's bounding box in window coordinates current after each layout.
                val onGloballyPositionedModifier = remember(inlineAutofillNode) {
                    Modifier.onGloballyPositioned { coordinates ->
                        inlineAutofillNode.boundingBox = coordinates.boundsInWindow()
                    }
                }
                // If there is no autofill service, inlineAutofill is null and focus changes do
                // nothing here. Otherwise, gaining focus requests autofill for the node and losing
                // it cancels the request.
                val onFocusChangedModifier = remember(inlineAutofill, inlineAutofillNode) {
                    Modifier.onFocusChanged { focusState ->
                        inlineAutofill?.apply {
                            if (focusState.isFocused) {
                                requestAutofillForNode(inlineAutofillNode)
                            } else {
                                cancelAutofillForNode(inlineAutofillNode)
                            }
                        }
                    }
                }
                onGloballyPositionedModifier.then(onFocusChangedModifier)
            }

            val textFieldModifier = Modifier
                .then(inlineAutofillModifier)
                .onFocusChanged { focusState ->
                    hasFocus = focusState.hasFocus
                    // Trace: on focus gained, the flag is set; on blur, the flag is cleared and
                    // onFocusLost runs. A second unfocused callback then finds the flag false and
                    // does nothing.
                    if (focusState.hasFocus) {
                        // We got focus - start tracking for blur
                        shouldReportFocusLoss = true
                    } else if (shouldReportFocusLoss) {
                        // We lost focus and we were previously focused
                        shouldReportFocusLoss = false
                        onFocusLost?.invoke()
                    }
                }
                .requiredWidth(outerMaxWidth + 16.dp)
                .offset(x = -8.dp, y = 0.dp)

            val labelContent: (@Composable () -> Unit)? = if (showLabel) {
                {
                    // In the error state the label gets a trailing " *" and turns red; otherwise
                    // it uses the secondary text color.
                    Text(
                        text = (if (isErrorState == true) "$label *" else label),
                        color = if (isErrorState == true) colorResource(R.color.text_red) else colorResource(R.color.text_secondary),

                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = rmneue,
                            lineHeight = 16.sp,
                        )
                    )
                }
            } else null

            // With no explicit placeholder, the label text doubles as the placeholder.
            val placeholderSource = (placeholder ?: label)
            val placeholderContent: (@Composable () -> Unit)? = if (showPlaceholder == true) {
                {
                    val placeholderText = buildAnnotatedString {
                        append(placeholderSource)
                        if (isErrorState == true) {
                            append(" *")
                            // The style range covers exactly the two appended characters. Example:
                            // for "Email" (length 5), the range is 5 to 7, so only " *" turns red.
                            addStyle(
                                style = SpanStyle(color = colorResource(R.color.text_red)),
                                start = placeholderSource.length,
                                end = placeholderSource.length + 2
                            )
                        }
                    }
                    Text(
                        text = placeholderText,
                        color = colorResource(R.color.text_secondary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else null

            // Only maxLines of 1 makes the field single-line. Larger values allow wrapping up to
            // that many lines.
            val isSingleLine = maxLines == 1

            // Without an underline, both indicator colors are transparent. With one, the focused
            // underline is red in the error state.
            val focusedIndicatorColor = if (hasUnderline) {
                if (isErrorState == true) colorResource(R.color.text_red) else RouteColors.textPrimary
            } else {
                Color.Transparent
            }
            // With an underline, the unfocused indicator is passed as Color.Unspecified.
            val unfocusedIndicatorColor = if (hasUnderline) {
                Color.Unspecified
            } else {
                Color.Transparent
            }

            // errorIndicatorColor reuses the focused color, so with an underline an erroring field
            // keeps a red underline even when unfocused.
            val colors = TextFieldDefaults.colors(
                focusedTextColor = RouteColors.textPrimary,
                unfocusedTextColor = RouteColors.textPrimary,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                cursorColor = RouteColors.textPrimary,
                errorCursorColor = RouteColors.textPrimary,
                focusedIndicatorColor = focusedIndicatorColor,
                unfocusedIndicatorColor = unfocusedIndicatorColor,
                disabledIndicatorColor = unfocusedIndicatorColor,
                errorIndicatorColor = focusedIndicatorColor,
                focusedLabelColor = RouteColors.textPrimary,
                unfocusedLabelColor = RouteColors.textPrimary,
            )

            // Stays null when no search action is given, so onSearch below is also null. Otherwise
            // it clears focus first and then invokes the action.
            val wrappedAction = remember(focusManager, onSearchKeyboardAction) {
                onSearchKeyboardAction?.let { action ->
                    {
                        focusManager.clearFocus()
                        action()
                    }
                }
            }

            // enabled always evaluates to true, and isError equals isErrorState.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = textFieldModifier,
                enabled = (false).or(true),
                readOnly = readOnly,
                textStyle = MaterialTheme.typography.labelLarge,
                label = labelContent,
                placeholder = placeholderContent,
                trailingIcon = trailingIcon,
                isError = (isErrorState == false).not(),
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(focusDirection)
                    },
                    onSearch = wrappedAction?.let { action ->
                        { action() }
                    }
                ),
                singleLine = isSingleLine,
                maxLines = maxLines,
                colors = colors
            )
        }

        // The message under the field appears only in the error state, separated from the field by
        // 2dp.
        if (isErrorState == true) {
            Text(
                text = supportingText ?: "",
                modifier = Modifier.padding(top = 2.0.dp),
                color = colorResource(R.color.text_red),
                style = TextStyle(
                    fontSize = 12.0.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = rmneue,
                    lineHeight = 16.0.sp,
                )
            )
        }
    }
}
