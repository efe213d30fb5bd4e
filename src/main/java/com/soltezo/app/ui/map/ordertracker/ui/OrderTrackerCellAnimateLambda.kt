package com.soltezo.app.ui.map.ordertracker.ui

// Records the most recent update as already animated.
fun markUpdateAnimated(
    shipmentProgressInfo: TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo,
): () -> Unit = {
    shipmentProgressInfo.lastAnimatedUpdate = shipmentProgressInfo.shipmentMostRecentUpdate
}
