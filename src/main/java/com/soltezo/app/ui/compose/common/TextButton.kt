package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text-only button with the given colour, style and content padding. */
@Composable
fun TextButton(
    text: String,
    textColor: Color,
    textStyle: TextStyle,
    innerPadding: PaddingValues,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = isEnabled, contentPadding = innerPadding) {
        Text(text = text, color = textColor, style = textStyle)
    }
}

/** Dialog button colours in the secondary button style. */
@Composable
fun dialogSecondaryButtonColors() = secondaryButtonColors()

/** Full-size dialog button in the given colours. */
@Composable
fun DialogPrimaryActionButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = primaryButtonColors(),
    textColor: Color,
    onClick: () -> Unit,
) = BaseCDSButton(text = text, modifier = modifier, colors = colors, textColor = textColor, onClick = onClick, size = ButtonSize.LARGE)

/** Full-size dialog button in the secondary dialog colours. */
@Composable
fun DialogSecondaryActionButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    onClick: () -> Unit,
) = BaseCDSButton(text = text, modifier = modifier, colors = dialogSecondaryButtonColors(), textColor = textColor, onClick = onClick, size = ButtonSize.LARGE)
