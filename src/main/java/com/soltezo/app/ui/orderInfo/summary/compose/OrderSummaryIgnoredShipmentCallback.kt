/*
 * Callback that ignores its flag and optional shipment, doing nothing.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.database.model.Shipment

class OrderSummaryIgnoredShipmentCallback : Function2<Boolean, Shipment?, Unit> {
    override fun invoke(first: Boolean, second: Shipment?) = Unit
}
