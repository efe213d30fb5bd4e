/*
 * Shows the localized "added" string as an italic, secondary-coloured caption aligned to the end
 * edge of its column.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun ColumnScope.OrderSummaryItemsAddedLabel() {
    // fillMaxWidth gives TextAlign.End room to act, because a Text that only wraps its content has
    // no spare width to push it toward the end. The 5 dp top padding separates it from the element
    // above. The ColumnScope receiver limits callers to Column content.
    Text(
        text = stringResource(R.string.added),
        style = MaterialTheme.typography.labelMedium,
        color = colorResource(R.color.text_secondary),
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.End,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
    )
}
