/*
 * Draws the order type view inside RouteTheme by wrapping OrderTypeContent.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable

import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.compose.theme.RouteTheme

@Composable
fun OrderTypeThemeContent(orderTypes: List<OrderTypeStates>) {
    RouteTheme { OrderTypeContent(orderTypes) }
}
