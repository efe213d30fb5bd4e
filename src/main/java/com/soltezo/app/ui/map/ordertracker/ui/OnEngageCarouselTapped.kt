package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.EngageAccessPoint
import kotlinx.coroutines.flow.update

/**
 * Toggles engage-carousel expansion presentation in response to a row tap.
 *
 * This function first logs analytics, then toggles key-based expansion state, and finally
 * rewrites the matching package and order cells so the visual expansion updates without requiring a
 * full order snapshot reload.
 *
 * Failure cases:
 * - If no matching package or order row exists for the supplied key, no visual update is emitted.
 */
internal fun OrderTrackingBottomSheetViewModel.onEngageCarouselTapped(trackerCellEngageModel: TrackerCellEngageModel) {
    engageMonitoring.trackEngageCTATapped(
        merchantId = trackerCellEngageModel.merchantId,
        merchantName = trackerCellEngageModel.merchantName,
        locationId = trackerCellEngageModel.orderId,
        accessPoint = EngageAccessPoint.PIZZA_TRACKER
    )

    // This one key is compared with getOrderAndShipmentId() on shipment cells and with orderId on
    // order cells, so it can match either cell type.
    val orderId = trackerCellEngageModel.key

    // The map acts as a set with Unit values. A second tap on the same key removes it and closes
    // the carousel.
    if (ordersWithEngageCarouselOpen.containsKey(orderId)) {
        ordersWithEngageCarouselOpen.remove(orderId)
    } else {
        ordersWithEngageCarouselOpen.put(orderId, Unit)
    }

    // Edits go to a copy of the cells. Each match replaces only its own index, with isCarouselOpen
    // read back from the map after the toggle.
    val allCellPackageUiList = _uiState.value.cells.toMutableList()
    // readPrevious value shipmentTracker for engagecarousal
    val currentShipmentTrackerCell =
        allCellPackageUiList.firstOrNull {
            it is TrackerCellModel.ShipmentTrackerModel && it.getOrderAndShipmentId() == orderId
        }
    currentShipmentTrackerCell?.let { cell ->
        val modelIndex = allCellPackageUiList.indexOf(cell)
        allCellPackageUiList[modelIndex] = (cell as TrackerCellModel.ShipmentTrackerModel).copy(
            isCarouselOpen = ordersWithEngageCarouselOpen.containsKey(cell.getOrderAndShipmentId())
        )
        _uiState.update { currentValue -> currentValue.copy(cells = allCellPackageUiList) }
    }
    // readPrevious value orderTracker for engageCarousal
    val currentOrderTrackerCell =
        allCellPackageUiList.firstOrNull { it is TrackerCellModel.OrderTrackerModel && it.orderId == orderId }
    // Only the first matching cell of each type is rewritten.
    currentOrderTrackerCell?.let { cell ->
        val modelIndex = allCellPackageUiList.indexOf(cell)
        allCellPackageUiList[modelIndex] = (cell as TrackerCellModel.OrderTrackerModel).copy(
            isCarouselOpen = ordersWithEngageCarouselOpen.containsKey(cell.orderId)
        )
        // This update sends the same list that already holds the shipment-cell change, so both
        // rewrites survive.
        _uiState.update { currentValue -> currentValue.copy(cells = allCellPackageUiList) }
    }
}
