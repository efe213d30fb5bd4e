/*
 * Immutable state for an order search screen: loading flags, current and past order lists, plus
 * the last term, oldest date and flags that steer further fetches.
 */
package com.soltezo.app.ui.orderSearch

import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel

data class OrderSearchUiState(
    val showLoading: Boolean = false,
    val currentOrders: List<TrackerCellModel.OrderTrackerModel>? = null,
    val pastOrders: List<OrderSearchPastOrderModel>? = null,

    val lastSearchedTerm: String = "",
    val oldestDate: String = "",
    val showMoreButtonVisible: Boolean = true,
    val fetchInProgress: Boolean = true,
    val delayedSearchNeeded: String? = null,
)
