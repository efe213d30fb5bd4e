/*
 * Renders a labelled info block: a tinted icon on the left, and beside it a column with a title
 * and one line per entry of textList. Entries without a callback are drawn as plain text. Entries
 * with a callback go to TappableTextItem, which draws a link-styled text that runs that callback
 * when clicked. Both kinds of line use the same 4.dp top gap, so mixed lists stack evenly.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

/**
 * icon and title are resource ids. textList order sets line order, and an empty list shows only
 * the title.
 */
@Composable
fun ResolveMerchantInfoItem(
    icon: Int,
    title: Int,
    textList: List<Pair<String, (() -> Unit)?>>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The tint recolours the drawable to text_primary whatever its own colours are.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_primary))
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Text(
                text = stringResource(id = title),
                color = colorResource(id = R.color.text_secondary),
                style = MaterialTheme.typography.bodyMedium
            )
            textList.forEach { pair ->
                if (pair.second == null) {
                    Text(
                        text = pair.first,
                        color = colorResource(id = R.color.text_primary),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                } else {
                    // The non-null assertion holds because this branch runs only when pair.second
                    // is not null.
                    TappableTextItem(
                        textStr = pair.first,
                        callback = pair.second!!
                    )
                }
            }

        }
    }
}

@Composable
fun TappableTextItem(
    textStr: String,
    callback: () -> Unit
) {
    // Padding comes before clickable, so the 4.dp top gap stays outside the clickable area.
    Text(
        text = textStr,
        color = colorResource(id = R.color.text_primary),
        style = RouteTypo.l2TextLink,
        modifier = Modifier
            .padding(top = 4.dp)
            .clickable(
                onClick = callback
            )
    )
}
