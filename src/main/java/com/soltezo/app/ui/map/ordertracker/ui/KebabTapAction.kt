/*
 * Reports a kebab tap with the model's shipmentId, or does nothing if either callback is null.
 */
package com.soltezo.app.ui.map.ordertracker.ui

internal class KebabTapAction(
  private val cellModel: TrackerCellModel.ShipmentTrackerModel,
) : Function0<Unit> {
  override fun invoke() {
    cellModel.callbacks?.kebabTappedCallback?.invoke(cellModel.shipmentId)
  }
}
