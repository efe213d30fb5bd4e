/*
 * Keeps a compose host binding plus the callbacks and merchant flag that OrderItemCell reads from
 * this holder and passes unchanged to OrderHistoryCellContent when drawing a cell.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.databinding.ViewWithComposeBinding
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks

class OrderItemComposeViewHolder(
    val binding: ViewWithComposeBinding,
    val engageCallbacks: EngageCallbacks,
    val onCellViewedCallback: (OrderInfo, Boolean) -> Unit,
    val isMerchantOrderHistory: Boolean
) : RecyclerView.ViewHolder(binding.root)
