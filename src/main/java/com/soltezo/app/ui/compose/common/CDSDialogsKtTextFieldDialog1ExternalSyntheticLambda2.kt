/*
 * Runs one of three actions against the captured target, chosen by classId: 0 runs a
 * CdsPopupButton's callback, 1 builds an analytics property map from a remove-shipment tracking
 * event, and any other value reports a carousel view through a TrackerCellEngageModel. Each branch
 * casts target to its own type, so a mismatched target throws ClassCastException.
 */
package com.soltezo.app.ui.compose.common

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellEngageModel

/**
 * Runs one of several captured actions, picked by [classId], against [target].
 */
class CDSDialogsKtTextFieldDialog1ExternalSyntheticLambda2(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : () -> Any {

    override fun invoke(): Any {
        when (classId) {
            0 -> {
                (target as CdsPopupButton).callback.invoke()
                return Unit
            }
            1 -> {
                // Insertion order is kept: the three fixed keys, then merchant and merchant_id
                // when present, then order_id.
                val linkedHashMap = LinkedHashMap<String, Any?>()
                linkedHashMap["location"] = "Shipment Drawer Swipe"
                linkedHashMap["screen_name"] = "Tracking Drawer"
                linkedHashMap["screen_type"] = "Drawer"
                val trackTrackingDrawerRemoveShipmentButtonTapped = target as TrackEvent.TrackTrackingDrawerRemoveShipmentButtonTapped
                val merchant = trackTrackingDrawerRemoveShipmentButtonTapped.merchant
                // A null merchant or merchant_id leaves its key out rather than storing null.
                if (merchant != null) {
                    linkedHashMap["merchant"] = merchant
                }
                val merchantId = trackTrackingDrawerRemoveShipmentButtonTapped.merchantId
                if (merchantId != null) {
                    linkedHashMap["merchant_id"] = merchantId
                }
                linkedHashMap["order_id"] = trackTrackingDrawerRemoveShipmentButtonTapped.orderId
                return linkedHashMap
            }
            else -> {
                val trackerCellEngageModel = target as TrackerCellEngageModel
                // The model is passed to its own callback as the argument.
                trackerCellEngageModel.callbacks.engageCarouselViewed.invoke(trackerCellEngageModel)
                return Unit
            }
        }
    }
}
