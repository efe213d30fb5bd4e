/*
 * Builds modal dialogs from a fixed stack of optional slots: icon, title, description and buttons.
 * The resource-id RouteDialog resolves strings and colors, fills those slots and passes them to
 * the slot-based RouteDialog. That overload opens a Dialog window whose content is
 * RouteDialogContent, a Surface around RouteDialogLayout. RouteDialogLayout is a centered, evenly
 * spaced Column that runs each non-null slot in that order. RouteDialogDesc can tint one substring
 * of the description and make taps on it run a callback.
 */
package com.soltezo.app.ui.compose.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue
import androidx.compose.ui.res.stringResource
import kotlin.collections.firstOrNull

/**
 * Applied with width() in RouteDialogContent, so the column is exactly this wide; after 20dp of
 * horizontal padding on each side, 260dp is left for content.
 */
val MinDialogWidth = 300.dp

/**
 * onDismissRequest is an empty lambda, so back presses and outside taps run no code; the dialog
 * shows for as long as the caller keeps composing it. Each button appears only when its text id is
 * non-null.
 */
@Composable
fun RouteDialog(
    @StringRes title: Int,
    @StringRes desc: Int,
    @StringRes descHighlight: Int? = null,
    @StringRes button1Text: Int? = null,
    @StringRes button2Text: Int? = null,
    button1TextColor: Color = colorResource(R.color.text_primary),
    button2TextColor: Color = colorResource(R.color.text_primary),
    button1Click: () -> Unit = {},
    button2Click: () -> Unit = {},
    descHighlightClick: () -> Unit = {},
    primaryButtonColors: ButtonColors = mainButtonColors()
) {
    // Overrides the slot overload's surface default, so dialogs built from resource ids share this
    // tertiary background.
    val color = colorResource(R.color.background_tertiary)

    RouteDialog(
        onDismissRequest = {},
        title = {
            RouteDialogTitle(
                text = stringResource(title),
                style = RouteTypo.h5
            )
        },
        desc = {
            val descText = stringResource(desc)
            val highlightText = descHighlight?.let { stringResource(it) }

            RouteDialogDesc(
                descText,
                descHighlight = highlightText,
                descHighlightClick = descHighlightClick
            )
        },
        buttons = {
            button1Text?.let {
                val text = stringResource(it)
                // Only the primary button takes primaryButtonColors; the secondary button is given
                // just a text color.
                DialogPrimaryActionButton(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    colors = primaryButtonColors,
                    textColor = button1TextColor,
                    onClick = { button1Click() }
                )
            }

            button2Text?.let {
                DialogSecondaryActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(it),
                    textColor = button2TextColor,
                    onClick = button2Click
                )
            }
        },
        backgroundColor = color
    )
}


/**
 * Wraps RouteDialogContent in a Dialog window. Its 24dp rounded-corner default differs from
 * RouteDialogContent's MaterialTheme.shapes.large default, so calling the content directly gives
 * different corners. contentColor is derived from the chosen background unless one is passed.
 */
@Composable
fun RouteDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    desc: (@Composable ColumnScope.() -> Unit)? = null,
    buttons: (@Composable ColumnScope.() -> Unit)? = null,
    verticalSpacing: Dp = 12.dp,
    shape: Shape = RoundedCornerShape(24.dp),
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = androidx.compose.material3.contentColorFor(backgroundColor),
    properties: DialogProperties = DialogProperties()
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        RouteDialogContent(
            modifier = modifier,
            icon = icon,
            title = title,
            desc = desc,
            buttons = buttons,
            verticalSpacing = verticalSpacing,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }
}

@Composable
fun RouteDialogContent(
    modifier: Modifier = Modifier,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    desc: (@Composable ColumnScope.() -> Unit)? = null,
    buttons: (@Composable ColumnScope.() -> Unit)? = null,
    verticalSpacing: Dp = 12.dp,
    shape: Shape = MaterialTheme.shapes.large,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = androidx.compose.material3.contentColorFor(backgroundColor)
) {
    // The caller's modifier goes on the Surface, not on the inner column, so the column keeps its
    // fixed width inside whatever the caller applies.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // Padding is chained after width, so it is taken out of the 300dp rather than added to it.
        RouteDialogLayout(
            modifier = Modifier
                .width(MinDialogWidth)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalSpacing = verticalSpacing,
            icon = icon,
            title = title,
            desc = desc,
            buttons = buttons
        )
    }
}

/**
 * Draws the whole text in the secondary color. Only the first occurrence of descHighlight is
 * styled and tagged, because indexOf returns the first match. If the highlight does not occur, the
 * text is plain and taps do nothing.
 */
@Composable
fun RouteDialogDesc(
    text: String,
    modifier: Modifier = Modifier,
    descHighlight: String? = null,
    descHighlightClick: () -> Unit = {},
) {
    // Build annotated string
    val annotated = buildAnnotatedString {
        // startIndex and endIndex are assigned only inside the highlight branch, and they are read
        // only there, so Kotlin accepts them as uninitialised vals.
        var targetText: String? = null
        val startIndex: Int
        val endIndex: Int

        // Color whole text with the secondary text color
        pushStyle(SpanStyle(color = colorResource(R.color.text_secondary)))
        // Nothing is appended before text, so offsets found in text match offsets in the annotated
        // string.
        append(text)
        pop()

        // Highlight & annotate substring
        if (descHighlight != null && text.indexOf(descHighlight) >= 0) {
            // With text "Read the terms now" and highlight "terms", indexOf gives 9 and the end
            // index is 9 + 5 = 14, covering characters 9 through 13.
            startIndex = text.indexOf(descHighlight)
            endIndex = startIndex + descHighlight.length
            targetText = descHighlight

            // Layered over the secondary span, so inside the range this accent color and body size
            // take precedence.
            addStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.primary_accent),
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                    textDecoration = TextDecoration.None
                ),
                start = startIndex,
                end = endIndex
            )

            // add annotation "tag"
            addStringAnnotation(
                tag = targetText,
                annotation = targetText,
                start = startIndex,
                end = endIndex
            )
        }
    }

    // ClickableText passes the tapped character offset. The handler asks for annotations tagged
    // with the highlight string whose range covers that single offset. In the example above, a tap
    // at offset 11 falls inside 9..14 and finds the annotation; a tap at offset 3 finds none.
    ClickableText(
        text = annotated,
        modifier = modifier.padding(top = 8.dp, bottom = 16.dp),
        style = TextStyle(
            fontSize = RouteTypo.paragraph1.fontSize,
            fontWeight = RouteTypo.paragraph1.fontWeight,
            fontFamily = RouteTypo.paragraph1.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = RouteTypo.paragraph1.lineHeight
        ),
        onClick = { offset ->
            if (descHighlight == null) return@ClickableText

            val annotations = annotated
                .getStringAnnotations(tag = descHighlight, start = offset, end = offset)
                .firstOrNull()

            if (annotations != null) {
                // Runs only when the tap landed inside the highlighted range.
                descHighlightClick()
            }
        }
    )
}

/**
 * Lays out the slots in a fixed order: icon, title, description, buttons.
 */
@Composable
fun RouteDialogLayout(
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = 12.dp,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    desc: (@Composable ColumnScope.() -> Unit)? = null,
    buttons: (@Composable ColumnScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null slots emit nothing, and spacedBy adds gaps only between emitted children, so a
        // missing slot leaves no extra space.
        icon?.invoke(this)
        title?.invoke(this)
        desc?.invoke(this)
        buttons?.invoke(this)
    }
}

/**
 * The color argument takes precedence over any color in style, so the title is always drawn in
 * text_primary. Its 16dp top padding adds to the column's spacing and padding. The resource-id
 * dialog replaces the default style with RouteTypo.h5.
 */
@Composable
fun RouteDialogTitle(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp
    )
) {
    Text(
        text = text,
        modifier = modifier
            .padding(top = 16.dp),
        color = colorResource(R.color.text_primary),
        textAlign = TextAlign.Center,
        style = style
    )
}
