/*
 * Renders a message screen for a claim-deflection case. HelpIsOnTheWayMain reads the view model's
 * state and chooses a title, a description and optional link text from the ClaimDeflectionFlow
 * value. It passes these, with two view model callbacks, to HelpIsOnTheWayContent. That composable
 * centres an icon, the title, the description and an okay button in a padded column. It underlines
 * the link text inside the description and tags it, so a tap on that span reports the link text
 * back to the view model.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.compose.common.MediumPrimaryButton
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

/**
 * Stateless layout: all text comes in as parameters, and clicks go out through the two lambdas, so
 * it can be shown without a view model.
 */
@Composable
fun HelpIsOnTheWayContent(
    title: String,
    description: String,
    clickableDescriptionText: String?,
    onDescriptionLinkClicked: (String) -> Unit,
    onOkayClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(40.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_package_ships_soon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.text_primary), BlendMode.SrcIn)
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            style = RouteTypo.h5
        )

        // The underline span copies this style's colour, size, weight and font style, so the link
        // differs from the rest of the text only by its underline.
        val descriptionStyle = RouteTypo.paragraph2.copy(color = colorResource(R.color.text_secondary))

        // Underline the clickable part of the description and tag it with a "LINK" annotation
        val annotatedLinkString = buildAnnotatedString {
            append(description)
            // When the link text is null or empty, the description is plain text, and tapping it
            // finds no annotation, so it does nothing.
            if (!clickableDescriptionText.isNullOrEmpty()) {
                // Only the first occurrence is linked. For example, a 9-character link found at
                // index 20 gives the range 20 until 29.
                val start = description.indexOf(clickableDescriptionText)
                val end = start + clickableDescriptionText.length
                addStyle(
                    SpanStyle(
                        color = descriptionStyle.color,
                        fontSize = descriptionStyle.fontSize,
                        fontWeight = descriptionStyle.fontWeight,
                        fontStyle = descriptionStyle.fontStyle,
                        textDecoration = TextDecoration.Underline
                    ),
                    start,
                    end
                )
                // The annotation's item is the link text itself, which is the value later passed
                // to onDescriptionLinkClicked.
                addStringAnnotation("LINK", clickableDescriptionText, start, end)
            }
        }

        // On a tap, it looks up "LINK" annotations at the tapped character offset; a tap outside
        // the annotated range finds none and is ignored.
        ClickableText(
            text = annotatedLinkString,
            modifier = Modifier.padding(top = 16.dp),
            style = descriptionStyle,
            onClick = { offset ->
                annotatedLinkString.getStringAnnotations("LINK", offset, offset)
                    .firstOrNull()
                    ?.let { onDescriptionLinkClicked(it.item) }
            }
        )

        MediumPrimaryButton(
            text = stringResource(R.string.okay),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 90.dp),
            onClick = onOkayClicked
        )
    }
}

/**
 * Maps view model state to HelpIsOnTheWayContent and rebuilds all three strings on each
 * recomposition.
 */
@Composable
fun HelpIsOnTheWayMain(viewModel: HelpIsOnTheWayViewModel) {
    // collectAsState subscribes to the state flow, so any new state emitted recomposes this screen
    // with the new flow and merchant values.
    val uiState = viewModel.uiState.collectAsState().value

    // A null flow, or any flow value not listed here, falls back to the empty_string resource; the
    // description below then becomes "".
    val title = stringResource(
        when (uiState.claimDeflectionFlow) {
            ClaimDeflectionFlow.NO_TRACKING -> R.string.help_is_on_the_way_title_no_tracking
            ClaimDeflectionFlow.TOO_EARLY -> R.string.help_is_on_the_way_title_too_early
            ClaimDeflectionFlow.LABEL_CREATED -> R.string.help_is_on_the_way_title_label_created
            else -> R.string.empty_string
        }
    )

    val merchantName = uiState.merchantName

    val description = when (uiState.claimDeflectionFlow) {
        // The merchant name fills all three format arguments of this string.
        ClaimDeflectionFlow.NO_TRACKING -> stringResource(
            R.string.help_is_on_the_way_description_no_tracking,
            merchantName,
            merchantName,
            merchantName
        )

        // This case uses the claim window start instead of the merchant name.
        ClaimDeflectionFlow.TOO_EARLY -> stringResource(
            R.string.help_is_on_the_way_description_too_early,
            uiState.claimFileWindowStart
        )

        ClaimDeflectionFlow.LABEL_CREATED -> stringResource(
            R.string.help_is_on_the_way_description_label_created,
            merchantName
        )

        else -> ""
    }

    // Only these two flows get a link; the null returned for TOO_EARLY and the others makes the
    // content skip the underline and the annotation.
    val descriptionLink = when (uiState.claimDeflectionFlow) {
        ClaimDeflectionFlow.NO_TRACKING,
        ClaimDeflectionFlow.LABEL_CREATED -> stringResource(
            R.string.help_is_on_the_way_description_link
        )

        else -> null
    }

    HelpIsOnTheWayContent(
        title = title,
        description = description,
        clickableDescriptionText = descriptionLink,
        onDescriptionLinkClicked = viewModel::onDescriptionLinkClicked,
        onOkayClicked = viewModel::onOkayClicked
    )
}
