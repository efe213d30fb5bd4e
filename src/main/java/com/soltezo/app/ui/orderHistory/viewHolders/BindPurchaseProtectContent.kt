/*
 * Shows the purchase protection eligibility cell for an order with 16 dp bottom padding, wiring
 * its click to the holder's purchase protection callback.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibleCell

@Composable
fun BindPurchaseProtectContent(holder: OrderItemXMLViewHolder, cell: OrderHistoryCell) {
    // The action is remembered with holder and cell as keys, so recomposition reuses the same
    // instance until either one changes.
    PostPurchaseProtectEligibleCell(Modifier.padding(bottom = 16.dp), remember(holder, cell) { PurchaseProtectClickAction(holder, cell) })
}
