/*
 * Renders the order's shipment cells from uiState and adapts the shipment callbacks to the
 * handlers the list expects.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

/**
 * Order shipments
 */
internal class OrderSummaryShipmentsItem(
    private val callbacks: OrderSummaryCallbacks,
    private val uiState: OrderSummaryUiState,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        // The expand/collapse and tracking-number handlers can receive a null shipment or value.
        // Those events are dropped, so the callbacks only ever get non-null arguments. The
        // warning-label, image-click and image-decode callbacks are passed through unchanged.
        OrderSummaryShipments(
            shipmentCells = uiState.shipmentCells,
            onUpdatesExpandedCollapsed = { expanded, shipment -> shipment?.let { callbacks.onUpdatesExpandedCollapsed(expanded, it) } },
            handleTrackingNumberPressed = { it?.let(callbacks.handleTrackingNumberClick) },
            handleTrackingNumberLongPressed = { it?.let(callbacks.handleTrackingNumberLongClick) },
            handleWarningLabelPressed = callbacks.handleWarningLabelClick,
            deliveryImageClicked = callbacks.handleImageClick,
            decodeDeliveryImage = callbacks.decodeDeliveryImage,
        )
    }
}
