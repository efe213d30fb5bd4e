/*
 * Reports that the recommended-product carousel was seen in the map drawer, using only values
 * captured at construction, so the TrackerCellEngageModel passed to invoke is ignored.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Shipment

class EngageCarouselViewedTracker(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val merchant: Merchant,
    val productRecommendations: List<*>,
    val orderId: String,
    val sourceLabel: String,
    val shipments: List<Shipment>
) : (TrackerCellEngageModel) -> Unit {

    override fun invoke(model: TrackerCellEngageModel) {
        // Ids and statuses are mapped from the same list in the same order, so index i of each
        // list describes one shipment; the product count is the size of productRecommendations.
        viewModel.engageMonitoring.trackEngageProductCarouselViewed(
            EngageParentView.MAP_DRAWER,
            merchant.id,
            productRecommendations.size,
            orderId,
            sourceLabel,
            shipments.map { it.id },
            shipments.map { it.calculatedStatus.value }
        )
    }
}
