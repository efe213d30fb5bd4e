/*
 * Handles the pay button. It reads the order and the selected protection value, then reports a PAY
 * click with coverage and premium in cents. It then takes one of two paths chosen by
 * model.stripeSdkFlag. With the flag on, it launches handlePayButtonClicked in the model's
 * viewModelScope. With the flag off, it sets _navigation to a ToStripeWebFragment direction built
 * from order, merchant and tracking details.
 */
package com.soltezo.app.ui.protect

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.soltezo.app.ProtectNavGraphDirections.ToStripeWebFragment
import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.launch

private class PayAction(
    private val model: ProtectBottomSheetViewModel,
    private val info: OrderInfo,
    private val buttonLabel: String,
    private val state: State<ProtectBottomSheetUiState>,
) : () -> Unit {
    override fun invoke() {
        val orderId = info.order.id
        val routeOrderNumber = info.order.routeOrderNumber ?: ""

        // With no protection value selected, the action returns before any reporting or
        // navigation.
        val protectValue = state.value.selectedProtectionValue ?: return
        val orderNumber = info.order.orderNumber ?: ""
        // First tracking number that is neither null nor blank
        val trackNumber = info.shipments.firstNotNullOfOrNull { it.trackingNumber?.takeIf { number -> number.isNotBlank() } } ?: ""

        // This check runs after the selection check, so a missing orderInfo also ends the action
        // silently, without reporting.
        if (model._uiState.value.orderInfo == null) {
            return
        }
        val eventInfo = model.baseEventInfo
        val hoursRemaining = ProtectBottomSheetViewModel.getHoursRemainingToPurchase(model.uiState.value.orderInfo)
        val protectValues = protectValue.coverageCent.toString()
        val premium = protectValue.premiumCent.toString()

        model.pppMonitoring.pppPurchaseDetailsButtonClicked(eventInfo, hoursRemaining, protectValues, premium, buttonLabel, ProtectCTAAction.PAY)

        if (model.stripeSdkFlag.isEnabled()) {
           model.viewModelScope.launch {
               handlePayButtonClicked(model, protectValue)
           }
        } else {
            // In this branch, the selected value is passed as the ProtectValues toString() result.
            val selectedProtectionValue = protectValue.toString()
            val merchantOrderNumber = orderNumber
            val trackingId = trackNumber
            val merchantId = model.baseEventInfo.merchantId
            val merchantName = model.baseEventInfo.merchantName
            model._navigation.value = ToStripeWebFragment(
                orderId,
                routeOrderNumber,
                selectedProtectionValue,
                merchantId,
                merchantName,
                merchantOrderNumber,
                trackingId,
            )
        }
    }
}
