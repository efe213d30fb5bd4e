/*
 * Builds the parameter map for tapping save in the Rename Order popup: fixed popup labels plus
 * four string values copied straight from the event, with no null handling or conversion.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderRenamingRenameOrderSaveButtonTapped event parameters.
 */
class TrackOrderRenamingRenameOrderSaveButtonTappedEventParams(
    private val tapped: TrackEvent.TrackOrderRenamingRenameOrderSaveButtonTapped,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Rename Order Popup", "screen_type" to "Popup")
        params["order_id"] = tapped.orderId
        params["merchant_id"] = tapped.merchantId
        params["merchant_name"] = tapped.merchantName
        params["renamed_value"] = tapped.renamedValue
        return params
    }
}
