/*
 * Turns a tap on a shipment warning label into a tracked action and a popup description. invoke
 * first maps the alert to a tapped action. Then, if the view model has order info, it builds a
 * RoutePopupData whose title, message, icon, text and buttons depend on the alert kind, and posts
 * it as an event. The button callbacks are closures that capture the alert, the shipment id and
 * the protection state now, and call back into the view model only when tapped. Without order
 * info, only the tapped event is recorded.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.core.model.Event
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.ui.extensions.data.ButtonProperties
import com.soltezo.app.ui.extensions.data.SpannableStringData
import com.soltezo.app.ui.model.OrderWarningCallbackData
import com.soltezo.app.ui.orderInfo.summary.model.RoutePopupData
import com.soltezo.app.util.isDeliveryMethodDigitalOrder
import com.soltezo.app.util.isDeliveryMethodShipToStore

/**
 * Function reference on an OrderSummaryViewModel receiver for tapping a shipment warning. shipment
 * may be null, and then a null shipment id reaches the popup actions.
 */
@Suppress("ClassName")
class OrderSummaryWarningLabelClickCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function2<com.soltezo.app.tracker.model.WarningAlert, com.soltezo.app.database.model.Shipment?, kotlin.Unit> {
    /**
     * The second when is an expression, so the compiler requires it to cover every WarningAlert
     * value. The first when is a statement and would record nothing for a value it lacks.
     */
    override fun invoke(
        alert: com.soltezo.app.tracker.model.WarningAlert,
        shipment: com.soltezo.app.database.model.Shipment?,
    ) {
        val viewModel = receiver as OrderSummaryViewModel
        // Tracking runs before the order info check, so a tap is recorded even when no popup is
        // posted.
        when (alert) {
            WarningAlert.INVALID_TRACKING -> viewModel.tappedEvent(TappedAction.TRACKING_INVALID)
            WarningAlert.TRACKING_HIDDEN -> viewModel.tappedEvent(TappedAction.TRACKING_HIDDEN)
            // Both cancellation kinds report the same TRACKING_CANCELED action, so analytics
            // cannot tell them apart, although their popups differ below.
            WarningAlert.ORDER_CANCELED_BY_MERCHANT -> viewModel.tappedEvent(TappedAction.TRACKING_CANCELED)
            WarningAlert.ORDER_CANCELED_BY_EMAIL -> viewModel.tappedEvent(TappedAction.TRACKING_CANCELED)
        }
        val orderInfo = viewModel.orderInfo
        if (orderInfo != null) {
            // orderId comes from the screen arguments, not from orderInfo.
            val orderId = viewModel.args.orderId
            val isProtected = orderInfo.isProtected()
            val isDigitalOrder = orderInfo.isDeliveryMethodDigitalOrder()
            val isShipToStore = orderInfo.isDeliveryMethodShipToStore()
            OrderWarningCallbackData(orderId, shipment, isProtected, alert, isDigitalOrder, isShipToStore)
            // Each warning kind gets its own popup layout and actions
            val data: RoutePopupData =
                when (alert) {
                    WarningAlert.INVALID_TRACKING -> {
                        // shipmentId is read once here and captured by both button lambdas. A
                        // later change to the shipment does not reach them.
                        val shipmentId = shipment?.id
                        // The null first argument leaves the button without an icon. The handler
                        // runs only when the button is tapped.
                        val deliveredButton =
                            ButtonProperties(null, R.string.delivered, { viewModel.onMarkAsDeliveredClicked(shipmentId, alert) })
                        val addTrackingButton =
                            ButtonProperties(
                                null,
                                R.string.add_tracking,
                                { viewModel.onAddTrackingClicked(shipmentId, isProtected, alert) },
                            )
                        val closeButton = viewModel.createCloseButton(alert)
                        // Here the close button fills the last button slot and the slot before it
                        // stays null. Under TRACKING_HIDDEN, close moves to the third slot and the
                        // fourth stays null, so RoutePopupData's slot layout differs per alert.
                        RoutePopupData(
                            R.string.shipping_status_not_trackable,
                            R.string.uh_oh_no_tracking_info,
                            R.drawable.ic_cds_warning,
                            null,
                            deliveredButton,
                            addTrackingButton,
                            null,
                            closeButton,
                        )
                    }
                    // Offers the same delivered and add-tracking actions as INVALID_TRACKING, but
                    // with a different message and an added clickable login text.
                    WarningAlert.TRACKING_HIDDEN -> {
                        val shipmentId = shipment?.id
                        val deliveredButton =
                            ButtonProperties(null, R.string.delivered, { viewModel.onMarkAsDeliveredClicked(shipmentId, alert) })
                        val addTrackingButton =
                            ButtonProperties(
                                null,
                                R.string.add_tracking,
                                { viewModel.onAddTrackingClicked(shipmentId, isProtected, alert) },
                            )
                        val closeButton = viewModel.createCloseButton(alert)
                        // Unlike the buttons, the login link callback receives the whole shipment
                        // rather than its id, which may be null.
                        val loginText =
                            SpannableStringData(
                                R.string.merchant_requires_login,
                                R.string.merchant_requires_login_clickable_text,
                                null,
                                callback = { viewModel.onMerchantRequiresLoginClicked(alert, shipment) },
                            )
                        RoutePopupData(
                            R.string.shipping_status_not_trackable,
                            R.string.merchant_requires_login_top,
                            R.drawable.ic_cds_warning,
                            loginText,
                            deliveredButton,
                            addTrackingButton,
                            closeButton,
                            null,
                        )
                    }
                    // A merchant cancellation offers one action button, the only one with an icon,
                    // and shows no warning icon in the header.
                    WarningAlert.ORDER_CANCELED_BY_MERCHANT -> {
                        val goToMerchantButton =
                            ButtonProperties(
                                R.drawable.ic_go_to,
                                R.string.go_to_merchant_website,
                                { viewModel.onGoToMerchantWebsiteClicked(alert) },
                            )
                        val closeButton = viewModel.createCloseButton(alert)
                        // The close button sits in the second slot here, right after the merchant
                        // button, and the remaining two slots are null.
                        RoutePopupData(
                            R.string.cancelled_order,
                            R.string.order_canceled_by_merchant,
                            null,
                            null,
                            goToMerchantButton,
                            closeButton,
                            null,
                            null,
                        )
                    }
                    // The remove and not-cancelled handlers receive neither shipment nor alert,
                    // unlike the tracking actions.
                    WarningAlert.ORDER_CANCELED_BY_EMAIL -> {
                        val removeButton =
                            ButtonProperties(null, R.string.remove, { viewModel.onRemoveOrderClicked() })
                        val notCancelledButton =
                            ButtonProperties(null, R.string.this_was_not_cancelled, { viewModel.onNotCancelledClicked() })
                        val closeButton = viewModel.createCloseButton(alert)
                        RoutePopupData(
                            R.string.cancelled_order,
                            R.string.looks_like_this_was_canceled,
                            R.drawable.ic_cds_warning,
                            null,
                            removeButton,
                            notCancelledButton,
                            closeButton,
                            null,
                        )
                    }
                }
            // Exactly one popup event is posted per tap with order info, after the button lambdas
            // are built but before any of them can run.
            viewModel._orderSummaryItemClicked.postValue(Event(data))
        }
    }
}
