/*
 * Holds an order card's view binding together with the access point and callbacks that the Compose
 * action classes in this package read when the user interacts with the card.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.databinding.CardViewOrderNewUiBinding
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks

/**
 * The binding's root becomes the RecyclerView item view, and its context also resolves the
 * carousel's fallback title.
 */
class OrderItemXMLViewHolder(
    val binding: CardViewOrderNewUiBinding,
    val accessPoint: EngageAccessPoint,
    val engageCallbacks: EngageCallbacks,
    val onCellViewedCallback: (orderInfo: OrderInfo, cellVisible: Boolean) -> Unit,
    val onPurchaseProtectClicked: (orderInfo: OrderInfo) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
