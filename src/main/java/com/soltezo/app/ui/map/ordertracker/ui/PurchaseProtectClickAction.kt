/*
 * Forwards a purchase-protect click to the model's callback; nothing happens if either callback is
 * null.
 */
package com.soltezo.app.ui.map.ordertracker.ui

internal class PurchaseProtectClickAction(
  private val model: TrackerCellModel.ShipmentTrackerModel,
) : Function0<Unit> {
  override fun invoke() {
    model.callbacks?.purchaseProtectClickedCallback?.invoke()
  }
}
