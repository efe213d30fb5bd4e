/*
 * Marks a shipment as viewed, then logs impressions for the banner and icon it shows, all inside
 * one coroutine in viewModelScope.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import kotlinx.coroutines.launch

fun OrderTrackingBottomSheetViewModel.handleShipmentViewed(shipmentModel: TrackerCellModel.ShipmentTrackerModel) {
    viewModelScope.launch {
        idHasBeenViewed(shipmentModel.orderAndShipmentId)

        // PPP Eligibility Banner viewed
        if (shipmentModel.isProtectEligible) {
            // Falls back to the shipment's id when orderId is null, so the event carries that id
            // instead.
            pppMonitoring.pppEligibilityBannerViewed(
                orderId = shipmentModel.orderId ?: shipmentModel.id,
                merchantUUID = shipmentModel.merchantId,
                merchantName = shipmentModel.merchantName,
                protectOrderScreenName = ProtectOrderScreenName.PIZZA_TRACKER
            )
        }

        // The protected-order icon event is logged only when both cellModifier and its
        // protectPurchaseChannel are non-null, independently of the eligibility check above.
        shipmentModel.cellModifier?.let { modifier ->
            modifier.protectPurchaseChannel?.let { purchaseChannel ->
                pppMonitoring.protectedOrderIconViewed(
                    screenName = ProtectOrderScreenName.PIZZA_TRACKER,
                    protectPurchaseChannel = purchaseChannel,
                    orderId = shipmentModel.orderId ?: shipmentModel.id,
                    merchantID = shipmentModel.merchantId,
                    merchantName = shipmentModel.merchantName
                )
            }
        }
    }
}
