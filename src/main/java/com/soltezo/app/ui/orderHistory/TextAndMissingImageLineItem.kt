/*
 * Lays out one order line item as a row holding the MissingImage composable followed by a single
 * line of text in the given color.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soltezo.app.ui.compose.order.MissingImage

@Composable
fun TextAndMissingImageLineItem(
    text: String?,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    // Children are placed from the start edge and centered vertically, so the image and text share
    // one center line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MissingImage()
        // A null text shows as an empty line; longer text is cut to one line with an ellipsis, 8
        // dp after the image.
        Text(
            text = text ?: "",
            modifier = Modifier.padding(start = 8.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
