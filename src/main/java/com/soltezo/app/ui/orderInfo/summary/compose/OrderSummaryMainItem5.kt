package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Same single Divider as item 2.
 */
@Composable
fun LazyItemScope.OrderSummaryMainItem5() {
    Divider()
}
