/*
 * Shows PostPurchaseProtectMessage in a lazy-list item, passing the ppp_claim_submitted string and
 * null as its second argument.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soltezo.app.R

@Composable
fun LazyItemScope.OrderSummaryMainPostPurchaseMessage() {
    PostPurchaseProtectMessage(R.string.ppp_claim_submitted, null)
}
