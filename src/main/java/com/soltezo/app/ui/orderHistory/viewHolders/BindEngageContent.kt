/*
 * Renders the engage recommendation carousel for an order card inside RouteTheme, passing the
 * parent view, cell and holder unchanged to EngageCarouselContent.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Composable
fun BindEngageContent(engageParentView: EngageParentView, cell: OrderHistoryCell, holder: OrderItemXMLViewHolder) {
    RouteTheme { EngageCarouselContent(engageParentView, cell, holder) }
}
