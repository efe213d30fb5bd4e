/*
 * Logs an engage CTA view from the map drawer once per orderAndShipmentId, for as long as that id
 * stays in the view model's engageViewedIds.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.analytics.events.EngageParentView

internal class EngageCtaViewedCallback(
    private val viewModel: OrderTrackingBottomSheetViewModel,
) : (String, String) -> Unit {
    override fun invoke(
        merchantId: String,
        orderAndShipmentId: String,
    ) {
        if (!viewModel.engageViewedIds.contains(orderAndShipmentId)) {
            viewModel.engageViewedIds.add(orderAndShipmentId)
            viewModel.engageMonitoring.trackEngageCTAViewed(EngageParentView.MAP_DRAWER, merchantId)
        }
    }
}
