/*
 * Handles a tap on a warning alert by opening the merchant website in the web graph.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.core.model.Event
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.ui.WebFragmentDirections

internal class WarningAlertAction(
    private val viewModel: OrderSummaryViewModel,
    private val alert: WarningAlert,
) : () -> Unit {
    override fun invoke() {
        // Only merchant-cancelled and hidden-tracking alerts record a tapped event, but every
        // alert still navigates.
        when (alert) {
            WarningAlert.ORDER_CANCELED_BY_MERCHANT,
            WarningAlert.TRACKING_HIDDEN -> viewModel.tappedEvent(TappedAction.GO_TO_MERCHANT_WEBSITE)
            else -> {}
        }
        viewModel._navigation.postValue(
            Event(
                WebFragmentDirections.toWebNavGraph(
                    url = viewModel.orderInfo?.merchant?.websiteUrl.orEmpty(),
                    title = ""
                )
            )
        )
    }
}
