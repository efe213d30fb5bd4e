/*
 * Draws the purchase protection content inside RouteTheme, so BindPurchaseProtectContent itself
 * applies no theme.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable

import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Composable
fun BindThemeContent(holder: OrderItemXMLViewHolder, cell: OrderHistoryCell) {
    RouteTheme { BindPurchaseProtectContent(holder, cell) }
}
