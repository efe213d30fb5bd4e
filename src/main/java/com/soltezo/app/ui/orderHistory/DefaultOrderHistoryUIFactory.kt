/*
 * Maps one stored order to the rows shown in its order history: one row per shipment, each with a
 * status string id, an optional estimated delivery date and a warning flag. The order-level
 * warning alert drives all three values. An order with no shipments still gets one fallback row
 * built from the order itself.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus
import com.soltezo.app.util.getNoShipmentInfoOrderStatus
import com.soltezo.app.util.getStatus
import com.soltezo.app.util.getWarningAlertForOrderAndShipments
import com.soltezo.app.util.ifShouldGetDateForShipment
import javax.inject.Inject

/**
 * Factory responsible for transforming domain models ([OrderInfo]) into UI models
 * ([OrderHistoryShipmentStatus]).
 */
class DefaultOrderHistoryUIFactory @Inject constructor(
    private val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
) {
    fun createListOfShipmentsFromOrder(orderInfo: OrderInfo): List<OrderHistoryShipmentStatus> {
        // The alert is fetched from the whole order, not the shipment, with the same false
        // argument on each pass.
        return orderInfo.shipments.map { shipment ->
            val warningAlertToShow =
                orderInfo.getWarningAlertForOrderAndShipments(false)
            val isDigitalShipment = shipment.deliveryMethod == DeliveryMethod.DIGITAL
            val isShipToStore = shipment.deliveryMethod == DeliveryMethod.SHIP_TO_STORE
            // Any alert except merchant cancellation shows the warning marker, while a missing or
            // merchant-cancelled alert hides it.
            val showDisclaimerIndicator = warningAlertToShow != null &&
                warningAlertToShow != WarningAlert.ORDER_CANCELED_BY_MERCHANT
            val status = shipment.getStatus(
                isDigital = isDigitalShipment,
                isShipToStore = isShipToStore,
                alert = warningAlertToShow,
            )

            // The full-month delivery date is requested only through ifShouldGetDateForShipment,
            // which gets the same digital, store and alert inputs as the status.
            val dateToShow =
                ifShouldGetDateForShipment(
                    isDigital = isDigitalShipment,
                    isShipToStore = isShipToStore,
                    alert = warningAlertToShow,
                ) {
                    getStringEstimatedDeliveryDateUseCase(
                        shipment = shipment,
                        useShortMonth = false,
                    )
                }
            return@map OrderHistoryShipmentStatus(
                date = dateToShow,
                statusStringId = status,
                warningVisibility = showDisclaimerIndicator,
            )
        }.ifEmpty {
            // An order with no shipments still yields exactly one row, with no date and with the
            // alert queried using true.
            listOf(
                OrderHistoryShipmentStatus(
                    date = null,
                    statusStringId = orderInfo.order.getNoShipmentInfoOrderStatus(),
                    warningVisibility = orderInfo
                        .getWarningAlertForOrderAndShipments(true) != null,
                ),
            )
        }
    }
}
