package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.Composable

// --- Composable wrappers ---
// Each re-invokes its composable when the enclosing scope recomposes.

internal class OrderTrackerShipmentContent(
  private val model: TrackerCellModel.ShipmentTrackerModel,
  private val function: (TrackerCellModel.ShipmentTrackerModel) -> Unit,
) : @Composable () -> Unit {
  /**
   * Captures model and function so the same shipment row can be re-emitted on recomposition.
   */
  @Composable
  override fun invoke() {
    OrderTrackerShipment(model, function)
  }
}
