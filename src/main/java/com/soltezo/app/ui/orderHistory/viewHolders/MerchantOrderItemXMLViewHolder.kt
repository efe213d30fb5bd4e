/*
 * Supplies a RecyclerView order card whose Compose parts are built as lambdas. Each method returns
 * content wrapped in RouteTheme for the caller to place into a compose host. The protect cell
 * sends taps to onPurchaseProtectClicked with the bound order, while the pills method only renders
 * the order types it is given.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.databinding.CardViewOrderNewUiBinding
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibleCell

/**
 * The card layout's root from binding becomes itemView, so RecyclerView recycles that inflated
 * view.
 */
class MerchantOrderItemXMLViewHolder(
    val binding : CardViewOrderNewUiBinding,
    val onCellViewedCallback: (orderInfo: OrderInfo, isCarbon: Boolean) -> Unit,
    val onPurchaseProtectClicked: (orderInfo: OrderInfo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

    // Compose content for the post-purchase protect cell of this order
    fun bind(cell: OrderHistoryCell): @Composable () -> Unit = {
        RouteTheme {
            PostPurchaseProtectEligibleCell(modifier = Modifier.padding(bottom= 16.dp)) {
                // Captures the cell passed to bind, so each returned lambda reports its own order
                // rather than a stored one.
                onPurchaseProtectClicked(cell.orderInfo)
            }
        }
    }

    // Compose content showing the order type pills
    fun setOrderType(orderTypes: List<OrderTypeStates>): @Composable () -> Unit = {
        RouteTheme {
            OrderTypeView(orderTypeList = orderTypes)
        }
    }
}
