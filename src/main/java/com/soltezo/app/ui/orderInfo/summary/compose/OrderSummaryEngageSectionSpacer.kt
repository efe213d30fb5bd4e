/*
 * Adds an empty 12 dp wide gap inside a lazy-list item. Only the width is set, so it separates
 * content horizontally.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.OrderSummaryEngageSectionSpacer() {
    Spacer(
        modifier = Modifier.width(12.dp),
    )
}
