/*
 * Marks the model's newest update as animated by copying mostRecentUpdate into lastAnimatedUpdate.
 */
package com.soltezo.app.ui.map.ordertracker.ui

internal class ShipmentLastAnimatedUpdate(
  private val cellModel: TrackerCellModel.ShipmentTrackerModel,
) : Function0<Unit> {
  override fun invoke() {
    cellModel.lastAnimatedUpdate = cellModel.mostRecentUpdate
  }
}
