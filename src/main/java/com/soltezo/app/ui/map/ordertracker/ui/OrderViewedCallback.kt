/*
 * Handles the order being viewed: it passes the order id to the view model, then asks EDD
 * monitoring, once per shipment, to track a map-drawer EDD view if needed; the string argument is
 * ignored.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.database.model.OrderInfo

class OrderViewedCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val orderInfo: OrderInfo
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.handleOrderViewed(orderInfo.order.id)
        for (shipment in orderInfo.shipments) {
            viewModel.eddMonitoring.trackEDDViewedEventIfNeeded(shipment, EDDScreen.MAP_DRAWER)
        }
    }
}
