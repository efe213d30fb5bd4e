/*
 * Handles a tap on a shipment's tracking number. When a tracking URL can be built, it opens in a
 * web view; otherwise the number is copied. The tap is recorded in both cases, with a flag saying
 * whether a link was available. A null shipment or a null tracking number does nothing, not even
 * tracking.
 */
package com.soltezo.app.ui.orderInfo.summary

@Suppress("ClassName")
class OrderSummaryTrackingNumberClickCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<com.soltezo.app.database.model.Shipment?, kotlin.Unit> {
    override fun invoke(shipment: com.soltezo.app.database.model.Shipment?) {
        val viewModel = receiver as OrderSummaryViewModel
        if (shipment != null) {
            val trackingNumber = shipment.trackingNumber
            if (trackingNumber != null) {
                // A missing order info or order counts as not shared.
                val isShared = viewModel.orderInfo?.order?.isShared == true
                val trackingUrl = viewModel.getTrackingUrl(shipment, isShared)
                viewModel.monitoring.trackOrderSummaryTrackingNumberTapped(
                    viewModel.orderInfo,
                    shipment,
                    !trackingUrl.isNullOrEmpty(),
                )
                // A null URL and an empty URL both take the copy branch, matching the false flag
                // sent just above.
                if (!trackingUrl.isNullOrEmpty()) {
                    viewModel._navigateToWebView.tryEmit(trackingUrl)
                } else {
                    // Without a tracking link the number is copied instead
                    viewModel.handleCopy(OrderSummaryViewModel.CopyType.TrackingNumber(trackingNumber))
                }
            }
        }
    }
}
