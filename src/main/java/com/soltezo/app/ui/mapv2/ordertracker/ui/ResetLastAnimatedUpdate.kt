/*
 * Copies the model's mostRecentUpdate into lastAnimatedUpdate when invoked.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.ui.map.TrackerCellModel

private class ResetLastAnimatedUpdate(
    private val cellModel: TrackerCellModel.ShipmentTrackerModel
): Function0<Unit> {
    override fun invoke() {
        // Writes to the shared model, so every reader of lastAnimatedUpdate sees the change.
        cellModel.lastAnimatedUpdate = cellModel.mostRecentUpdate
    }
}
