/*
 * Emits the order details section as a lazy list item, passing on additional info, a
 * no-recommendations flag, and the id and statuses of shipments that use pierced info, along with
 * the copy callbacks and a contact handler kept in the composer between paired replace-group
 * calls.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryContactInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

class OrderSummaryDetailsItem(
    private val callbacks: OrderSummaryCallbacks,
    private val uiState: OrderSummaryUiState,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        val composer = currentComposer; val changedFlags = 0
        // Nothing changed since the last composition: keep the previous content.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With no additional info the item returns before opening the replace group, so nothing is
        // drawn.
        val additionalInfo = uiState.additionalInfo ?: return
        // A null order or recommendations list counts as empty.
        val noRecommendations = uiState.orderInfo?.recommendations?.isEmpty() ?: true
        // The contact handler is remembered while callbacks and state stay the same.
        composer.startReplaceGroup(1691512152)
        // Uses or, not ||, so both checks run on every pass and the composer reads its slots in
        // the same order.
        val changed = composer.changed(callbacks) or composer.changedInstance(uiState)
        var onContactCustomerSupport = composer.rememberedValue()
        if (changed || onContactCustomerSupport === Composer.Empty) {
            // Reads orderInfo with !! on each click, so it throws if the order is null at that
            // time.
            onContactCustomerSupport = { item: OrderSummaryContactInfo ->
                callbacks.contactClickedCallback(item, uiState.orderInfo!!)
            }
            composer.updateRememberedValue(onContactCustomerSupport)
        }
        composer.endReplaceGroup()
        // Only shipments that use pierced info are listed, as (id, calculated status, status).
        val cardInfo = uiState.shipmentCells
            .mapNotNull { it.shipment }
            .filter { it.shouldUsePiercedInfo() }
            .map { shipment ->
                Triple(
                    shipment.id,
                    shipment.calculatedStatus.value,
                    shipment.status.value
                )
            }
        // The cast is needed because rememberedValue returns an untyped value.
        @Suppress("UNCHECKED_CAST")
        OrderSummaryDetailsSection(
            additionalInfo,
            noRecommendations,
            callbacks.copyOrderNumCallback,
            callbacks.copyDevValueCallback,
            onContactCustomerSupport as (OrderSummaryContactInfo) -> Unit,
            cardInfo,
        )
    }
}
