package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Like the other order summary dividers, this renders only a Divider; the LazyItemScope receiver
 * means it can only be called inside a lazy list item.
 */
@Composable
fun LazyItemScope.OrderSummaryItemsDivider() {
    Divider()
}
