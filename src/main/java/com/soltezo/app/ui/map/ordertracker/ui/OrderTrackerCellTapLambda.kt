/*
 * Returns a lambda that passes the model's order ID to its cell-tapped callback each time it is
 * invoked.
 */
package com.soltezo.app.ui.map.ordertracker.ui

fun tapAction(model: TrackerCellModel.OrderTrackerModel): () -> Unit = { model.callbacks.cellTappedCallback(model.orderId) }
