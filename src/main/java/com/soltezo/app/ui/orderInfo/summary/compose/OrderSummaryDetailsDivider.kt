/*
 * Emits a single parameterless Divider call as the whole content of a lazy-list item.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Same single Divider as OrderSummaryItemsDivider.
 */
@Composable
fun LazyItemScope.OrderSummaryDetailsDivider() {
    Divider()
}
