/*
 * Declares the single-method contract that turns an order, an optional shipment and the drawer
 * state into a tracker cell model. As a fun interface it can also be given as a lambda, and
 * DefaultMapShipmentUIFactory implements it.
 */
package com.soltezo.app.ui.map.ordertracker.domain

import android.content.Context

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellEngageModel
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel

import java.util.Date

fun interface MapShipmentUIFactory {
    fun createTrackShipmentUI(
        orderInfo: OrderInfo,
        shipment: Shipment?,
        context: Context,
        callbacks: TrackerCellModel.ShipmentTrackerModel.Callbacks,
        engageModel: TrackerCellEngageModel?,
        purchaseDate: Date?,
        isDrawerExpanded: Boolean,
        deliveryCheckpointDate: ShippingStatus?
    ): TrackerCellModel.ShipmentTrackerModel
}
