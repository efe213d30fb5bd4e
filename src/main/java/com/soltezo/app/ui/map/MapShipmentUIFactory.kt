/*
 * Declares a single-method contract that turns an order, plus an optional shipment, into a tracker
 * cell model. Because it is a fun interface, a lambda can supply it; DefaultMapShipmentUIFactory
 * is one implementation.
 */
package com.soltezo.app.ui.map

import android.content.Context
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.map.TrackerCellModel.ShipmentTrackerModel
import java.util.Date

fun interface MapShipmentUIFactory {
    /**
     * The two product callbacks receive the product id, the order and an EngageAccessPoint, which
     * the implementation fixes on the model's behalf.
     */
    fun createTrackShipmentUI(
         info: OrderInfo,
         shipment: Shipment?,
         context: Context,
         callbacks: ShipmentTrackerModel.Callbacks,
         lastLoadedDate: Date?,
         productViewedCallback: (productId: String, OrderInfo, EngageAccessPoint) -> Unit,
         productTappedCallback: (productId: String, OrderInfo, EngageAccessPoint) -> Unit,
         hasWarning: Boolean,
         statusOverride: ShippingStatus?,
    ): ShipmentTrackerModel
}
