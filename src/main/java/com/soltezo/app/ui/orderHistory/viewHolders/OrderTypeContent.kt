/*
 * Renders a list of order type states through OrderTypeView; this function applies no theme
 * itself.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable

import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView

@Composable
fun OrderTypeContent(orderTypes: List<OrderTypeStates>) {
    OrderTypeView(orderTypeList = orderTypes)
}
