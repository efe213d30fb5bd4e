/*
 * Draws a row of rounded pills, one for each order type, each with a tinted icon followed by a
 * label. OrderTypeView checks once whether the list has more than one entry and passes that flag
 * to every GenericPill. GenericPill uses the flag to choose between the short and the full label
 * resource. All icons, descriptions and texts come from the OrderTypeStates object passed in, and
 * pills are separated by 4dp gaps.
 */
package com.soltezo.app.ui.compose.components.ordertypepill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.Dimens

/**
 * The clip to a 16dp rounded shape comes before the background, so the rectangular background is
 * cut to rounded corners; reversing the two would paint square corners.
 */
@Composable
fun GenericPill(
    states: OrderTypeStates,
    multipleOrderTypes: Boolean
) {
    val buttonPadding = Dimens.buttonPadding
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = colorResource(id = R.color.button_tertiary),
                shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon
        Icon(
            painter = painterResource(states.icon),
            contentDescription = stringResource(states.contentDescription),
            modifier = Modifier
                .padding(
                    start = 7.dp,
                    top = 5.dp,
                    bottom = 5.dp
                )
                .size(states.iconDpSize.dp),
            tint = colorResource(id = R.color.text_primary)
        )
        // Label
        Text(
            text = when (multipleOrderTypes) {
                // Chosen when several pills share the row; for Green this shows
                // order_protected_green instead of order_green.
                true -> stringResource(states.smallText)
                false -> stringResource(states.text)
            },
            modifier = Modifier
                .padding(
                    start = 3.85f.dp,
                    top = 3.62f.dp,
                    end = 9.7f.dp,
                    bottom = 3.62f.dp
                ),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OrderTypeView(modifier: Modifier = Modifier, orderTypeList: List<OrderTypeStates>) {
    // An empty or single-entry list gives false, so a lone pill keeps its full text; with two or
    // more entries every pill gets the short text.
    val multipleOrderTypes = orderTypeList.size > 1
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for ((index, orderType) in orderTypeList.withIndex()) {
            GenericPill(states = orderType, multipleOrderTypes = multipleOrderTypes)
            // Spacers go only between pills: with three entries, indexes 0 and 1 get one and index
            // 2 (lastIndex) does not. An empty list leaves an empty Row.
            if (index != orderTypeList.lastIndex) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
