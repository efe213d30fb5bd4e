/*
 * Renders a rounded panel that lists protected-order items first and then claim issues, each as a
 * clickable row with an image and quantity badge stack, a title and an optional secondary line.
 * ResolveCenterItemColumn maps every model entry onto the shared OrderOrClaimItem row, deriving
 * the title and description from the entry's fields. It wraps each entry's own onClickCallback so
 * that a tap hands that same entry back with null as the second argument. Rows keep list order and
 * are spaced 16 dp apart.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.compose.resolve.ResolveItemImageAndQuantityBadgeStack
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel

/**
 * Draws one row. A null description shows the title alone; a non-null description with a non-null
 * claimDeflectionType ends in an inline chevron; otherwise the description is plain text.
 */
@Composable
fun OrderOrClaimItem(
    imageUrl: String,
    numItems: Int,
    title: String,
    description: String?,
    claimDeflectionType: ClaimDeflectionFlow?,
    onClickCallback: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(color = RouteColors.backgroundSecondary, shape = RoundedCornerShape(6.dp))
            .clickable(onClick = onClickCallback),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 58 dp image stack has a fixed width, and the text column beside it takes the rest of
        // the row through weight(1f).
        ResolveItemImageAndQuantityBadgeStack(imageUrl, 58.dp, numItems)

        Column(
            modifier = Modifier
                .padding(start = if (numItems > 1) 8.dp else 16.dp)
                .padding(end=8.dp)
                .align(Alignment.Top)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = RouteColors.textPrimary,
                style = RouteTypo.label2
            )

            // Only null skips this block, so an empty string still adds a row with 4 dp of top
            // padding and blank text.
            if (description != null) {
                Row(
                    modifier = Modifier.padding(top=4.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only whether claimDeflectionType is null matters here; its actual value
                    // never changes what is drawn.
                    if (claimDeflectionType != null) {
                        // Description followed by an inline icon sized to the text line height
                        val annotatedString = buildAnnotatedString {
                            append(description)
                            // The id must match the key in inlineContent below or the chevron is
                            // not drawn; "[icon]" is the alternate text that stands in for it.
                            appendInlineContent("iconInlineContent", "[icon]")
                        }
                        // The placeholder is a square with the paragraph3 line height on each
                        // side, so the chevron scales with the text and sits on the line's bottom
                        // edge.
                        val inlineContent = mapOf(
                            "iconInlineContent" to
                                InlineTextContent(
                                    Placeholder(
                                        width = RouteTypo.paragraph3.lineHeight,
                                        height = RouteTypo.paragraph3.lineHeight,
                                        placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                                    )
                                ) {
                                    Icon(
                                        modifier=Modifier.padding(start = 0.dp, end = 0.dp, top=0.dp, bottom=0.dp),
                                        painter = painterResource(id = R.drawable.icon_chevron_right),
                                        contentDescription = "Chevron",
                                        tint = RouteColors.textSecondary)
                                }
                        )
                        Text(
                            text = annotatedString,
                            color = RouteColors.textSecondary,
                            style = RouteTypo.paragraph3,
                            inlineContent = inlineContent)
                    } else {
                        Text(
                            text = description,
                            color = RouteColors.textSecondary,
                            style = RouteTypo.paragraph3,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ResolveCenterItemColumn(items: List<AllProtectedOrdersModel.Item>, issues: List<AllProtectedOrdersModel.Issue>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(color = colorResource(R.color.background_tertiary), shape = RoundedCornerShape(6.dp))
            .padding(top = 16.dp, bottom=22.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An item with multiple item types gets the generic title and no description. Otherwise a
        // non-blank claimBlockingMessage wins. Failing that, the subtitle resource is formatted
        // with the date, but only when subtitleRes and subtitleDateText are both non-null; if
        // either is missing the description is null.
        for (item in items) {
            OrderOrClaimItem(
                imageUrl=item.imageUrl ?: "",
                numItems=item.numItems,
                title= (if (item.isMultipleItemTypes) stringResource(R.string.all_items_if_issue_same) else item.itemName),
                description = if (item.isMultipleItemTypes) null else if (item.claimBlockingMessage.isNullOrBlank()) (item.subtitleRes?.let { res -> item.subtitleDateText?.let { stringResource(res, it) } }) else item.claimBlockingMessage,
                claimDeflectionType = item.claimDeflectionType,
                onClickCallback = remember(item) { { item.onClickCallback(item, null) }})
        }
        // Issue rows never show the chevron, and their description is never null. An empty
        // updatedDateString yields "" (a blank second line); any other date is formatted into the
        // updated_x string.
        for (issue in issues) {
            OrderOrClaimItem(
                imageUrl=issue.imageUrl ?: "",
                numItems=issue.numItems,
                title= issue.statusText,
                description= (if (issue.updatedDateString.isEmpty()) "" else stringResource(R.string.updated_x, issue.updatedDateString)),
                claimDeflectionType = null,
                onClickCallback = remember(issue) { { issue.onClickCallback(issue, null) }})
        }
    }
}
