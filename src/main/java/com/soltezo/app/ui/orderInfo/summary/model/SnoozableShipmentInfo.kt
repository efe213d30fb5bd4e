/*
 * Serializable per-shipment summary built by SnoozableOrderInfo.from, holding courier name, status
 * and whether a delivery estimate exists.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import java.io.Serializable

data class SnoozableShipmentInfo(
    val courierName: String,
    val shippingStatus: ShippingStatus?,
    val isEstimatedDeliveryDisplayed: Boolean
) : Serializable
