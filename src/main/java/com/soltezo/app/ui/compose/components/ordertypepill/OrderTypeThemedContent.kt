/*
 * Lets a view-based ComposeView host the pill row by setting content that wraps OrderTypeView in
 * RouteTheme.
 */
package com.soltezo.app.ui.compose.components.ordertypepill

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.soltezo.app.ui.compose.theme.RouteTheme

class OrderTypeThemedContent(private val orderTypeList: List<OrderTypeStates>) {

    @Composable
    fun Content() {
        RouteTheme {
            OrderTypeView(orderTypeList = orderTypeList)
        }
    }
}

fun ComposeView.setupOrderTypeView(orderTypeList: List<OrderTypeStates>?) {
    // A null list becomes empty, which renders an empty row instead of failing.
    setContent { OrderTypeThemedContent(orderTypeList.orEmpty()).Content() }
}
