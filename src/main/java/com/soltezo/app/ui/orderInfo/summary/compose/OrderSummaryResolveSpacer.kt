/*
 * Adds an empty 24 dp tall gap as a lazy-list item. Only the height is set, so it separates
 * neighbouring items vertically.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.OrderSummaryResolveSpacer() {
    Spacer(
        modifier = Modifier.height(24.dp),
    )
}
