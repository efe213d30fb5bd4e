/*
 * Tap handler that reports this cell's shipment id through the kebab callback.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.ui.map.TrackerCellModel

private class KebabTapAction(
    private val cellModel: TrackerCellModel.ShipmentTrackerModel
): Function0<Unit> {
    override fun invoke() {
        // If callbacks or kebabTappedCallback is null, the tap does nothing.
        cellModel.callbacks?.kebabTappedCallback?.invoke(cellModel.shipmentId)
    }
}
